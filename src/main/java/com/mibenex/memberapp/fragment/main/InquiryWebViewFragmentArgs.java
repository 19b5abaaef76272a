/*
 * Builds a typed holder for the required InquiryType argument, stored under the key
 * "inquiry_type", from a navigation Bundle. fromBundle validates the value and puts it in the
 * arguments map, and the getter, equals, hashCode and toString all read that map. Any instance
 * fromBundle returns contains a non-null InquiryType.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.common.InquiryType;

import java.io.Serializable;
import java.util.HashMap;

public class InquiryWebViewFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static InquiryWebViewFragmentArgs fromBundle(Bundle bundle) {
    InquiryWebViewFragmentArgs __result = new InquiryWebViewFragmentArgs();
    // The app's class loader lets the Bundle rebuild an InquiryType that was stored as a
    // Parcelable or Serializable.
    bundle.setClassLoader(InquiryWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("inquiry_type")) {
      InquiryType inquiryType;
      // Decided by the declared class alone, so it either always passes or always throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(InquiryType.class) || Serializable.class.isAssignableFrom(InquiryType.class)) {
        inquiryType = (InquiryType) bundle.get("inquiry_type");
      } else {
        throw new UnsupportedOperationException(InquiryType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A null stored under the key is rejected with IllegalArgumentException, the same exception
      // used for a missing key.
      if (inquiryType == null) {
        throw new IllegalArgumentException("Argument \"inquiry_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inquiry_type", inquiryType);
    } else {
      // The Bundle key is "inquiry_type", while the getter and toString use inquiryType.
      throw new IllegalArgumentException("Required argument \"inquiry_type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public InquiryType getInquiryType() {
    return (InquiryType) arguments.get("inquiry_type");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || InquiryWebViewFragmentArgs.class != object.getClass()) {
        return false;
    }
    InquiryWebViewFragmentArgs that = (InquiryWebViewFragmentArgs) object;
    if (arguments.containsKey("inquiry_type") != that.arguments.containsKey("inquiry_type")) {
      return false;
    }
    // When the stored value is non-null, InquiryType.equals decides.
    if (getInquiryType() != null ? !getInquiryType().equals(that.getInquiryType()) : that.getInquiryType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 for a null type, otherwise 31 plus its hash.
    result = 31 * result + (getInquiryType() != null ? getInquiryType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InquiryWebViewFragmentArgs{"
        + "inquiryType=" + getInquiryType()
        + "}";
  }
}
