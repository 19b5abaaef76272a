/*
 * Reads the required int "level" from a navigation Bundle into an arguments map and exposes it
 * through getLevel. Equality, hashing and the debug string all read that one value.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommunicationSpeedLevelFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static CommunicationSpeedLevelFragmentArgs fromBundle(Bundle bundle) {
        CommunicationSpeedLevelFragmentArgs communicationSpeedLevelFragmentArgs = new CommunicationSpeedLevelFragmentArgs();
        bundle.setClassLoader(CommunicationSpeedLevelFragmentArgs.class.getClassLoader());
        // Presence is checked first because getInt would return 0 for an absent key instead of
        // failing.
        if (bundle.containsKey("level")) {
            communicationSpeedLevelFragmentArgs.arguments.put("level", Integer.valueOf(bundle.getInt("level")));
            return communicationSpeedLevelFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue");
    }

    public int getLevel() {
        // Unboxes the stored Integer. An instance without "level", such as one from the default
        // constructor, throws NullPointerException here.
        return ((Integer) this.arguments.get("level")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CommunicationSpeedLevelFragmentArgs.class == obj.getClass()) {
            CommunicationSpeedLevelFragmentArgs communicationSpeedLevelFragmentArgs = (CommunicationSpeedLevelFragmentArgs) obj;
            return this.arguments.containsKey("level") == communicationSpeedLevelFragmentArgs.arguments.containsKey("level") && getLevel() == communicationSpeedLevelFragmentArgs.getLevel();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: level 3 hashes to 34.
        return 31 + getLevel();
    }

    @Override
    public String toString() {
        return new StringBuilder("CommunicationSpeedLevelFragmentArgs{level=").append(getLevel()).append("}").toString();
    }
}
