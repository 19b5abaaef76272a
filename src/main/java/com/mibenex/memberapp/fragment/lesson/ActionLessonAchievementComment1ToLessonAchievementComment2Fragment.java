/*
 * Describes a navigation action that carries one required comment object to the next screen. The
 * constructor stores the comment in the arguments map under the key "comment". getArguments copies
 * it into a Bundle when navigation asks for it, and getActionId gives the action resource to
 * follow. equals compares only the stored comment, while hashCode also folds in the action id.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionLessonAchievementComment1ToLessonAchievementComment2Fragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionLessonAchievementComment1ToLessonAchievementComment2Fragment(
      DataAchievementQuestionnaireComment comment, LessonAchievementComment1FragmentDirections directions) {
    // Null is rejected before storing, so right after construction the map holds a non-null
    // comment.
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
      // The type test is made on the declared class, not on the instance, so the branch is the
      // same for every comment. A null comment also takes the Parcelable branch, because casting
      // null succeeds. The method throws only when the class is neither Parcelable nor
      // Serializable.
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
    return R.id.action_lessonAchievementComment1_to_lessonAchievementComment2Fragment;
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
    ActionLessonAchievementComment1ToLessonAchievementComment2Fragment that = (ActionLessonAchievementComment1ToLessonAchievementComment2Fragment) object;
    // If one side has the key and the other does not, they are unequal before any value is
    // compared.
    if (arguments.containsKey("comment") != that.arguments.containsKey("comment")) {
      return false;
    }
    // Two null comments count as equal, and otherwise the comment's own equals decides.
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with no comment stored the result is 31 * (31 * 1 + 0) + actionId, that is 961 +
    // actionId.
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionLessonAchievementComment1ToLessonAchievementComment2Fragment(actionId=" + getActionId() + "){"
        + "comment=" + getComment()
        + "}";
  }
}
