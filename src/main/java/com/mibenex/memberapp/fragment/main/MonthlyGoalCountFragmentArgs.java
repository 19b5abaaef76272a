/*
 * Receiving side for the monthly goal count screen, holding backgroundId, imageId and id read from
 * a navigation Bundle. fromBundle validates the Bundle and fills the map, and then the getters,
 * equals, hashCode and toString read from it. Unlike the comment screen's arguments, there is no
 * goalCounts here.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MonthlyGoalCountFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static MonthlyGoalCountFragmentArgs fromBundle(Bundle bundle) {
        MonthlyGoalCountFragmentArgs monthlyGoalCountFragmentArgs = new MonthlyGoalCountFragmentArgs();
        // Set before any read so that values are unpacked with this app's class loader.
        bundle.setClassLoader(MonthlyGoalCountFragmentArgs.class.getClassLoader());
        // Nested checks report the first missing key in the order backgroundId, imageId, id; a
        // Bundle holding backgroundId and imageId but no id fails with the id message.
        if (bundle.containsKey("backgroundId")) {
            monthlyGoalCountFragmentArgs.arguments.put("backgroundId", Integer.valueOf(bundle.getInt("backgroundId")));
            if (bundle.containsKey("imageId")) {
                // A null imageId passes through unchecked, while a null id below is rejected.
                monthlyGoalCountFragmentArgs.arguments.put("imageId", bundle.getString("imageId"));
                if (bundle.containsKey("id")) {
                    String string = bundle.getString("id");
                    if (string != null) {
                        monthlyGoalCountFragmentArgs.arguments.put("id", string);
                        return monthlyGoalCountFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"imageId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"backgroundId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Integer; it needs the map filled by fromBundle.
     */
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
        if (object != null && MonthlyGoalCountFragmentArgs.class == object.getClass()) {
            MonthlyGoalCountFragmentArgs monthlyGoalCountFragmentArgs = (MonthlyGoalCountFragmentArgs) object;
            // Key presence for each argument must agree as well as the values, so an instance
            // missing a key never equals one that has it.
            if (this.arguments.containsKey("backgroundId") == monthlyGoalCountFragmentArgs.arguments.containsKey("backgroundId") && getBackgroundId() == monthlyGoalCountFragmentArgs.getBackgroundId() && this.arguments.containsKey("imageId") == monthlyGoalCountFragmentArgs.arguments.containsKey("imageId")) {
                if (getImageId() != null ? !getImageId().equals(monthlyGoalCountFragmentArgs.getImageId()) : monthlyGoalCountFragmentArgs.getImageId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("id") == monthlyGoalCountFragmentArgs.arguments.containsKey("id")) {
                    return getId() != null ? getId().equals(monthlyGoalCountFragmentArgs.getId()) : monthlyGoalCountFragmentArgs.getId() == null;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With backgroundId 0 the chain starts at (0+31)*31 = 961; imageId's hash (0 if null) is
        // added and the sum is multiplied by 31, and then id's hash is added.
        int hashCode = ((((getBackgroundId() + 31) * 31) + (getImageId() != null ? getImageId().hashCode() : 0)) * 31) + (getId() != null ? getId().hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MonthlyGoalCountFragmentArgs{backgroundId=");
        sb.append(getBackgroundId());
        sb.append(", imageId=");
        sb.append(getImageId());
        sb.append(", id=");
        sb.append(getId());
        sb.append("}");
        return sb.toString();
    }
}
