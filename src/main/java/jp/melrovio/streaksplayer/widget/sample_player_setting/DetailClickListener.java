/*
 * Routes a click to one of five static handlers on the detail fragment, chosen by a fixed integer,
 * so one listener class can serve several different views of that fragment. The fragment and the
 * index are set once in the constructor and never change.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import android.view.View;

import androidx.annotation.NonNull;

/** OnClickListener that forwards clicks to one of the detail fragment's handlers. */
public final class DetailClickListener implements View.OnClickListener {

  public final STRSamplePlayerSettingDetailFragment fragment;

  /** Selects the handler that onClick calls. */
  public final int actionIndex;

  public DetailClickListener(
      @NonNull STRSamplePlayerSettingDetailFragment fragment, final int actionIndex) {
    this.actionIndex = actionIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Indexes 0 to 3 pick the track item, submit, speed menu and pitch menu handlers. Any other
    // value, negative ones included, falls through to the track menu handler.
    switch (this.actionIndex) {
      case 0:
        STRSamplePlayerSettingDetailFragment.onTrackItemClick(this.fragment, view);
        return;
      case 1:
        STRSamplePlayerSettingDetailFragment.onSubmitClick(this.fragment, view);
        return;
      case 2:
        STRSamplePlayerSettingDetailFragment.onSpeedMenuClick(this.fragment, view);
        return;
      case 3:
        STRSamplePlayerSettingDetailFragment.onPitchMenuClick(this.fragment, view);
        return;
      default:
        STRSamplePlayerSettingDetailFragment.onTrackMenuClick(this.fragment, view);
    }
  }
}
