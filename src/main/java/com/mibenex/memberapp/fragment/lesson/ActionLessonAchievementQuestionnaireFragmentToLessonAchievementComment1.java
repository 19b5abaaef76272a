/*
 * Describes the navigation action from the questionnaire screen to the first comment screen, and
 * carries one required comment object. The constructor checks the comment and puts it in the
 * arguments map under "comment". getArguments later moves it into a Bundle for the destination,
 * and getActionId gives the action resource. equals checks the class and the comment, and hashCode
 * mixes the comment's hash with the action id.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1 implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1(
      DataAchievementQuestionnaireComment comment, LessonAchievementQuestionnaireFragmentDirections directions) {
    // A null comment throws IllegalArgumentException here, so an instance cannot be built without
    // a value.
    if (comment == null) {
      throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("comment", comment);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comment")) {
      DataAchievementQuestionnaireComment comment = (DataAchievementQuestionnaireComment) arguments.get("comment");
      // The choice between putParcelable and putSerializable depends on the declared comment
      // class, not on the runtime object. A null value goes through the Parcelable branch, since a
      // null cast does not fail. A class that is neither Parcelable nor Serializable makes this
      // throw UnsupportedOperationException on every call.
      if (Parcelable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class) || comment == null) {
        __result.putParcelable("comment", (Parcelable) Parcelable.class.cast(comment));
      } else if (Serializable.class.isAssignableFrom(DataAchievementQuestionnaireComment.class)) {
        __result.putSerializable("comment", (Serializable) Serializable.class.cast(comment));
      } else {
        throw new UnsupportedOperationException(DataAchievementQuestionnaireComment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_lessonAchievementQuestionnaireFragment_to_lessonAchievementComment1;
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
    ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1 that = (ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1) object;
    // Presence of the key is compared first, so a map that lacks "comment" never equals one that
    // has it.
    if (arguments.containsKey("comment") != that.arguments.containsKey("comment")) {
      return false;
    }
    // Null on both sides is treated as equal, and otherwise the comment's equals is used.
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: for a comment whose hash is 5 the result is 31 * (31 + 5) + actionId = 1116 +
    // actionId.
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1(actionId=" + getActionId() + "){"
        + "comment=" + getComment()
        + "}";
  }
}
