/*
 * Reads the single required String argument "comment" from a navigation Bundle into a keyed map
 * and exposes it through a getter. equals, hashCode and toString are all based on that one value.
 * fromBundle is the only method that fills the map; every other method only reads it.
 */
package com.mibenex.memberapp.fragment.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AchievementCommentEditFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value. Only fromBundle writes here, so an instance made with
   * the plain constructor has an empty map and getComment returns null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AchievementCommentEditFragmentArgs fromBundle(Bundle bundle) {
    AchievementCommentEditFragmentArgs __result = new AchievementCommentEditFragmentArgs();
    // Sets the class loader before any read, so the Bundle unpacks its contents with this app's
    // classes.
    bundle.setClassLoader(AchievementCommentEditFragmentArgs.class.getClassLoader());
    // Both a missing key and a key mapped to null throw IllegalArgumentException, so every
    // instance that fromBundle returns holds a non-null comment.
    if (bundle.containsKey("comment")) {
      String comment;
      comment = bundle.getString("comment");
      if (comment == null) {
        throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("comment", comment);
    } else {
      throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getComment() {
    return (String) arguments.get("comment");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AchievementCommentEditFragmentArgs.class != object.getClass()) {
        return false;
    }
    AchievementCommentEditFragmentArgs that = (AchievementCommentEditFragmentArgs) object;
    // Two instances differ when only one of them has the key, even if both getters would return
    // null.
    if (arguments.containsKey("comment") != that.arguments.containsKey("comment")) {
      return false;
    }
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With an empty map this gives 31; otherwise it gives 31 plus the comment's hash.
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AchievementCommentEditFragmentArgs{"
        + "comment=" + getComment()
        + "}";
  }
}
