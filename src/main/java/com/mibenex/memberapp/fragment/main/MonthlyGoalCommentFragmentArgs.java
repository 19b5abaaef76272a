/*
 * Receiving side for the monthly goal comment screen. fromBundle reads goalCounts, backgroundId,
 * imageId and id from a navigation Bundle into a string-keyed map, and the getters, equals,
 * hashCode and toString all work from that map. All four keys must be present and id must be
 * non-null, matching what the two action classes that target this screen put into their Bundles.
 * The int getters need the map filled by fromBundle, since the implicit constructor leaves it
 * empty.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MonthlyGoalCommentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static MonthlyGoalCommentFragmentArgs fromBundle(Bundle bundle) {
        MonthlyGoalCommentFragmentArgs monthlyGoalCommentFragmentArgs = new MonthlyGoalCommentFragmentArgs();
        bundle.setClassLoader(MonthlyGoalCommentFragmentArgs.class.getClassLoader());
        // Keys are checked in the order goalCounts, backgroundId, imageId, id, and the exception
        // names the first one missing; for example, a Bundle with only goalCounts fails on
        // backgroundId.
        if (bundle.containsKey("goalCounts")) {
            // Checking containsKey first keeps getInt's fallback of 0 from standing in for a
            // missing key.
            monthlyGoalCommentFragmentArgs.arguments.put("goalCounts", Integer.valueOf(bundle.getInt("goalCounts")));
            if (bundle.containsKey("backgroundId")) {
                monthlyGoalCommentFragmentArgs.arguments.put("backgroundId", Integer.valueOf(bundle.getInt("backgroundId")));
                if (bundle.containsKey("imageId")) {
                    // imageId is copied even if the Bundle holds null for it, so getImageId may
                    // return null; only id gets a null check.
                    monthlyGoalCommentFragmentArgs.arguments.put("imageId", bundle.getString("imageId"));
                    if (bundle.containsKey("id")) {
                        String string = bundle.getString("id");
                        if (string != null) {
                            monthlyGoalCommentFragmentArgs.arguments.put("id", string);
                            return monthlyGoalCommentFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"backgroundId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"goalCounts\" is missing and does not have an android:defaultValue");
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
        if (object != null && MonthlyGoalCommentFragmentArgs.class == object.getClass()) {
            MonthlyGoalCommentFragmentArgs monthlyGoalCommentFragmentArgs = (MonthlyGoalCommentFragmentArgs) object;
            // All key-presence and int checks must hold before the nullable imageId is compared;
            // any failure returns false.
            if (this.arguments.containsKey("goalCounts") == monthlyGoalCommentFragmentArgs.arguments.containsKey("goalCounts") && getGoalCounts() == monthlyGoalCommentFragmentArgs.getGoalCounts() && this.arguments.containsKey("backgroundId") == monthlyGoalCommentFragmentArgs.arguments.containsKey("backgroundId") && getBackgroundId() == monthlyGoalCommentFragmentArgs.getBackgroundId() && this.arguments.containsKey("imageId") == monthlyGoalCommentFragmentArgs.arguments.containsKey("imageId")) {
                if (getImageId() != null ? !getImageId().equals(monthlyGoalCommentFragmentArgs.getImageId()) : monthlyGoalCommentFragmentArgs.getImageId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("id") == monthlyGoalCommentFragmentArgs.arguments.containsKey("id")) {
                    return getId() != null ? getId().equals(monthlyGoalCommentFragmentArgs.getId()) : monthlyGoalCommentFragmentArgs.getId() == null;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain as the action classes but without an action id;
        // goalCounts 5 and backgroundId 1 give (5+31)*31 = 1116, plus 1 is 1117, times 31 is 34627
        // before imageId's hash is added.
        int hashCode = ((((((getGoalCounts() + 31) * 31) + getBackgroundId()) * 31) + (getImageId() != null ? getImageId().hashCode() : 0)) * 31) + (getId() != null ? getId().hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MonthlyGoalCommentFragmentArgs{goalCounts=");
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
