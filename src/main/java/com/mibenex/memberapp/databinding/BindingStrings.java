package com.mibenex.memberapp.databinding;

import android.content.res.Resources;
import android.view.View;

/**
 * Helpers for binding text from string resources.
 */
public final class BindingStrings {
  /**
   * Sets the label of the title binding to the string resource, resolved through the view's resources.
   */
  public static void setTextFromResource(View view, int resourceId,
      ImageTextBinding binding) {
    // Resolves through the view's own resources, so the string follows that view's configuration.
    final Resources r = view.getResources();
    binding.setLabel(r.getString(resourceId));
  }
}
