/*
 * Shows subtitle cues in one view: all text cues go into a single bottom-centred TextView, and
 * each image cue gets its own ImageView. Child 0 is always that TextView, and children 1 onwards
 * are ImageViews, each tagged with the STRCue it shows. setCues reuses or adds image views, drops
 * the ones left over, and asks for a layout. onLayout then reads each view's tag to place it as
 * fractions of the padded area. setStyle applies the caption colours, edge shadow and typeface.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;

/**
 * Shows the current text cues, one line each, at the bottom of the video, and the image cues in
 * their boxes (line, position, width and size as fractions of the view: left, top, width, height).
 */
public class STRSubtitleView extends FrameLayout {

    /**
     * Added in the constructor before any image view, so it is always child 0 and setCues and
     * onLayout can skip it by index.
     */
    private final TextView textView;

    public STRSubtitleView(Context context) {
        this(context, null);
    }

    public STRSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStyle(STRCaptionStyleCompat style) {
        textView.setTextColor(style.foregroundColor);
        setBackgroundColor(style.backgroundColor);
        // An edgeType of 0 gives a shadow radius of 0, which draws no shadow; any other edge type
        // draws a radius-2 shadow offset by one pixel in edgeColor.
        textView.setShadowLayer(style.edgeType == 0 ? 0 : 2, 1, 1, style.edgeColor);
        textView.setTypeface(style.typeface);
    }

    public void setCues(List<? extends Cue> cues) {
        StringBuilder text = new StringBuilder();
        int images = 0;
        if (cues != null) {
            for (Cue cue : cues) {
                if (cue instanceof STRCue && ((STRCue) cue).bitmap != null) {
                    // one image view per image cue, the first child being the text
                    ImageView imageView;
                    // The pre-increment makes images the child index of this cue's view. For
                    // example, with the text view and two image views present (3 children), the
                    // third image cue gets images = 3, which is not below 3, so a new view is
                    // appended.
                    if (++images < getChildCount()) {
                        imageView = (ImageView) getChildAt(images);
                    } else {
                        imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        addView(imageView);
                    }
                    imageView.setImageBitmap(((STRCue) cue).bitmap);
                    // onLayout reads this tag back to place the view, so every image child must
                    // carry its STRCue.
                    imageView.setTag(cue);
                    continue;
                }
                // A cue with neither a bitmap nor text adds nothing.
                if (cue.text == null) {
                    continue;
                }
                // Newlines go only between cue texts, never before the first or after the last.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue.text);
            }
        }
        // Removes image views left over from the previous call. For example, with 4 children and 1
        // image now, 2 views are removed starting at index 2.
        if (images + 1 < getChildCount()) {
            removeViews(images + 1, getChildCount() - images - 1);
        }
        textView.setText(text);
        // Needed so onLayout repositions reused image views even when the view's own size is
        // unchanged.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cue fractions scale this inner area, without the padding, and the padding is added
        // back as an offset.
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            STRCue cue = (STRCue) child.getTag();
            int x = getPaddingLeft() + Math.round(cue.line * width);
            int y = getPaddingTop() + Math.round(cue.position * height);
            int w = Math.round(cue.width * width);
            int h = Math.round(cue.size * height);
            // Measured exactly before layout so the FIT_XY image stretches to fill its box.
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            child.layout(x, y, x + w, y + h);
        }
    }
}
