/*
 * Reads the required boolean backButtonVisible from a navigation Bundle and keeps it boxed in the
 * arguments map. fromBundle throws when the key is absent, so an instance it returns always has
 * the value. getBackButtonVisible unboxes it, and equals, hashCode and toString all read through
 * that getter.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LessonAfterSelectFunFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LessonAfterSelectFunFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LessonAfterSelectFunFragmentArgs fromBundle(@SuppressWarnings("unused") Bundle bundle) {
    LessonAfterSelectFunFragmentArgs __result = new LessonAfterSelectFunFragmentArgs();
    // The class loader is set before reading, as for any Bundle that may carry app classes.
    bundle.setClassLoader(LessonAfterSelectFunFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("backButtonVisible")) {
      boolean backButtonVisible;
      // getBoolean runs only after containsKey succeeds, so a false here is the stored value, not
      // the default for a missing key.
      backButtonVisible = bundle.getBoolean("backButtonVisible");
      __result.arguments.put("backButtonVisible", backButtonVisible);
    } else {
      throw new IllegalArgumentException("Required argument \"backButtonVisible\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getBackButtonVisible() {
    // On an instance made with the empty constructor the key is missing, so get returns null and
    // the unboxing cast throws NullPointerException.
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
    LessonAfterSelectFunFragmentArgs that = (LessonAfterSelectFunFragmentArgs) object;
    if (arguments.containsKey("backButtonVisible") != that.arguments.containsKey("backButtonVisible")) {
      return false;
    }
    if (getBackButtonVisible() != that.getBackButtonVisible()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // True contributes 1 and false 0, giving hashes of 32 and 31.
    result = 31 * result + (getBackButtonVisible() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LessonAfterSelectFunFragmentArgs{"
        + "backButtonVisible=" + getBackButtonVisible()
        + "}";
  }
}
