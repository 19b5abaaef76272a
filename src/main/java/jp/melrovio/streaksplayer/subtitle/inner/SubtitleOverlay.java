/*
 * Renders subtitle cues into an overlay container. loadCuesAt looks up the cues for a playback
 * position and passes them to showCues. showCues posts one reused LayoutUpdater to the main
 * handler, so view changes happen on that handler's thread. When it runs, LayoutUpdater centers
 * the container inside the parent's drawing rectangle and hands the cues to cueView. onLayout and
 * setRenderSize resize the container, and needsLayout, yOffset and the views are state shared with
 * the base renderer.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mibenex.memberapp.store.R;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;

public class SubtitleOverlay extends BaseSubtitleRenderer {

	public LayoutUpdater layoutUpdater;

	/**
	 * コンストラクタ
	 *
	 * @param view　親View
	 */
	public SubtitleOverlay(ViewGroup view) {
		super(view);
		cueView.setStyle(
			new STRCaptionStyleCompat(
				Color.WHITE,
				Color.TRANSPARENT,
				Color.TRANSPARENT,
				2,
				Color.BLACK,
				Typeface.DEFAULT
			)
		);
		// One dimension resource gives the padding on all four sides of the cue view.
		final int subtitleOffSet = view.getContext().getResources().getDimensionPixelOffset(R.dimen.streaks_text_subtitle_offset);
		cueView.setPadding(subtitleOffSet, subtitleOffSet, subtitleOffSet, subtitleOffSet);
		indexReady.set(true);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (! layoutEnabled) { return; }
		// The container is resized to contentView's current size only when the layout changed and
		// both views exist.
		if (changed && (container != null) && (contentView != null)) {
			ViewGroup.LayoutParams params = container.getLayoutParams();
			if (params == null) { return; }
			// 表示サイズ変更
			int layoutWidth      = contentView.getWidth();
			int layoutHeight     = contentView.getHeight();
			params.width  = layoutWidth;
			params.height = layoutHeight;
			// The params are changed in place, so the new size is applied on the next layout pass.
			// loadCuesAt clears this flag.
			needsLayout = true;
		}
	}

	@Override public void setRenderSize(int layoutWidth, int layoutHeight) {
		// The cast requires the container to sit in a RelativeLayout, and yOffset becomes its
		// bottom margin.
		RelativeLayout.LayoutParams layoutparam = (RelativeLayout.LayoutParams)container.getLayoutParams();
		layoutparam.height = layoutHeight;
		layoutparam.width  = layoutWidth;
		layoutparam.bottomMargin = yOffset;
		container.setLayoutParams(layoutparam);
	}

	@Override
	public void showCues(List<STRCue> cues, long positionMs) {
		if (mainHandler == null) { return; }
		// One LayoutUpdater is created lazily and reused. Its cues field is overwritten before
		// each post, so a run that happens after several posts shows the latest cues.
		if (layoutUpdater == null) { layoutUpdater = new LayoutUpdater(); }
		layoutUpdater.cues = cues;
		mainHandler.post(layoutUpdater);
	}

	@Override
	public void loadCuesAt(long positionMs) {
		if (null == subtitle) { return; }
		// Positions arrive in milliseconds but the subtitle is queried in microseconds, so 1500 ms
		// becomes 1500000 us.
		List<STRCue> cues = subtitle.getCues(positionMs * 1000);
		showCues(cues, positionMs);
		lastTimeMs = positionMs;
		needsLayout = false;
	}

	public class LayoutUpdater implements Runnable {

		public int   lastHeight;
		public int   lastWidth;
		public int   lastRectWidth;
		public int   lastRectHeight;
		public List<STRCue> cues;
		public Rect  drawingRect;

		@Override
		public void run() {
			if ((null == cueView)||(null == parent)||(null == container)) { return; }
			if (null == drawingRect) { drawingRect = new Rect(); }
			parent.getDrawingRect(drawingRect);
			int height    = container.getLayoutParams().height;
			int width     = container.getLayoutParams().width;
			int rectWidth  = drawingRect.right  - drawingRect.left;
			int rectHeight = drawingRect.bottom - drawingRect.top;
			int localBottomMargin = yOffset;
			// Margins are recomputed when any size changes. While yOffset is non-zero they
			// are recomputed on every run.
			if ((lastHeight != height)||(lastWidth != width)||
				(lastRectWidth != rectWidth)||(lastRectHeight != rectHeight)||(localBottomMargin != 0)) {
				lastHeight     = height;
				lastWidth      = width;
				lastRectHeight = rectHeight;
				lastRectWidth  = rectWidth;
				// These margins center the container in the parent: with a 1080x1920 rect and a
				// 1080x608 container, x is 0 and y is (1920-608)/2 = 656.
				int x = (rectWidth - width) / 2;
				int y = (rectHeight - height) / 2;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)container.getLayoutParams();
				layoutParams.leftMargin = x;
				layoutParams.topMargin  = y;
				layoutParams.bottomMargin = yOffset;
				container.requestLayout();
				// 表示サイズ・位置決定
			}
			// Cues are set on every run, even when no margin changed.
			cueView.setCues(cues);
		}
	}

}
