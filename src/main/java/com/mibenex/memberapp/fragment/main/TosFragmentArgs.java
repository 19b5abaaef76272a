/*
 * Reads the required TosViewType argument "viewType" from a navigation Bundle into an arguments
 * map and exposes it through getViewType. equals, hashCode and toString are based on that single
 * value. fromBundle throws on a missing or null value, so the instances it returns always carry a
 * view type.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.common.TosViewType;

import java.io.Serializable;
import java.util.HashMap;

public class TosFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TosFragmentArgs fromBundle(Bundle bundle) {
    TosFragmentArgs __result = new TosFragmentArgs();
    // The class loader must be set before Bundle.get, so that the stored TosViewType can be
    // unpacked.
    bundle.setClassLoader(TosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("viewType")) {
      TosViewType viewType;
      // Depends only on the TosViewType class: either every call reads the value, or every call
      // throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(TosViewType.class) || Serializable.class.isAssignableFrom(TosViewType.class)) {
        viewType = (TosViewType) bundle.get("viewType");
      } else {
        throw new UnsupportedOperationException(TosViewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Treats an explicit null the same way as an absent key: IllegalArgumentException.
      if (viewType == null) {
        throw new IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewType", viewType);
    } else {
      throw new IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public TosViewType getViewType() {
    return (TosViewType) arguments.get("viewType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || TosFragmentArgs.class != object.getClass()) {
        return false;
    }
    TosFragmentArgs that = (TosFragmentArgs) object;
    // An instance with an empty map is not equal to a filled one, even if the other's value is
    // null.
    if (arguments.containsKey("viewType") != that.arguments.containsKey("viewType")) {
      return false;
    }
    if (getViewType() != null ? !getViewType().equals(that.getViewType()) : that.getViewType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A view type with hash h gives 31 + h; a null gives 31.
    result = 31 * result + (getViewType() != null ? getViewType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TosFragmentArgs{"
        + "viewType=" + getViewType()
        + "}";
  }
}
