/*
 * Parses the required backButtonVisible flag for the visit follow-up screen from a navigation
 * Bundle and stores it boxed in the arguments map. fromBundle is the only method here that puts a
 * value in the map, and it throws if the key is absent. The getter unboxes the flag, and equals,
 * hashCode and toString compare or print it through that getter.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LessonAfterSelectVisitFunFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LessonAfterSelectVisitFunFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LessonAfterSelectVisitFunFragmentArgs fromBundle(@SuppressWarnings("unused") Bundle bundle) {
    LessonAfterSelectVisitFunFragmentArgs __result = new LessonAfterSelectVisitFunFragmentArgs();
    // Setting the loader to this class's loader before any read keeps Bundle unparceling
    // consistent with the other argument classes.
    bundle.setClassLoader(LessonAfterSelectVisitFunFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("backButtonVisible")) {
      boolean backButtonVisible;
      // Since containsKey has already passed, the value read is the one stored by the sender.
      backButtonVisible = bundle.getBoolean("backButtonVisible");
      __result.arguments.put("backButtonVisible", backButtonVisible);
    } else {
      throw new IllegalArgumentException("Required argument \"backButtonVisible\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getBackButtonVisible() {
    // Unboxing a missing entry throws NullPointerException, which happens on an instance made with
    // the no-argument constructor.
    return (boolean) arguments.get("backButtonVisible");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LessonAfterSelectVisitFunFragmentArgs that = (LessonAfterSelectVisitFunFragmentArgs) object;
    if (arguments.containsKey("backButtonVisible") != that.arguments.containsKey("backButtonVisible")) {
      return false;
    }
    // Both flags are unboxed here, so the comparison is by value, not by Boolean identity.
    if (getBackButtonVisible() != that.getBackButtonVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: false gives 31 * 1 + 0 = 31, and true gives 32.
    result = 31 * result + (getBackButtonVisible() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LessonAfterSelectVisitFunFragmentArgs{"
        + "backButtonVisible=" + getBackButtonVisible()
        + "}";
  }
}
