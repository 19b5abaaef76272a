/*
 * Converts a navigation Bundle into a typed holder for the required ExplanationWorkoutType
 * argument "explanationWorkoutType". fromBundle validates the value and stores it in the arguments
 * map, which the getter, equals, hashCode and toString all read. A missing or null value stops
 * construction with IllegalArgumentException, so a returned instance always has a workout type.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mibenex.memberapp.common.ExplanationWorkoutType;

import java.io.Serializable;
import java.util.HashMap;

public class ExplanationVideoListFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ExplanationVideoListFragmentArgs fromBundle(Bundle bundle) {
    ExplanationVideoListFragmentArgs __result = new ExplanationVideoListFragmentArgs();
    // Without this class loader the Bundle might fail to unpack a Parcelable or Serializable app
    // type.
    bundle.setClassLoader(ExplanationVideoListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("explanationWorkoutType")) {
      ExplanationWorkoutType explanationWorkoutType;
      // This check depends only on the class, not on the data. If ExplanationWorkoutType is
      // neither Parcelable nor Serializable, every call throws UnsupportedOperationException
      // before the value is even looked at.
      if (Parcelable.class.isAssignableFrom(ExplanationWorkoutType.class) || Serializable.class.isAssignableFrom(ExplanationWorkoutType.class)) {
        explanationWorkoutType = (ExplanationWorkoutType) bundle.get("explanationWorkoutType");
      } else {
        throw new UnsupportedOperationException(ExplanationWorkoutType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that exists but maps to null is rejected, just like an absent key further down.
      if (explanationWorkoutType == null) {
        throw new IllegalArgumentException("Argument \"explanationWorkoutType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("explanationWorkoutType", explanationWorkoutType);
    } else {
      throw new IllegalArgumentException("Required argument \"explanationWorkoutType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ExplanationWorkoutType getExplanationWorkoutType() {
    return (ExplanationWorkoutType) arguments.get("explanationWorkoutType");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ExplanationVideoListFragmentArgs.class != object.getClass()) {
        return false;
    }
    ExplanationVideoListFragmentArgs that = (ExplanationVideoListFragmentArgs) object;
    // Key presence is compared first, so an instance with an empty map never equals one that holds
    // a value.
    if (arguments.containsKey("explanationWorkoutType") != that.arguments.containsKey("explanationWorkoutType")) {
      return false;
    }
    // When both values are non-null, ExplanationWorkoutType.equals decides.
    if (getExplanationWorkoutType() != null ? !getExplanationWorkoutType().equals(that.getExplanationWorkoutType()) : that.getExplanationWorkoutType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 for a null value, or 31 + h for a workout type whose hash is h.
    result = 31 * result + (getExplanationWorkoutType() != null ? getExplanationWorkoutType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExplanationVideoListFragmentArgs{"
        + "explanationWorkoutType=" + getExplanationWorkoutType()
        + "}";
  }
}
