/*
 * Describes one navigation action that carries a required InformationSource under the key
 * "source". The constructor checks and stores the value, getArguments packs it into a Bundle when
 * the navigation library asks, and getActionId returns the action resource to follow. equals
 * compares the argument map, and hashCode also mixes in the action id.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.InformationSource;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionInformationSelectFragmentToInformationListFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionInformationSelectFragmentToInformationListFragment(
      @NonNull InformationSource source, EmptyFragmentMarkerOne marker) {
    // Rejecting null here is what lets getSource be marked NonNull.
    if (source == null) {
      throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("source", source);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // A fresh Bundle is built on every call and filled only from the map.
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      InformationSource source = (InformationSource) arguments.get("source");
        // The declared type decides the path: a Parcelable type, or a null value, goes through
        // putParcelable; otherwise a Serializable type goes through putSerializable; any other
        // type throws.
        if (Parcelable.class.isAssignableFrom(InformationSource.class) || source == null) {
          __result.putParcelable("source", Parcelable.class.cast(source));
        } else if (Serializable.class.isAssignableFrom(InformationSource.class)) {
          __result.putSerializable("source", Serializable.class.cast(source));
        } else {
          throw new UnsupportedOperationException(InformationSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // The navigator resolves this id against the navigation graph to find the destination.
    return R.id.action_informationSelectFragment_to_informationListFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InformationSource getSource() {
    return (InformationSource) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionInformationSelectFragmentToInformationListFragment.class != object.getClass()) {
        return false;
    }
    ActionInformationSelectFragmentToInformationListFragment that = (ActionInformationSelectFragmentToInformationListFragment) object;
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    // Compares the stored sources with InformationSource.equals. A null check on both sides lets
    // two empty maps count as equal.
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    // For a source hash h the result is 31 * (31 + h) + action id, so the action id always takes
    // part in the hash.
    result = 31 * result + R.id.action_informationSelectFragment_to_informationListFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionInformationSelectFragmentToInformationListFragment(actionId=" + R.id.action_informationSelectFragment_to_informationListFragment + "){"
        + "source=" + getSource()
        + "}";
  }
}
