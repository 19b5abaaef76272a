/*
 * Rebuilds the single required comment argument from a Bundle on the receiving screen. fromBundle
 * fills the arguments map. An instance built directly with the no-argument constructor starts
 * empty, so its getComment returns null. equals and hashCode work on the stored comment alone,
 * with no action id.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment;

import java.io.Serializable;
import java.util.HashMap;

public class LessonAchievementComment1FragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LessonAchievementComment1FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LessonAchievementComment1FragmentArgs fromBundle(@SuppressWarnings("unused") Bundle bundle) {
    LessonAchievementComment1FragmentArgs __result = new LessonAchievementComment1FragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the app's own comment class. Without it,
    // reading a parceled value can fail to find the class.
    bundle.setClassLoader(LessonAchievementComment1FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("comment")) {
    DataAchievementQuestionnaireComment comment;
      // The check is on the declared type, so it has the same outcome for every bundle. The value
      // itself is read with the untyped get and cast.
      if (Parcelable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class) || Serializable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class)) {
        comment = (DataAchievementQuestionnaireComment) bundle.get("comment");
      } else {
        throw new UnsupportedOperationException(DataAchievementQuestionnaireComment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected like a missing key, only with a different
      // message.
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comment", comment);
    } else {
      // No default exists, so a bundle without "comment" stops argument parsing with an exception.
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
    LessonAchievementComment1FragmentArgs that = (LessonAchievementComment1FragmentArgs) object;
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
    // Example: with no comment stored the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LessonAchievementComment1FragmentArgs{"
        + "comment=" + getComment()
        + "}";
  }
}
