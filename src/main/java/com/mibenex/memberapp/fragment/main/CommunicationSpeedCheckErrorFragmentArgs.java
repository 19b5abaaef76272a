/*
 * Receiving side for the speed-check error screen. fromBundle builds an instance from a navigation
 * Bundle that must hold a non-null String under reason, and getReason, equals, hashCode and
 * toString all read that single map entry.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommunicationSpeedCheckErrorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static CommunicationSpeedCheckErrorFragmentArgs fromBundle(Bundle bundle) {
        CommunicationSpeedCheckErrorFragmentArgs communicationSpeedCheckErrorFragmentArgs = new CommunicationSpeedCheckErrorFragmentArgs();
        // Setting the class loader before any read lets the Bundle unpack values whose classes
        // come from this app.
        bundle.setClassLoader(CommunicationSpeedCheckErrorFragmentArgs.class.getClassLoader());
        // A missing key and a present but null value raise different IllegalArgumentException
        // messages, so the two cases can be told apart.
        if (bundle.containsKey("reason")) {
            String string = bundle.getString("reason");
            if (string != null) {
                communicationSpeedCheckErrorFragmentArgs.arguments.put("reason", string);
                return communicationSpeedCheckErrorFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }

    public String getReason() {
        return (String) this.arguments.get("reason");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && CommunicationSpeedCheckErrorFragmentArgs.class == object.getClass()) {
            CommunicationSpeedCheckErrorFragmentArgs communicationSpeedCheckErrorFragmentArgs = (CommunicationSpeedCheckErrorFragmentArgs) object;
            // Both maps must agree on holding reason before the values are compared null-safely.
            if (this.arguments.containsKey("reason") != communicationSpeedCheckErrorFragmentArgs.arguments.containsKey("reason")) {
                return false;
            }
            return getReason() != null ? getReason().equals(communicationSpeedCheckErrorFragmentArgs.getReason()) : communicationSpeedCheckErrorFragmentArgs.getReason() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the reason's hash, or 31 when reason is null; for reason "x",
        // whose String hash is 120, the result is 151.
        return 31 + (getReason() != null ? getReason().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommunicationSpeedCheckErrorFragmentArgs{reason=");
        sb.append(getReason());
        sb.append("}");
        return sb.toString();
    }
}
