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

/**
 * Shows subtitle cues over the video. Cue updates and frame placement run later through handler,
 * not in the caller.
 */
public class SubtitleOverlay extends BaseSubtitleRenderer {

	public LayoutUpdater layoutUpdater;

	/**
	 * コンストラクタ
	 *
	 * @param view　親View
	 */
	public SubtitleOverlay(ViewGroup view) {
		super(view);
		subtitleView.setStyle(
			new STRCaptionStyleCompat(
				Color.WHITE,
				Color.TRANSPARENT,
				Color.TRANSPARENT,
				2,
				Color.BLACK,
				Typeface.DEFAULT
			)
		);
		final int subtitleOffSet = view.getContext().getResources().getDimensionPixelOffset(R.dimen.streaks_text_subtitle_offset);
		subtitleView.setPadding(subtitleOffSet, subtitleOffSet, subtitleOffSet, subtitleOffSet);
		// ready is set only after the style and padding are in place.
		ready.set(true);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// While disabled, size changes are ignored and the frame keeps its old size.
		if (! enabled) { return; }
		if (changed && (frameLayout != null) && (videoView != null)) {
			ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
			if (params == null) { return; }
			// 表示サイズ変更
			int layoutWidth      = videoView.getWidth();
			int layoutHeight     = videoView.getHeight();
			params.width  = layoutWidth;
			params.height = layoutHeight;
			// The params are changed in place, so the new size is applied on the next layout pass.
			// onPositionChanged clears this flag.
			layoutPending = true;
		}
	}

	@Override public void resize(int layoutWidth, int layoutHeight) {
		RelativeLayout.LayoutParams layoutparam = (RelativeLayout.LayoutParams)frameLayout.getLayoutParams();
		layoutparam.height = layoutHeight;
		layoutparam.width  = layoutWidth;
		layoutparam.bottomMargin = bottomMargin;
		frameLayout.setLayoutParams(layoutparam);
	}

	@Override
	public void showCues(List<STRCue> cues, long positionMs) {
		if (handler == null) { return; }
		// One LayoutUpdater is reused. If several posts are pending, each run shows the latest
		// cues.
		if (layoutUpdater == null) { layoutUpdater = new LayoutUpdater(); }
		layoutUpdater.cues = cues;
		handler.post(layoutUpdater);
	}

	@Override
	public void onPositionChanged(long positionMs) {
		if (null == cueProvider) { return; }
		// Converts milliseconds to microseconds for the provider, e.g. 2500 ms becomes 2,500,000.
		List<STRCue> cues = cueProvider.getCues(positionMs * 1000);
		showCues(cues, positionMs);
		lastPositionMs = positionMs;
		layoutPending = false;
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
			if ((null == subtitleView)||(null == parentView)||(null == frameLayout)) { return; }
			if (null == drawingRect) { drawingRect = new Rect(); }
			parentView.getDrawingRect(drawingRect);
			int height    = frameLayout.getLayoutParams().height;
			int width     = frameLayout.getLayoutParams().width;
			int rectWidth  = drawingRect.right  - drawingRect.left;
			int rectHeight = drawingRect.bottom - drawingRect.top;
			int localBottomMargin = bottomMargin;
			// Margins are recomputed when any size changes. While bottomMargin is non-zero they
			// are recomputed on every run.
			if ((lastHeight != height)||(lastWidth != width)||
				(lastRectWidth != rectWidth)||(lastRectHeight != rectHeight)||(localBottomMargin != 0)) {
				lastHeight     = height;
				lastWidth      = width;
				lastRectHeight = rectHeight;
				lastRectWidth  = rectWidth;
				// Centres the frame in the parent, e.g. a 1080 wide parent and a 960 wide frame
				// give x = 60. The value is negative when the frame is larger.
				int x = (rectWidth - width) / 2;
				int y = (rectHeight - height) / 2;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)frameLayout.getLayoutParams();
				layoutParams.leftMargin = x;
				layoutParams.topMargin  = y;
				layoutParams.bottomMargin = bottomMargin;
				frameLayout.requestLayout();
				// 表示サイズ・位置決定
			}
			subtitleView.setCues(cues);
		}
	}

}
