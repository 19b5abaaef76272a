/*
 * Describes one navigation step from the home screen to the terms-of-service screen, carrying a
 * single required TosViewType under the key "viewType". The constructor checks the value and
 * stores it in the arguments map. getActionId and getArguments are what a NavController reads to
 * perform the move. equals, hashCode and toString are all derived from that same map entry plus
 * the action id.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.TosViewType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionHomeFragmentToTosFragment implements NavDirections {
    /**
     * Map keyed by argument name. The constructor always fills "viewType", so later reads find it
     * unless the public map is changed from outside.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so getViewType returns a non-null value unless the map is later
     * altered.
     */
    public ActionHomeFragmentToTosFragment(TosViewType tosViewType, CommunicationSpeedCheckDirections communicationSpeedCheckDirections) {
        if (tosViewType == null) {
            throw new IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("viewType", tosViewType);
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_tosFragment;
    }

    public TosViewType getViewType() {
        return (TosViewType) this.arguments.get("viewType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionHomeFragmentToTosFragment.class == obj.getClass()) {
            ActionHomeFragmentToTosFragment actionHomeFragmentToTosFragment = (ActionHomeFragmentToTosFragment) obj;
            if (this.arguments.containsKey("viewType") != actionHomeFragmentToTosFragment.arguments.containsKey("viewType")) {
                return false;
            }
            if (getViewType() != null ? !getViewType().equals(actionHomeFragmentToTosFragment.getViewType()) : actionHomeFragmentToTosFragment.getViewType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("viewType")) {
            TosViewType tosViewType = (TosViewType) this.arguments.get("viewType");
            // The null test sends a null value to putParcelable, which accepts it. A non-null
            // value is written as Parcelable when the type implements it, otherwise as
            // Serializable, otherwise the call fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(TosViewType.class) || tosViewType == null) {
                bundle.putParcelable("viewType", (Parcelable) Parcelable.class.cast(tosViewType));
            } else if (Serializable.class.isAssignableFrom(TosViewType.class)) {
                bundle.putSerializable("viewType", (Serializable) Serializable.class.cast(tosViewType));
            } else {
                throw new UnsupportedOperationException(TosViewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Example: with a null viewType the result is (0 + 31) * 31 = 961 plus the action id.
        // Equal instances share both parts, so equal objects always get equal hashes.
        return (((getViewType() != null ? getViewType().hashCode() : 0) + 31) * 31) + R.id.action_homeFragment_to_tosFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ActionHomeFragmentToTosFragment(actionId=");
        sb2.append(R.id.action_homeFragment_to_tosFragment);
        sb2.append("){viewType=");
        sb2.append(getViewType());
        sb2.append("}");
        return sb2.toString();
    }
}
