/*
 * Builds the navigation action from the speed check screen to its error screen, packing the reason
 * string into a Bundle under the key "reason".
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.store.R;

/**
 * Navigation actions from the speed check screen.
 */
public class CommunicationSpeedCheckFragmentDirections {

    /**
     * To the error screen, carrying the non-null "reason" shown there.
     */
    public static NavDirections actionCommunicationSpeedCheckFragmentToCommunicationSpeedCheckErrorFragment(String reason) {
        // A null reason fails here, before any Bundle is built.
        if (reason == null) {
            throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("reason", reason);
        // The anonymous NavDirections keeps this one Bundle, so every getArguments call returns
        // the same instance.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_communicationSpeedCheckFragment_to_communicationSpeedCheckErrorFragment;
            }

            @Override
            public Bundle getArguments() {
                return bundle;
            }
        };
    }
}
