package jp.melrovio.streaksplayer.player;

import android.util.Pair;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * <p>
 * PlayerWrapperのElementを持ち合わせるWrapperクラスです。</p>
 */
public abstract class CompositeVideoPlayer implements PlayerWrapper {

  /**
   * Reused scratch objects handed to convertUtcToPosition, so each seek creates none of its own.
   */
  public final Timeline.Period window = new Timeline.Period();
  public final Timeline.Window period = new Timeline.Window();
  public Timeline player;

  @Override
  public boolean seekToUtc(long timestamp) {
    // A negative position or one past the duration returns false without seeking; equal to the
    // duration is still accepted.
    long position = convertUtcToPosition(timestamp, player, period);
    if (position < 0 || getVideoPlayer().getDuration() < position) {
      return false;
    }
    seekTo(position);
    return true;
  }

  /**
   * Finish ad.
   */
  public abstract void finishAd();

  /**
   * Skip ad.
   */
  public abstract void skipAd();

  /**
   * Set ima ad event listener.
   *
   * @param imaAdEventListener ima ad event listener
   */
  public abstract void setImaAdEventListener(AdEvent.AdEventListener imaAdEventListener);

  /**
   * Gets ad track selector.
   *
   * @return ad track selector
   */
  public abstract DefaultTrackSelector getAdTrackSelector();


  /**
   * Gets ad Player.
   *
   * @return Player
   */
  public abstract com.google.android.exoplayer2.SimpleExoPlayer getAdPlayer();

  /**
   * Gets ad current position.
   *
   * @return ad current position [msec]
   */
  public abstract long getAdCurrentPosition();

  /**
   * Gets ad duration.
   *
   * @return ad Duration [msec]
   */
  public abstract long getAdDuration();

  /**
   * Gets ad positions.
   *
   * @return ad positions [msec]
   */
  public abstract long[][] getAdPositions();


  /**
   * 各広告の再生状態を返す
   */
  public abstract Pair<long[], boolean[]> getAdPlayingStatus();


  /**
   * post roll 終了報告
   */
  public abstract Boolean isPostRollFinished();

}
