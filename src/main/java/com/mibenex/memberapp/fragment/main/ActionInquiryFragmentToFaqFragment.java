/*
 * Navigation action object that carries a required InquiryType under the key "inquiry_type". The
 * constructor validates and stores it, getArguments writes it into a new Bundle, and getActionId
 * returns the action resource. equals looks only at the argument, while hashCode and toString also
 * include the action id.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.mibenex.memberapp.common.InquiryType;
import com.mibenex.memberapp.store.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionInquiryFragmentToFaqFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionInquiryFragmentToFaqFragment(
      @NonNull InquiryType inquiryType, EmptyFragmentMarkerTwo marker) {
    // The error message and the map key both use "inquiry_type", while the getter and toString use
    // inquiryType.
    if (inquiryType == null) {
      throw new IllegalArgumentException("Argument \"inquiry_type\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("inquiry_type", inquiryType);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // The Bundle keeps the same key string as the map, so the receiving side must read
    // "inquiry_type".
    Bundle __result = new Bundle();
    if (arguments.containsKey("inquiry_type")) {
      InquiryType inquiryType = (InquiryType) arguments.get("inquiry_type");
        // Parcelable wins when the declared type implements both interfaces. A null value would
        // also take this branch, but the constructor rules that out.
        if (Parcelable.class.isAssignableFrom(InquiryType.class) || inquiryType == null) {
          __result.putParcelable("inquiry_type", Parcelable.class.cast(inquiryType));
        } else if (Serializable.class.isAssignableFrom(InquiryType.class)) {
          __result.putSerializable("inquiry_type", Serializable.class.cast(inquiryType));
        } else {
          // Thrown on every call if InquiryType is neither Parcelable nor Serializable, because
          // the check uses the class, not the value.
          throw new UnsupportedOperationException(InquiryType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_inquiryFragment_to_faqFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public InquiryType getInquiryType() {
    return (InquiryType) arguments.get("inquiry_type");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionInquiryFragmentToFaqFragment.class != object.getClass()) {
        return false;
    }
    ActionInquiryFragmentToFaqFragment that = (ActionInquiryFragmentToFaqFragment) object;
    if (arguments.containsKey("inquiry_type") != that.arguments.containsKey("inquiry_type")) {
      return false;
    }
    // Uses InquiryType.equals on the stored values.
    if (getInquiryType() != null ? !getInquiryType().equals(that.getInquiryType()) : that.getInquiryType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getInquiryType() != null ? getInquiryType().hashCode() : 0);
    // Example: with an inquiry-type hash h, the result is 31 * (31 + h) plus the action id.
    result = 31 * result + R.id.action_inquiryFragment_to_faqFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionInquiryFragmentToFaqFragment(actionId=" + R.id.action_inquiryFragment_to_faqFragment + "){"
        + "inquiryType=" + getInquiryType()
        + "}";
  }
}
