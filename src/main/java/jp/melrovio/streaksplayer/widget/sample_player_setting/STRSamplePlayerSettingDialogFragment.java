/*
 * Shows the player settings in a dialog whose body is a stack of child-fragment pages: a menu page
 * first, then a detail page for tracks, speed or pitch. A menu choice arrives through
 * onFinishSelectMenu, which pushes a detail page built from the arrays that onCreate read from the
 * arguments. onSubmitClicked checks the chosen value, stores it, reports it to the setting
 * callback found in onAttach, and pops back to the menu. The back key walks the same child back
 * stack, and dismissal is reported to the dialog callback. The window width is set to 90% of the
 * display's short side on creation and on each configuration change.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibenex.memberapp.store.R;

import java.util.Arrays;

import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;

public class STRSamplePlayerSettingDialogFragment
    extends androidx.fragment.app.DialogFragment
    implements STRSamplePlayerSettingDetailFragment.Callback {

  public static final String TAG = STRSamplePlayerSettingDialogFragment.class.getSimpleName();
  /**
   * Bundle keys shared by Builder.build and onCreate; changing a key on one side only loses that
   * value on the other.
   */
  private static final String KEY_TRACK_GROUPS = "trackGroup";
  private static final String KEY_SPEED_ARRAY = "speedArray";
  private static final String KEY_PITCH_ARRAY = "pitchArray";
  private static final String KEY_PITCH_SELECT = "pitchSelectIndex";
  private static final String KEY_SPEED_SELECT = "speedSelectIndex";

  /**
   * Set in onAttach, preferring the parent fragment over the activity, and cleared in onDetach, so
   * results that arrive while detached are not reported.
   */
  @Nullable private STRSamplePlayerSettingCallback settingCallback;

  @Nullable private DialogCallback dialogCallback;

  /**
   * Current track groups: passed to each new track page, and replaced by a valid track submit or
   * by updateTrackGroups.
   */
  @Nullable private STRSwitchableTrackGroup[] trackGroupArray = null;
  @Nullable private String[] speedArray;
  @Nullable private String[] pitchArray;

  /**
   * -1 until onCreate copies the value stored by the Builder; it is then sent to each newly built
   * speed or pitch page.
   */
  private int speedSelectIndex = -1;
  private int pitchSelectIndex = -1;

  /** Builder, create Dialog Fragment */
  public static class Builder {

    @Nullable public STRSwitchableTrackGroup[] trackGroupArray = null;
    @Nullable public String[] speedArray;
    @Nullable public String[] pitchArray;

    public int speedSelectIndex = -1;
    public int pitchSelectIndex = -1;

    /**
     * set track-group.
     *
     * @param trackGroupArray track-group.
     */
    public Builder trackGroup(@NonNull STRSwitchableTrackGroup[] trackGroupArray) {
      // Rejects a null or empty array through checkArgument before it is stored.
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          trackGroupArray != null && trackGroupArray.length > 0,
          "トラックグループが空です。");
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
          speedArray != null && speedArray.length > 0,
          "スピード配列が空です。");
      // Only the upper bound is checked. With 3 items, index 2 passes and index 3 fails.
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          selectIndex < speedArray.length,
          "スピードの選択状態は、配列より小さい必要があります。" + selectIndex);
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
          pitchArray != null && pitchArray.length > 0,
          "ピッチ配列が空です。");
      com.google.android.exoplayer2.util.Assertions.checkArgument(
          selectIndex < pitchArray.length,
          "ピッチの選択状態は、配列より小さい必要があります。" + selectIndex);
      this.pitchArray = pitchArray;
      this.pitchSelectIndex = selectIndex;
      return this;
    }

    /**
     * Every key is written even when its setter was never called, storing null arrays and -1
     * indexes. onCreate therefore finds all keys present.
     */
    public STRSamplePlayerSettingDialogFragment build() {
      final STRSamplePlayerSettingDialogFragment fragment =
          new STRSamplePlayerSettingDialogFragment();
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
   * Notified from onDismiss each time the dialog closes.
   */
  public interface DialogCallback {
    void onDismiss();
  }

  /**
   * The first page is committed without a back stack entry, and each later page is added to the
   * back stack. popBackStack therefore returns to the previous page but never empties the page
   * area.
   */
  private void moveToDetail(@NonNull final STRSamplePlayerSettingDetailFragment fragment) {
    final FragmentManager childFragmentManager = getChildFragmentManager();
    final FragmentTransaction transaction = childFragmentManager.beginTransaction();
    if (!childFragmentManager.getFragments().isEmpty()) {
      transaction.addToBackStack(null);
    }
    transaction.replace(R.id.next_page_area, fragment);
    transaction.commit();
  }

  /**
   * Returns the smaller display dimension in pixels, or -1 when no window manager is available.
   * For example, a 1080x1920 display gives 1080.
   */
  private static int getShortSideSize(@NonNull final Context context) {
    final WindowManager windowManager =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return -1;
    }
    final Display display = windowManager.getDefaultDisplay();
    final Point size = new Point();
    display.getSize(size);
    return Math.min(size.x, size.y);
  }

  /**
   * The width is 90% of the short side, so it is the same in portrait and landscape; a short side
   * of 1080 gives 972 px. If getShortSideSize returns -1, (int)(0.9f * -1) truncates to 0.
   */
  private void resize() {
    final Window window = getDialog().getWindow();
    if (window == null) {
      return;
    }
    getDialog().setCancelable(true);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The attributes read here already carry the MATCH_PARENT/WRAP_CONTENT layout. Only the width
    // is then overridden, so the height stays wrap-content.
    final WindowManager.LayoutParams layoutParams = window.getAttributes();
    final int shortSideSize = getShortSideSize(getContext());
    final float ratio = 0.9f; // width ratio.
    layoutParams.width = (int) (ratio * shortSideSize);
    layoutParams.dimAmount = 0.9f;
    window.setAttributes(layoutParams);
  }

  /**
   * Resizes once the dialog and its window exist, which is after onCreateDialog has run.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    resize();
  }

  /**
   * Each callback is resolved on its own, so the setting callback and the dialog callback may come
   * from different hosts.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    final Fragment parentFragment = getParentFragment();
    final Activity activity = getActivity();
    if (parentFragment instanceof STRSamplePlayerSettingCallback) {
      settingCallback = (STRSamplePlayerSettingCallback) parentFragment;
    } else if (activity instanceof STRSamplePlayerSettingCallback) {
      settingCallback = (STRSamplePlayerSettingCallback) activity;
    }
    if (parentFragment instanceof DialogCallback) {
      dialogCallback = (DialogCallback) parentFragment;
    } else if (activity instanceof DialogCallback) {
      dialogCallback = (DialogCallback) activity;
    }
  }

  /**
   * Re-applies the width and dim after a change such as a rotation.
   */
  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    resize();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey(KEY_TRACK_GROUPS)) {
        // The Bundle returns a Parcelable[]. copyOf with the target class builds a
        // STRSwitchableTrackGroup[], and it throws ArrayStoreException if any element has another
        // type.
        final Parcelable[] parcelables = arguments.getParcelableArray(KEY_TRACK_GROUPS);
        trackGroupArray =
            parcelables == null
                ? null
                : Arrays.copyOf(parcelables, parcelables.length, STRSwitchableTrackGroup[].class);
      }
      if (arguments.containsKey(KEY_SPEED_ARRAY)) {
        speedArray = arguments.getStringArray(KEY_SPEED_ARRAY);
        // Because build always writes the index, the 0 default applies only to arguments that were
        // not made by the Builder.
        speedSelectIndex = arguments.getInt(KEY_SPEED_SELECT, 0);
      }
      if (arguments.containsKey(KEY_PITCH_ARRAY)) {
        pitchArray = arguments.getStringArray(KEY_PITCH_ARRAY);
        pitchSelectIndex = arguments.getInt(KEY_PITCH_SELECT, 0);
      }
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Back key pops the child back stack first, if it has entries.
    dialog.setOnKeyListener(
        (di, keyCode, event) -> {
          // Acting only on ACTION_UP makes one press pop one page. Returning false on the first
          // page, where the stack is empty, leaves back to the dialog, which can cancel itself.
          if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            final FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager.getBackStackEntryCount() > 0) {
              childFragmentManager.popBackStack();
              return true;
            }
          }
          return false;
        });
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View rootView =
        LayoutInflater.from(getActivity())
            .inflate(R.layout.str_sample_player_setting_dialog, container, false);
    // The menu page is committed once; a recreated view keeps the page that was restored.
    if (getChildFragmentManager().findFragmentById(R.id.next_page_area) == null) {
      // Type 0 is the menu page; its choice comes back through onFinishSelectMenu.
      final STRSamplePlayerSettingDetailFragment nextFragment =
          new STRSamplePlayerSettingDetailFragment.Builder()
              .type(0)
              .build();
      moveToDetail(nextFragment);
    }
    return rootView;
  }

  /**
   * Drops both host references so that the fragment keeps none after it is detached.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    settingCallback = null;
    dialogCallback = null;
  }

  /**
   * Reports the dismissal after the base class has handled it.
   */
  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dialogCallback != null) {
      dialogCallback.onDismiss();
    }
  }

  /**
   * Types 1, 2 and 3 open the track, speed or pitch page with the stored values, so a reopened
   * page shows the last accepted choice. Any other type does nothing.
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
            new STRSamplePlayerSettingDetailFragment.Builder().speed(speedArray, speedSelectIndex);
        break;
      case 3:
        builder =
            new STRSamplePlayerSettingDetailFragment.Builder().pitch(pitchArray, pitchSelectIndex);
        break;
      default:
        return;
    }
    final STRSamplePlayerSettingDetailFragment newFragment = builder.build();
    moveToDetail(newFragment);
  }

  /**
   * Type 0 closes the whole dialog. Types 1 to 3 are checked, stored and reported, then the page
   * pops back to the menu. A null or rejected result leaves the current page open.
   */
  @Override
  public void onSubmitClicked(@Nullable STRSamplePlayerSettingDetailFragment.Settings settings) {
    if (settings == null) {
      return;
    }
    switch (settings.type) {
      case 0:
        dismiss();
        return;
      case 1:
        {
          // A null or empty track result is dropped without updating state or notifying the
          // callback.
          if (settings.trackGroupArray == null || settings.trackGroupArray.length <= 0) {
            return;
          }
          this.trackGroupArray = settings.trackGroupArray;
          if (settingCallback != null) {
            settingCallback.onFinishTrackSettings(settings.trackGroupArray);
          }
        }
        break;
      case 2:
        {
          final int selectedIndex = settings.speedSelectIndex;
          // Only the upper bound is checked. With 4 speed items, index 3 is accepted and index 4
          // is dropped.
          if (speedArray == null || speedArray.length <= selectedIndex) {
            return;
          }
          speedSelectIndex = selectedIndex;
          if (settingCallback != null) {
            settingCallback.onFinishSpeedSettings(speedSelectIndex);
          }
        }
        break;
      case 3:
        {
          final int selectedIndex = settings.pitchSelectIndex;
          if (pitchArray == null || pitchArray.length <= selectedIndex) {
            return; // Out of bounds.
          }
          this.pitchSelectIndex = selectedIndex;
          if (settingCallback != null) {
            settingCallback.onFinishPitchSettings(selectedIndex);
          }
        }
        break;
      default:
        return;
    }
    // Reached only after a successful update, and returns to the menu page.
    final FragmentManager childFragmentManager = getChildFragmentManager();
    childFragmentManager.popBackStack();
  }

  /**
   * The new groups are read the next time onFinishSelectMenu builds a track page. The setting
   * callback is not notified.
   */
  public void updateTrackGroups(@Nullable STRSwitchableTrackGroup[] trackGroups) {
    this.trackGroupArray = trackGroups;
  }
}
