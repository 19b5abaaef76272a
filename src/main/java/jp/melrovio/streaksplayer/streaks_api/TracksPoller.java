/*
 * Polls the tracks API and turns each result into a thumbnail fetch. tracksListener collects the
 * source of every track typed as thumbnails and hands the list to a lazily created
 * STRThumbnailLoader, whose listener passes each parsed thumbnail to every registered callback.
 * Request failures, a null result and thumbnail parse failures are posted through the handler as
 * DispatchRunnable failures, one per callback. stop extends the base stop by cancelling and
 * discarding the loader.
 */
package jp.melrovio.streaksplayer.streaks_api;

import java.util.ArrayList;
import java.util.Objects;

import jp.melrovio.streaksplayer.model.STRTracks;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.TracksRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnailLoader;

/**
 * Tracksのデータを取得して通知するクラス
 */
public class TracksPoller extends ApiPoller<TracksSettings, StreaksApiCallback.TracksCallback> {

	// ============================================================
	// Field

	// Tracks取得結果を受け取るリスナー
	public final ApiRequest.ResponseListener<STRTracks> tracksListener = new ApiRequest.ResponseListener<STRTracks>() {

		@Override
		public void onSuccess(STRTracks model) {
			// 画像リストを取り出す
			if (Objects.isNull(model)) {
				// A null model is treated as a failure rather than as an empty track list.
				notifyFailure(TracksPoller.this, new IllegalStateException("取得結果が空です。"));
			} else {
				ArrayList<String> thumbUrls = new ArrayList<String>();
				
				// Null entries and tracks of any other type are skipped; if none match, the loader
				// still runs with an empty array.
				for (STRTracks.STRTrack t : model.getTracks()) {
					if (Objects.nonNull(t)) {
						if ("thumbnails".equals(t.getType())) {
							thumbUrls.add(t.getSrc());
						}
					}
				}

				// ローダー未生成の場合は生成する
				if (Objects.isNull(thumbnailLoader)) {
					// Created once and reused by every later poll until stop discards it; the
					// listener is attached only at creation, so it is not added twice.
					thumbnailLoader = new STRThumbnailLoader();
					thumbnailLoader.addListener(thumbnailListener);
				}

				// 情報取得を依頼
				thumbnailLoader.execute(thumbUrls.toArray(new String[0]));
			}
		}
		
		@Override
		public void onFail(Exception e) {
			notifyFailure(TracksPoller.this, e);
		}
	};// リスナー設定ここまで

	@Override
	public void stop() {
		super.stop();
		
		// サムネイル取得も途中の場合は中止する。
		if (Objects.nonNull(thumbnailLoader)) {
			thumbnailLoader.cancel();
			// Detaching the listener and nulling the loader means the next successful poll builds
			// a new loader with the listener attached again.
			thumbnailLoader.removeListener(thumbnailListener);
			thumbnailLoader = null;
		}
	}

	public STRThumbnailLoader thumbnailLoader;
	public final STRThumbnailLoader.STRThumbnailListener thumbnailListener = new STRThumbnailLoader.STRThumbnailListener() {
		@Override
		public void onParseFailed(Exception e, String strThumbnails) {
			notifyFailure(TracksPoller.this, e);
		}

		@Override
		public void onParseFinished(STRThumbnail thumbnail) {
			// Unlike failures, thumbnails are delivered directly on whatever thread the loader
			// calls this listener on.
			for (final StreaksApiCallback.TracksCallback c : callbacks) {
				c.onThumbnailUpdated(thumbnail);
			}
		}
	};
	
	// ============================================================
	// Constructor

	/**
	 * コンストラクタ
	 */
	public TracksPoller() {
		super();
	}
	
	// ============================================================
	// Override Method of ApiPoller

	// リクエスター作成(generate)
	@Override
	public ApiRequest createRequester() {
		// The request gets the poller's own looper, the same one its handler uses.
		return new TracksRequest(handler.getLooper());
	}

	// リスナー作成(generate)
	@Override
	public ApiRequest.ResponseListener<STRTracks> createResponseListener() {
		return tracksListener;
	}
	
	// ============================================================
	// Inner Method

	// handler経由で各コールバックに失敗を通知する。
	public static void notifyFailure(TracksPoller inst, final Exception e) {
		for (final StreaksApiCallback.TracksCallback c : inst.callbacks) {
			// Posts once per callback, so each failure is delivered later on the handler's thread;
			// iterating the copy-on-write list works on a snapshot, so a concurrent add or remove
			// does not disturb the loop.
			inst.handler.post(new DispatchRunnable(c, e));
		}
	}

	// ============================================================
}
