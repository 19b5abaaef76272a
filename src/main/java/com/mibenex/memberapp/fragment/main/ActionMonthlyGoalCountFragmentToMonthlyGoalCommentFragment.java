/*
 * Navigation action from the monthly goal count screen to the monthly goal comment screen,
 * carrying goalCounts, backgroundId, imageId and id in a string-keyed map. getArguments turns that
 * map into the Bundle the destination receives, and getActionId names the action resource it
 * belongs to. The keys and types match those read by MonthlyGoalCommentFragmentArgs.fromBundle,
 * which requires all four keys and a non-null id, so both sides must change together.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.store.R;

import java.util.HashMap;

public class ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment implements NavDirections {
    /**
     * Keys goalCounts and backgroundId map to Integer, and imageId and id map to String; a value
     * of another type here would surface as ClassCastException in the getters.
     */
    public final HashMap arguments;

    /**
     * The three plain arguments are stored unconditionally, so imageId may be null; only id is
     * checked, and a null id aborts construction with IllegalArgumentException.
     */
    public ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment(int goalCounts, int backgroundId, String imageId, String id, MonthlyGoalCountFragmentDirections directions) {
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
        // Builds a new Bundle on each call, using putInt for the two ints and putString for the
        // strings, so the receiving side must read them with getInt and getString.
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
        return R.id.action_monthlyGoalCountFragment_to_monthlyGoalCommentFragment;
    }

    public int getGoalCounts() {
        // Unboxing throws NullPointerException if the key is absent; the constructor always puts
        // this key, so a constructed instance always has a value here.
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
        if (object != null && ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.class == object.getClass()) {
            ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment = (ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment) object;
            // Any mismatch in key presence or in the int values short-circuits to false before the
            // strings are compared.
            if (this.arguments.containsKey("goalCounts") != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.arguments.containsKey("goalCounts") || getGoalCounts() != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getGoalCounts() || this.arguments.containsKey("backgroundId") != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.arguments.containsKey("backgroundId") || getBackgroundId() != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getBackgroundId() || this.arguments.containsKey("imageId") != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.arguments.containsKey("imageId")) {
                return false;
            }
            if (getImageId() != null ? !getImageId().equals(actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getImageId()) : actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getImageId() != null) {
                return false;
            }
            if (this.arguments.containsKey("id") != actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.arguments.containsKey("id")) {
                return false;
            }
            // A null id on both sides counts as equal, matching how imageId is handled just above.
            return getId() != null ? getId().equals(actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getId()) : actionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment.getId() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals plus the action id, so equal actions hash alike; for
        // example goalCounts 0 and backgroundId 5 give (0+31)*31 + 5 = 966 before imageId's hash
        // is mixed in.
        int hashCode = ((((((((getGoalCounts() + 31) * 31) + getBackgroundId()) * 31) + (getImageId() != null ? getImageId().hashCode() : 0)) * 31) + (getId() != null ? getId().hashCode() : 0)) * 31) + R.id.action_monthlyGoalCountFragment_to_monthlyGoalCommentFragment;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionMonthlyGoalCountFragmentToMonthlyGoalCommentFragment(actionId=");
        sb.append(R.id.action_monthlyGoalCountFragment_to_monthlyGoalCommentFragment);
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
