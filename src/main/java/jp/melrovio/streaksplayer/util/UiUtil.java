/*
 * Two view helpers. One picks a power-of-two bitmap decode sample size from bounds already read
 * into BitmapFactory.Options. The other dims an ImageView with a multiply color filter and keeps
 * its enabled state in step.
 */
package jp.melrovio.streaksplayer.util;

import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class UiUtil {

    /**
     * Doubles the sample size while both half dimensions, divided by it, still reach the requested
     * size. Example: 4000x3000 requested as 1000x750 has halves 2000x1500; size 1 passes, size 2
     * gives 1000x750 and passes, size 4 gives 500 and stops, so the result is 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        final int width = options.outWidth;
        final int height = options.outHeight;
        // An image already within both requested bounds keeps a sample size of 1 and is not
        // downscaled.
        if (width > reqWidth || height > reqHeight) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) >= reqWidth
                    && (halfHeight / inSampleSize) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * A null icon is ignored. Enabling clears any filter; disabling tints the icon with the given
     * color in MULTIPLY mode.
     */
    public static void changeIconEnability(ImageView icon, boolean enabled, int color) {
        if (icon == null) return;
        if (enabled) {
            icon.setColorFilter(null);
        } else {
            icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        icon.setEnabled(enabled);
    }
}
