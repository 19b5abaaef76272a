/*
 * Navigation action from the home screen to the monthly goal comment screen that carries four
 * arguments in a string-keyed map. The constructor fills goalCounts, backgroundId and imageId and
 * rejects a null id. getArguments then copies the keys that are present into a Bundle under the
 * same names, and NavController pairs that Bundle with the resource from getActionId. The same map
 * feeds the typed getters, equals, hashCode and toString, so a renamed key must change everywhere,
 * including in MonthlyGoalCommentFragmentArgs.fromBundle, which reads these keys back.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.store.R;

import java.util.HashMap;

public class ActionHomeFragmentToMonthlyGoalCommentFragment implements NavDirections {
    /**
     * Holds boxed Integer values for goalCounts and backgroundId and String values for imageId and
     * id; the getters cast back to exactly those types.
     */
    public final HashMap arguments;

    /**
     * imageId is stored even when null, while a null id throws IllegalArgumentException after the
     * first three entries are already put, so no instance is returned.
     */
    public ActionHomeFragmentToMonthlyGoalCommentFragment(int goalCounts, int backgroundId, String imageId, String id, CommunicationSpeedCheckDirections directions) {
        this.arguments = new HashMap();
        this.arguments.put("goalCounts", Integer.valueOf(goalCounts));
        this.arguments.put("backgroundId", Integer.valueOf(backgroundId));
        this.arguments.put("imageId", imageId);
        if (id != null) {
            this.arguments.put("id", id);
            return;
        }
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        // Each key is copied only if present; after a normal construction all four are, and a null
        // imageId is written as a null string.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("goalCounts")) {
            bundle.putInt("goalCounts", ((Integer) this.arguments.get("goalCounts")).intValue());
        }
        if (this.arguments.containsKey("backgroundId")) {
            bundle.putInt("backgroundId", ((Integer) this.arguments.get("backgroundId")).intValue());
        }
        if (this.arguments.containsKey("imageId")) {
            bundle.putString("imageId", (String) this.arguments.get("imageId"));
        }
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String) this.arguments.get("id"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_monthlyGoalCommentFragment;
    }

    public int getGoalCounts() {
        return ((Integer) this.arguments.get("goalCounts")).intValue();
    }

    public int getBackgroundId() {
        return ((Integer) this.arguments.get("backgroundId")).intValue();
    }

    public String getImageId() {
        return (String) this.arguments.get("imageId");
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionHomeFragmentToMonthlyGoalCommentFragment.class == object.getClass()) {
            ActionHomeFragmentToMonthlyGoalCommentFragment actionHomeFragmentToMonthlyGoalCommentFragment = (ActionHomeFragmentToMonthlyGoalCommentFragment) object;
            // Two actions are equal only when both key sets agree and each value matches; the ints
            // compare with != and the strings null-safely.
            if (this.arguments.containsKey("goalCounts") != actionHomeFragmentToMonthlyGoalCommentFragment.arguments.containsKey("goalCounts") || getGoalCounts() != actionHomeFragmentToMonthlyGoalCommentFragment.getGoalCounts() || this.arguments.containsKey("backgroundId") != actionHomeFragmentToMonthlyGoalCommentFragment.arguments.containsKey("backgroundId") || getBackgroundId() != actionHomeFragmentToMonthlyGoalCommentFragment.getBackgroundId() || this.arguments.containsKey("imageId") != actionHomeFragmentToMonthlyGoalCommentFragment.arguments.containsKey("imageId")) {
                return false;
            }
            if (getImageId() != null ? !getImageId().equals(actionHomeFragmentToMonthlyGoalCommentFragment.getImageId()) : actionHomeFragmentToMonthlyGoalCommentFragment.getImageId() != null) {
                return false;
            }
            if (this.arguments.containsKey("id") != actionHomeFragmentToMonthlyGoalCommentFragment.arguments.containsKey("id")) {
                return false;
            }
            return getId() != null ? getId().equals(actionHomeFragmentToMonthlyGoalCommentFragment.getId()) : actionHomeFragmentToMonthlyGoalCommentFragment.getId() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four values with multiplier 31 and adds the action id last; for goalCounts 3
        // and backgroundId 2 the first steps give (3+31)*31 = 1054, then 1054+2 = 1056, before the
        // string hashes are mixed in.
        int hashCode = ((((((((getGoalCounts() + 31) * 31) + getBackgroundId()) * 31) + (getImageId() != null ? getImageId().hashCode() : 0)) * 31) + (getId() != null ? getId().hashCode() : 0)) * 31) + R.id.action_homeFragment_to_monthlyGoalCommentFragment;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionHomeFragmentToMonthlyGoalCommentFragment(actionId=");
        sb.append(R.id.action_homeFragment_to_monthlyGoalCommentFragment);
        sb.append("){goalCounts=");
        sb.append(getGoalCounts());
        sb.append(", backgroundId=");
        sb.append(getBackgroundId());
        sb.append(", imageId=");
        sb.append(getImageId());
        sb.append(", id=");
        sb.append(getId());
        sb.append("}");
        return sb.toString();
    }
}
