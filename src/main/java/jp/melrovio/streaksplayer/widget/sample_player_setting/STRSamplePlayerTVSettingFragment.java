/*
 * Runs the same menu-then-detail page flow as the dialog version, but as a plain fragment for TV,
 * with slide animations and every page built in TV mode. Results are not taken from submit clicks.
 * handleBackPressed reads the showing page's current result, passes it to postCallback, and then
 * pops to the previous page. Arguments are read in onCreate and the setting callback is found in
 * onAttach. Settings reach the callback only when handleBackPressed runs.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibenex.memberapp.store.R;

import java.util.Arrays;

import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;

/** Player setting fragment for TV. */
public class STRSamplePlayerTVSettingFragment extends Fragment
    implements STRHandleBackPressedDispatcher, STRSamplePlayerSettingDetailFragment.Callback {
  public static final String TAG = STRSamplePlayerTVSettingFragment.class.getSimpleName();
  /**
   * Same key strings that Builder.build writes and onCreate reads; both sides must change
   * together.
   */
  private static final String KEY_TRACK_GROUPS = "trackGroup";
  private static final String KEY_SPEED_ARRAY = "speedArray";
  private static final String KEY_PITCH_ARRAY = "pitchArray";
  private static final String KEY_PITCH_SELECT = "pitchSelectIndex";
  private static final String KEY_SPEED_SELECT = "speedSelectIndex";

  /**
   * Set in onAttach, preferring the parent fragment over the activity, and cleared in onDetach.
   */
  @Nullable private STRSamplePlayerSettingCallback callback;

  @Nullable private STRSwitchableTrackGroup[] trackGroupArray = null;
  @Nullable private String[] speedArray;
  @Nullable private String[] pitchArray;
  /**
   * Updated by postCallback, so a speed or pitch page opened again starts on the last reported
   * choice.
   */
  private int speedSelectIndex = -1;
  private int pitchSelectIndex = -1;

  /**
   * Read the next time onFinishSelectMenu builds a track page; the callback is not notified.
   */
  public void updateTrackGroups(@Nullable STRSwitchableTrackGroup[] trackGroupArray) {
    this.trackGroupArray = trackGroupArray;
  }

  /** Builder, create TV Setting Fragment */
  public static class Builder {

    public int speedSelectIndex = -1;
    public int pitchSelectIndex = -1;

    @Nullable public STRSwitchableTrackGroup[] trackGroupArray = null;
    @Nullable public String[] speedArray;
    @Nullable public String[] pitchArray;

    /**
     * set track-group.
     *
     * @param trackGroupArray track-group.
     */
    public Builder trackGroup(@NonNull STRSwitchableTrackGroup[] trackGroupArray) {
      // Rejects a null or empty array through checkArgument.
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          trackGroupArray != null && trackGroupArray.length > 0, "トラックグループが空です。");
      this.trackGroupArray = trackGroupArray;
      return this;
    }

    /**
     * set Speed menu.
     *
     * @param speedArray speed setting items.
     * @param selectIndex selected item.
     */
    public Builder speed(@NonNull String[] speedArray, int selectIndex) {
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          speedArray != null && speedArray.length > 0, "スピード配列が空です。");
      // Only the upper bound is checked. With 3 items, index 2 passes and index 3 fails.
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          selectIndex < speedArray.length, "スピードの選択状態は、配列より小さい必要があります。" + selectIndex);
      this.speedArray = speedArray;
      this.speedSelectIndex = selectIndex;
      return this;
    }

    /**
     * set Pitch Menu.
     *
     * @param pitchArray pitch setting items.
     * @param selectIndex selected item.
     */
    public Builder pitch(@NonNull String[] pitchArray, int selectIndex) {
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          pitchArray != null && pitchArray.length > 0, "ピッチ配列が空です。");
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          selectIndex < pitchArray.length, "ピッチの選択状態は、配列より小さい必要があります。" + selectIndex);
      this.pitchArray = pitchArray;
      this.pitchSelectIndex = selectIndex;
      return this;
    }

    /**
     * Writes every key even when its setter was never called, so onCreate sees null arrays and -1
     * indexes for the parts that were not set.
     */
    public STRSamplePlayerTVSettingFragment build() {
      final STRSamplePlayerTVSettingFragment fragment = new STRSamplePlayerTVSettingFragment();
      final Bundle args = new Bundle();
      args.putParcelableArray(KEY_TRACK_GROUPS, trackGroupArray);
      args.putStringArray(KEY_SPEED_ARRAY, speedArray);
      args.putInt(KEY_SPEED_SELECT, speedSelectIndex);
      args.putStringArray(KEY_PITCH_ARRAY, pitchArray);
      args.putInt(KEY_PITCH_SELECT, pitchSelectIndex);
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Does nothing and returns false while the fragment is hidden. Otherwise it reports the showing
   * page's result even when the stack is empty, and returns true only if a page was popped. On the
   * menu page it returns false, so the host handles back itself.
   */
  @Override
  public boolean handleBackPressed() {
    if (isVisible()) {
      final FragmentManager childFragmentManager = getChildFragmentManager();
      final Fragment childFragment = childFragmentManager.findFragmentById(R.id.next_page_area);
      if (childFragment instanceof STRSamplePlayerSettingDetailFragment) {
        postCallback(((STRSamplePlayerSettingDetailFragment) childFragment).getResult());
      }
      if (childFragmentManager.getBackStackEntryCount() > 0) {
        childFragmentManager.popBackStack();
        return true;
      }
    }
    return false;
  }

  private void moveToDetail(@NonNull final STRSamplePlayerSettingDetailFragment fragment) {
    final FragmentManager childFragmentManager = getChildFragmentManager();
    final FragmentTransaction transaction = childFragmentManager.beginTransaction();

    // enter, exit, pop-enter and pop-exit animations.
    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    // Only pages after the first go on the back stack, so handleBackPressed stops popping at the
    // menu page.
    if (!childFragmentManager.getFragments().isEmpty()) {
      transaction.addToBackStack(null);
    }

    transaction.replace(R.id.next_page_area, fragment);
    transaction.commit();
  }

  private void postCallback(@Nullable STRSamplePlayerSettingDetailFragment.Settings settings) {
    if (settings == null) {
      return;
    }
    // Values are passed on without bounds checks; selected indexes are kept for reopening pages.
    switch (settings.type) {
      // Track groups are reported but not stored in trackGroupArray. A reopened track page
      // therefore uses the array from the arguments or from updateTrackGroups.
      case 1:
        if (callback != null) {
          callback.onFinishTrackSettings(settings.trackGroupArray);
        }
        break;
      case 2:
        // The index is stored before the callback is checked, so it is kept even when no callback
        // is attached.
        speedSelectIndex = settings.speedSelectIndex;
        if (callback != null) {
          callback.onFinishSpeedSettings(settings.speedSelectIndex);
        }
        break;
      case 3:
        pitchSelectIndex = settings.pitchSelectIndex;
        if (callback != null) {
          callback.onFinishPitchSettings(settings.pitchSelectIndex);
        }
        break;
      // Type 0 and any unknown type report nothing.
      default:
        break;
    }
  }

  /**
   * Checks the parent fragment first, then the activity; if neither implements the callback,
   * results are dropped.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    final Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof STRSamplePlayerSettingCallback) {
      callback = (STRSamplePlayerSettingCallback) parentFragment;
    } else if (getActivity() instanceof STRSamplePlayerSettingCallback) {
      callback = (STRSamplePlayerSettingCallback) getActivity();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey(KEY_TRACK_GROUPS)) {
        // copyOf with the target class builds a STRSwitchableTrackGroup[], and it throws
        // ArrayStoreException if any element has another type.
        final Parcelable[] parcelables = arguments.getParcelableArray(KEY_TRACK_GROUPS);
        trackGroupArray =
            parcelables == null
                ? null
                : Arrays.copyOf(parcelables, parcelables.length, STRSwitchableTrackGroup[].class);
      }
      if (arguments.containsKey(KEY_SPEED_ARRAY)) {
        speedArray = arguments.getStringArray(KEY_SPEED_ARRAY);
        // build always writes the index, so the 0 default applies only to arguments that were not
        // made by the Builder.
        speedSelectIndex = arguments.getInt(KEY_SPEED_SELECT, 0);
      }
      if (arguments.containsKey(KEY_PITCH_ARRAY)) {
        pitchArray = arguments.getStringArray(KEY_PITCH_ARRAY);
        pitchSelectIndex = arguments.getInt(KEY_PITCH_SELECT, 0);
      }
    }
  }

  @Override
  public void onDetach() {
    // Drops the host reference so that later back presses report nothing.
    super.onDetach();
    callback = null;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View rootView =
        LayoutInflater.from(getActivity())
            .inflate(R.layout.str_sample_player_tv_setting_fragment, container, false);
    // The menu page is committed only when the area is empty; after recreation, the page that was
    // restored stays.
    if (getChildFragmentManager().findFragmentById(R.id.next_page_area) == null) {
      final STRSamplePlayerSettingDetailFragment nextFragment =
          new STRSamplePlayerSettingDetailFragment.Builder()
              .type(0)
              .forTV(true)
              .build();
      moveToDetail(nextFragment);
    }
    return rootView;
  }

  /**
   * Types 1 to 3 open the track, speed or pitch page with the stored values. Any other type is
   * ignored.
   */
  @Override
  public void onFinishSelectMenu(int type) {
    STRSamplePlayerSettingDetailFragment.Builder builder;
    switch (type) {
      case 1:
        builder =
            new STRSamplePlayerSettingDetailFragment.Builder()
                .trackGroups(trackGroupArray);
        break;
      case 2:
        builder =
            new STRSamplePlayerSettingDetailFragment.Builder()
                .speed(speedArray, speedSelectIndex);
        break;
      case 3:
        builder =
            new STRSamplePlayerSettingDetailFragment.Builder()
                .pitch(pitchArray, pitchSelectIndex);
        break;
      default:
        return;
    }
    // Every detail page is built in TV mode, like the menu page in onCreateView.
    final STRSamplePlayerSettingDetailFragment newFragment = builder.forTV(true).build();
    moveToDetail(newFragment);
  }

  /**
   * Submit does nothing here. Results are delivered only through handleBackPressed.
   */
  @Override
  public void onSubmitClicked(@Nullable STRSamplePlayerSettingDetailFragment.Settings settings) {}
}
