/*
 * A FrameLayout that offers itself as the view group the ads loader shows ads in, and declares no
 * overlay views.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer of the player view that ads are shown in.
 */
public class STRAdLayout extends FrameLayout implements com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider {

    public STRAdLayout(Context context) {
        this(context, null);
    }

    public STRAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewGroup getAdViewGroup() {
        // Ad views are placed directly in this layout.
        return this;
    }

    @Override
    public android.view.View[] getAdOverlayViews() {
        // A new empty array on each call: no views are reported as overlays over the ad.
        return new android.view.View[0];
    }
}
