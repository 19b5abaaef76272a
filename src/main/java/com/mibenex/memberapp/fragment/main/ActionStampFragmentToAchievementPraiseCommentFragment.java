/*
 * Describes the navigation step from the stamp screen to the achievement praise comment screen,
 * carrying one required CurvesCommentWorkoutRequirement under the key "topComment". The
 * constructor validates and stores it. getArguments copies it into a Bundle for the destination as
 * a Parcelable or Serializable, and getActionId names the action for the NavController. Equality
 * and hashing go through the comment's own equals and hashCode, so two directions match only when
 * their comments do.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionStampFragmentToAchievementPraiseCommentFragment implements NavDirections {
    /**
     * Argument store keyed by name. This class only ever puts in "topComment".
     */
    public final HashMap arguments = new HashMap();

    public ActionStampFragmentToAchievementPraiseCommentFragment(CurvesCommentWorkoutRequirement curvesCommentWorkoutRequirement, StampAchievementMarker stampAchievementMarker) {
        // The non-null path stores the value and returns early. A null falls through to the
        // exception, so no instance is created without a comment.
        if (curvesCommentWorkoutRequirement != null) {
            this.arguments.put("topComment", curvesCommentWorkoutRequirement);
            return;
        }
        throw new IllegalArgumentException("Argument \"topComment\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        return R.id.action_stampFragment_to_achievementPraiseCommentFragment;
    }

    public CurvesCommentWorkoutRequirement getTopComment() {
        return (CurvesCommentWorkoutRequirement) this.arguments.get("topComment");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionStampFragmentToAchievementPraiseCommentFragment.class == obj.getClass()) {
            ActionStampFragmentToAchievementPraiseCommentFragment actionStampFragmentToAchievementPraiseCommentFragment = (ActionStampFragmentToAchievementPraiseCommentFragment) obj;
            // Both sides must agree on whether the key exists before the values are compared. A
            // null on one side only equals a null on the other.
            if (this.arguments.containsKey("topComment") != actionStampFragmentToAchievementPraiseCommentFragment.arguments.containsKey("topComment")) {
                return false;
            }
            if (getTopComment() != null ? !getTopComment().equals(actionStampFragmentToAchievementPraiseCommentFragment.getTopComment()) : actionStampFragmentToAchievementPraiseCommentFragment.getTopComment() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("topComment")) {
            CurvesCommentWorkoutRequirement curvesCommentWorkoutRequirement = (CurvesCommentWorkoutRequirement) this.arguments.get("topComment");
            // Which put method runs depends on the class of CurvesCommentWorkoutRequirement,
            // checked at run time. If it implements neither interface, building the Bundle throws
            // instead of leaving the argument out.
            if (Parcelable.class.isAssignableFrom(CurvesCommentWorkoutRequirement.class) || curvesCommentWorkoutRequirement == null) {
                bundle.putParcelable("topComment", (Parcelable) Parcelable.class.cast(curvesCommentWorkoutRequirement));
            } else if (Serializable.class.isAssignableFrom(CurvesCommentWorkoutRequirement.class)) {
                bundle.putSerializable("topComment", (Serializable) Serializable.class.cast(curvesCommentWorkoutRequirement));
            } else {
                throw new UnsupportedOperationException(CurvesCommentWorkoutRequirement.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Formula: (comment hash + 31) * 31 + action id. A comment hashing to 0 gives 961 plus the
        // action id.
        return (((getTopComment() != null ? getTopComment().hashCode() : 0) + 31) * 31) + R.id.action_stampFragment_to_achievementPraiseCommentFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ActionStampFragmentToAchievementPraiseCommentFragment(actionId=");
        sb2.append(R.id.action_stampFragment_to_achievementPraiseCommentFragment);
        sb2.append("){topComment=");
        sb2.append(getTopComment());
        sb2.append("}");
        return sb2.toString();
    }
}
