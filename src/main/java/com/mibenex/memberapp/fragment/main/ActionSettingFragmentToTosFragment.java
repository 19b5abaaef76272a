/*
 * Describes the navigation step from the settings screen to the terms-of-service screen, with one
 * required TosViewType argument named "viewType". The value enters through the constructor and
 * sits in the arguments map. From there it feeds the Bundle that getArguments builds for the
 * destination, as well as equality, hashing and the debug string. getActionId supplies the action
 * the NavController follows.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.TosViewType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionSettingFragmentToTosFragment implements NavDirections {
    /**
     * Holds arguments by name. "viewType" is put in at construction and read back by every other
     * method.
     */
    public final HashMap arguments = new HashMap();

    public ActionSettingFragmentToTosFragment(TosViewType tosViewType, SettingTosMarker settingTosMarker) {
        // Null is refused here, so a freshly built instance carries a non-null view type.
        if (tosViewType == null) {
            throw new IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("viewType", tosViewType);
    }

    @Override
    public int getActionId() {
        return R.id.action_settingFragment_to_tosFragment;
    }

    public TosViewType getViewType() {
        return (TosViewType) this.arguments.get("viewType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionSettingFragmentToTosFragment.class == obj.getClass()) {
            ActionSettingFragmentToTosFragment actionSettingFragmentToTosFragment = (ActionSettingFragmentToTosFragment) obj;
            if (this.arguments.containsKey("viewType") != actionSettingFragmentToTosFragment.arguments.containsKey("viewType")) {
                return false;
            }
            if (getViewType() != null ? !getViewType().equals(actionSettingFragmentToTosFragment.getViewType()) : actionSettingFragmentToTosFragment.getViewType() != null) {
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
            // Checks run in this order: Parcelable first, then Serializable. A null value skips
            // the type test and is stored as a null Parcelable, so the Bundle still contains the
            // key.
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
        // Combines the view type's hash with the action id. A hash h gives (h + 31) * 31 + action
        // id; for instance, h = 2 gives 1023 + action id.
        return (((getViewType() != null ? getViewType().hashCode() : 0) + 31) * 31) + R.id.action_settingFragment_to_tosFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ActionSettingFragmentToTosFragment(actionId=");
        sb2.append(R.id.action_settingFragment_to_tosFragment);
        sb2.append("){viewType=");
        sb2.append(getViewType());
        sb2.append("}");
        return sb2.toString();
    }
}
