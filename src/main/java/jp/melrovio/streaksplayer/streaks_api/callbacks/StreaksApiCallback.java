package jp.melrovio.streaksplayer.streaks_api.callbacks;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRLiveInfo;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail;

/**
 * API関係のコールバックベースインターフェース
 */
public interface StreaksApiCallback {

	/**
	 * Model取得に失敗した場合の通知<br>
	 * @param e 発生した例外
	 */
	default void onGetModelFailed(Exception e) {}

	/**
	 * Model取得に成功した場合の通知<br>
	 * @param resourceId リソースID
	 */
	default void onGetModel(String resourceId) {}

	/**
	 * Tracks Api用コールバックインターフェース<br>
	 */
	public interface TracksCallback extends StreaksApiCallback {

		/**
		 * サムネイルが更新された場合の通知
		 * @param thumbnail 取得したサムネイル
		 */
		void onThumbnailUpdated(STRThumbnail thumbnail);
	}

	/**
	 * Playback Api用コールバックインターフェース<br>
	 */
	public interface PlaybackApiCallback extends StreaksApiCallback {

		/**
		 * PlaybackModel取得に成功した場合の通知<br>
		 * @param model 取得したメディア
		 */
		void onGetMedia(STRMedia model);
	}

	// ============================================================
	// Inner Interface

	public interface EPGCallback extends StreaksApiCallback {

		// EPGが更新された場合の通知
		void onModelUpdated(STREPG model);

		// 番組が切り替わった場合の通知
		void onProgramChanged(STREPGEvent event);
	}

	// ============================================================
	// Inner Interface

	public interface LiveInfoCallback extends StreaksApiCallback {

		// ライブ情報取得時の通知
		void onGetInfo(STRLiveInfo strLiveInfo);
	}

	// ============================================================

}
