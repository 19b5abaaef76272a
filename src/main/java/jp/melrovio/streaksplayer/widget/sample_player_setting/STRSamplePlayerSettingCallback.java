/*
 * Each method carries one settings screen's result: either the chosen track groups or the index of
 * the selected speed or pitch entry.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;

/**
 * Told the choices the player settings screens end with (implemented by their host fragment or activity).
 */
public interface STRSamplePlayerSettingCallback {

    void onFinishTrackSettings(STRSwitchableTrackGroup[] trackGroupArray);

    void onFinishSpeedSettings(int speedSelectIndex);

    void onFinishPitchSettings(int pitchSelectIndex);
}
