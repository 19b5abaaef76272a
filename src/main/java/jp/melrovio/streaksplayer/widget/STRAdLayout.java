package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer of the player view that ads are shown in.
 */
public class STRAdLayout extends FrameLayout {

    public STRAdLayout(Context context) {
        this(context, null);
    }

    public STRAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getAdViewGroup() {
        return this;
    }
}
