/*
 * Reads the optional boolean "ownSubmitFlag" from a navigation Bundle, using false when the key is
 * absent, and keeps it in an arguments map. equals, hashCode and toString are all built on that
 * map.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AchievementPostsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AchievementPostsFragmentArgs fromBundle(Bundle bundle) {
    AchievementPostsFragmentArgs __result = new AchievementPostsFragmentArgs();
    bundle.setClassLoader(AchievementPostsFragmentArgs.class.getClassLoader());
    // A missing key does not throw here. The else branch stores false, so every instance built by
    // fromBundle contains the key.
    if (bundle.containsKey("ownSubmitFlag")) {
      boolean ownSubmitFlag;
      ownSubmitFlag = bundle.getBoolean("ownSubmitFlag");
      __result.arguments.put("ownSubmitFlag", ownSubmitFlag);
    } else {
      __result.arguments.put("ownSubmitFlag", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getOwnSubmitFlag() {
    // The cast unboxes a Boolean, so it needs the key to be present, which fromBundle ensures.
    return (boolean) arguments.get("ownSubmitFlag");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AchievementPostsFragmentArgs.class != object.getClass()) {
        return false;
    }
    AchievementPostsFragmentArgs that = (AchievementPostsFragmentArgs) object;
    if (arguments.containsKey("ownSubmitFlag") != that.arguments.containsKey("ownSubmitFlag")) {
      return false;
    }
    if (getOwnSubmitFlag() != that.getOwnSubmitFlag()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 31 + 1 = 32, and false hashes to 31.
    result = 31 * result + (getOwnSubmitFlag() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AchievementPostsFragmentArgs{"
        + "ownSubmitFlag=" + getOwnSubmitFlag()
        + "}";
  }
}
