/*
 * Pulls the required CurvesCommentWorkoutRequirement argument "topComment" out of a navigation
 * Bundle and holds it in an arguments map behind a typed getter. equals, hashCode and toString all
 * use that value. fromBundle rejects a missing key or a null value, so any instance it returns
 * carries a topComment.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement;

import java.io.Serializable;
import java.util.HashMap;

public class AchievementPraiseCommentFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AchievementPraiseCommentFragmentArgs fromBundle(Bundle bundle) {
    AchievementPraiseCommentFragmentArgs __result = new AchievementPraiseCommentFragmentArgs();
    // The class loader must be set before Bundle.get, so that the stored object can be rebuilt as
    // the app's own type.
    bundle.setClassLoader(AchievementPraiseCommentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("topComment")) {
      CurvesCommentWorkoutRequirement topComment;
      // This test depends only on the declared class, so in a given build it either always reads
      // the value or always throws UnsupportedOperationException. Bundle.get returns the object
      // whether it was stored as a Parcelable or as a Serializable.
      if (Parcelable.class.isAssignableFrom(CurvesCommentWorkoutRequirement.class) || Serializable.class.isAssignableFrom(CurvesCommentWorkoutRequirement.class)) {
        topComment = (CurvesCommentWorkoutRequirement) bundle.get("topComment");
      } else {
        throw new UnsupportedOperationException(CurvesCommentWorkoutRequirement.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected just like a missing key. Both cases end in
      // IllegalArgumentException, each with its own message.
      if (topComment == null) {
        throw new IllegalArgumentException("Argument \"topComment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topComment", topComment);
    } else {
      throw new IllegalArgumentException("Required argument \"topComment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CurvesCommentWorkoutRequirement getTopComment() {
    return (CurvesCommentWorkoutRequirement) arguments.get("topComment");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AchievementPraiseCommentFragmentArgs.class != object.getClass()) {
        return false;
    }
    AchievementPraiseCommentFragmentArgs that = (AchievementPraiseCommentFragmentArgs) object;
    if (arguments.containsKey("topComment") != that.arguments.containsKey("topComment")) {
      return false;
    }
    // Delegates to CurvesCommentWorkoutRequirement.equals, so two args objects are equal only as
    // far as that class defines equality.
    if (getTopComment() != null ? !getTopComment().equals(that.getTopComment()) : that.getTopComment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 when topComment is null, and otherwise 31 plus its hash.
    result = 31 * result + (getTopComment() != null ? getTopComment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AchievementPraiseCommentFragmentArgs{"
        + "topComment=" + getTopComment()
        + "}";
  }
}
