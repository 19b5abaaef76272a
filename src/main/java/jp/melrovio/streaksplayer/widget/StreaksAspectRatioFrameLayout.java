/*
 * A FrameLayout that resizes itself to the video's aspect ratio. onMeasure first measures
 * normally; then, for a positive ratio and any mode but 3, it changes one side to match the ratio
 * and measures again with exact sizes. Setters request a layout only when their value actually
 * changes.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that keeps the video's aspect ratio. Resize modes: 0 fit, 1 fixed width, 2 fixed
 * height, 3 fill, 4 zoom.
 */
public class StreaksAspectRatioFrameLayout extends FrameLayout {

    /**
     * 0 until set, and while it is not positive the normal measurement is kept.
     */
    private float videoAspectRatio;
    private int resizeMode;

    public StreaksAspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public StreaksAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A missing ratio or mode 3 keeps the size the parent gave.
        if (videoAspectRatio <= 0 || resizeMode == 3) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Avoids dividing by a zero height and drawing a zero-sized frame.
        if (width == 0 || height == 0) {
            return;
        }
        float viewAspectRatio = (float) width / height;
        // True when the video is wider than the view's current shape.
        boolean wider = videoAspectRatio > viewAspectRatio;
        switch (resizeMode) {
            case 1:
                // Fixed width: for width 1080 and a ratio of 16/9, height becomes (int) 607.5 =
                // 607.
                height = (int) (width / videoAspectRatio);
                break;
            case 2:
                width = (int) (height * videoAspectRatio);
                break;
            case 4:
                if (wider) {
                    // Zoom grows the side needed to cover the view: a 1000×1000 view with a ratio
                    // of 2 becomes 2000 wide.
                    width = (int) (height * videoAspectRatio);
                } else {
                    height = (int) (width / videoAspectRatio);
                }
                break;
            // Fit, which any unlisted mode also gets, shrinks a side to fit inside the view: a
            // 1000×1000 view with a ratio of 2 becomes 1000×500.
            default:
                if (wider) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
                break;
        }
        // Measured again with exact sizes so the children are measured against the adjusted box.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
