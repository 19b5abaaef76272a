/*
 * Builds the action from the monthly goal screen to the goal count screen, putting its three
 * values into one Bundle.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.store.R;

/**
 * Navigation actions from the monthly goal screen.
 */
public class MonthlyGoalFragmentDirections {

    /**
     * To the goal count screen with the chosen card's background, image and comment id, the
     * arguments MonthlyGoalCountFragmentArgs reads (id must be non-null).
     */
    public static NavDirections actionMonthlyGoalFragmentToMonthlyGoalCountFragment(int backgroundId, String imageId, String id) {
        // Only id is checked; imageId may be null and is then stored as a null string value.
        if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        Bundle bundle = new Bundle();
        // For example, backgroundId 3, imageId "a1" and id "x" give a Bundle holding an int 3 and
        // two strings under these three keys.
        bundle.putInt("backgroundId", backgroundId);
        bundle.putString("imageId", imageId);
        bundle.putString("id", id);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_monthlyGoalFragment_to_monthlyGoalCountFragment;
            }

            @Override
            public Bundle getArguments() {
                return bundle;
            }
        };
    }
}
