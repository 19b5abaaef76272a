/*
 * Turns the navigation Bundle for the theme follow-up screen into an object that holds the
 * required backButtonVisible flag. fromBundle either stores the boolean under its key or throws
 * when the key is missing, so no parsed instance lacks it. The getter unboxes the stored value,
 * and equality and hashing use only that flag.
 */
package com.mibenex.memberapp.fragment.lesson;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LessonAfterSelectThemeFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LessonAfterSelectThemeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LessonAfterSelectThemeFragmentArgs fromBundle(@SuppressWarnings("unused") Bundle bundle) {
    LessonAfterSelectThemeFragmentArgs __result = new LessonAfterSelectThemeFragmentArgs();
    bundle.setClassLoader(LessonAfterSelectThemeFragmentArgs.class.getClassLoader());
    // A missing key is an error, because this argument has no default value.
    if (bundle.containsKey("backButtonVisible")) {
      boolean backButtonVisible;
      // getBoolean is reached only once the key is known to exist, so its false default for absent
      // keys never applies here.
      backButtonVisible = bundle.getBoolean("backButtonVisible");
      __result.arguments.put("backButtonVisible", backButtonVisible);
    } else {
      throw new IllegalArgumentException("Required argument \"backButtonVisible\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getBackButtonVisible() {
    // The cast unboxes a Boolean, so an empty map, as left by the public constructor, makes this
    // throw NullPointerException.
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
    LessonAfterSelectThemeFragmentArgs that = (LessonAfterSelectThemeFragmentArgs) object;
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
    // Example: a true flag yields 31 * 1 + 1 = 32, and false yields 31.
    result = 31 * result + (getBackButtonVisible() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LessonAfterSelectThemeFragmentArgs{"
        + "backButtonVisible=" + getBackButtonVisible()
        + "}";
  }
}
