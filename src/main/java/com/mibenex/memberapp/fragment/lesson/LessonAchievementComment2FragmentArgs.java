/*
 * Recovers the required comment argument for the second comment screen from its navigation Bundle.
 * fromBundle builds a fresh instance, checks that the key exists and that its value is non-null,
 * and then stores the value in the arguments map. getComment reads it back, and equals, hashCode
 * and toString all go through that getter.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment;

import java.io.Serializable;
import java.util.HashMap;

public class LessonAchievementComment2FragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LessonAchievementComment2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LessonAchievementComment2FragmentArgs fromBundle(@SuppressWarnings("unused") Bundle bundle) {
    LessonAchievementComment2FragmentArgs __result = new LessonAchievementComment2FragmentArgs();
    // The class loader must be set before get is called, so that a parceled comment can be turned
    // back into the app's class.
    bundle.setClassLoader(LessonAchievementComment2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("comment")) {
    DataAchievementQuestionnaireComment comment;
      // Passing this declared-type test does not check the stored object. A value of another type
      // would fail at the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class) || Serializable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class)) {
        comment = (DataAchievementQuestionnaireComment) bundle.get("comment");
      } else {
        throw new UnsupportedOperationException(DataAchievementQuestionnaireComment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Both a null value and a missing key end in IllegalArgumentException, so a returned
      // instance always carries a comment.
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comment", comment);
    } else {
      throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DataAchievementQuestionnaireComment getComment() {
    return (DataAchievementQuestionnaireComment) arguments.get("comment");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LessonAchievementComment2FragmentArgs that = (LessonAchievementComment2FragmentArgs) object;
    // Key presence is compared before the values, so an empty instance never equals a filled one.
    if (arguments.containsKey("comment") != that.arguments.containsKey("comment")) {
      return false;
    }
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a comment hashing to 10 gives 31 * 1 + 10 = 41.
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LessonAchievementComment2FragmentArgs{"
        + "comment=" + getComment()
        + "}";
  }
}
