/*
 * Resolves a color resource through the fragment's context, which requires an attached fragment,
 * and applies it as the view's background.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.View;

public final class MeasurementGraphBackgroundColorSetter {
    public static void applyBackgroundColor(MeasurementGraphContentFragment fragment, int colorResId, View view) {
        view.setBackgroundColor(fragment.requireContext().getColor(colorResId));
    }
}
