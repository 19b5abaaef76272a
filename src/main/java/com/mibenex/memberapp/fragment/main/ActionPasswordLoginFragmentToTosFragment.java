/*
 * Navigation action from the password login screen to the terms screen that carries a single
 * TosViewType under the key viewType. The constructor refuses null. getArguments picks how to
 * store the value in the Bundle by checking at run time whether TosViewType is Parcelable or
 * Serializable, and it throws if the type is neither. equals, hashCode and toString all read the
 * same map entry.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.TosViewType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionPasswordLoginFragmentToTosFragment implements NavDirections {
    public final HashMap arguments;

    public ActionPasswordLoginFragmentToTosFragment(TosViewType tosViewType, LessonGuideDirections directions) {
        this.arguments = new HashMap();
        // The map is left empty and the exception is thrown when tosViewType is null, so every
        // returned instance has a non-null viewType.
        if (tosViewType != null) {
            this.arguments.put("viewType", tosViewType);
            return;
        }
        throw new IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("viewType")) {
            TosViewType viewType = (TosViewType) this.arguments.get("viewType");
            // Parcelable is tried first; a Java enum implements Serializable, so an enum type that
            // is not Parcelable falls to the putSerializable branch.
            if (Parcelable.class.isAssignableFrom(TosViewType.class) || viewType == null) {
                bundle.putParcelable("viewType", (Parcelable) Parcelable.class.cast(viewType));
            } else if (Serializable.class.isAssignableFrom(TosViewType.class)) {
                bundle.putSerializable("viewType", (Serializable) Serializable.class.cast(viewType));
            } else {
                // Reached only when the type is neither Parcelable nor Serializable; the message
                // names the class by its runtime name.
                StringBuilder sb = new StringBuilder();
                sb.append(TosViewType.class.getName());
                sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb.toString());
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_passwordLoginFragment_to_tosFragment;
    }

    public TosViewType getViewType() {
        return (TosViewType) this.arguments.get("viewType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionPasswordLoginFragmentToTosFragment.class == object.getClass()) {
            ActionPasswordLoginFragmentToTosFragment actionPasswordLoginFragmentToTosFragment = (ActionPasswordLoginFragmentToTosFragment) object;
            if (this.arguments.containsKey("viewType") != actionPasswordLoginFragmentToTosFragment.arguments.containsKey("viewType")) {
                return false;
            }
            return getViewType() != null ? getViewType().equals(actionPasswordLoginFragmentToTosFragment.getViewType()) : actionPasswordLoginFragmentToTosFragment.getViewType() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is (viewType hash + 31) * 31 plus the action id; with a viewType hash of 1 that
        // is 32*31 = 992 before the id is added.
        return ((getViewType() != null ? getViewType().hashCode() : 0) + 31) * 31 + R.id.action_passwordLoginFragment_to_tosFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionPasswordLoginFragmentToTosFragment(actionId=");
        sb.append(R.id.action_passwordLoginFragment_to_tosFragment);
        sb.append("){viewType=");
        sb.append(getViewType());
        sb.append("}");
        return sb.toString();
    }
}
