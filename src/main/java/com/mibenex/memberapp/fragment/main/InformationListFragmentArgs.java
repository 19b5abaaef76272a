/*
 * Rebuilds the information list screen's arguments from a navigation Bundle, requiring a non-null
 * InformationSource under the key "source". fromBundle checks, in order, that the key is present,
 * that the type can travel in a Bundle, and that the value is non-null. It then stores the value
 * in the arguments map that getSource, equals, hashCode and toString read.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.common.InformationSource;

import java.io.Serializable;
import java.util.HashMap;

public class InformationListFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static InformationListFragmentArgs fromBundle(Bundle bundle) {
        InformationListFragmentArgs informationListFragmentArgs = new InformationListFragmentArgs();
        bundle.setClassLoader(InformationListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            // The type check runs before the read, so an InformationSource that is neither
            // Parcelable nor Serializable fails with UnsupportedOperationException even when the
            // key exists.
            if (!Parcelable.class.isAssignableFrom(InformationSource.class) && !Serializable.class.isAssignableFrom(InformationSource.class)) {
                throw new UnsupportedOperationException(InformationSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns the value untyped, so the cast throws ClassCastException if the
            // key holds some other type.
            InformationSource informationSource = (InformationSource) bundle.get("source");
            // A key present with a null value is refused just like a missing key, but with a
            // different message.
            if (informationSource != null) {
                informationListFragmentArgs.arguments.put("source", informationSource);
                return informationListFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }

    public InformationSource getSource() {
        return (InformationSource) this.arguments.get("source");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && InformationListFragmentArgs.class == obj.getClass()) {
            InformationListFragmentArgs informationListFragmentArgs = (InformationListFragmentArgs) obj;
            if (this.arguments.containsKey("source") != informationListFragmentArgs.arguments.containsKey("source")) {
                return false;
            }
            return getSource() == null ? informationListFragmentArgs.getSource() == null : getSource().equals(informationListFragmentArgs.getSource());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a source with hash 4 gives 35, and a null source gives 31.
        return 31 + (getSource() != null ? getSource().hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("InformationListFragmentArgs{source=").append(getSource()).append("}").toString();
    }
}
