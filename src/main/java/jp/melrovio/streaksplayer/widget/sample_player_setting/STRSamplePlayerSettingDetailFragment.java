/*
 * Builds one screen of a player settings panel, either a top menu or a list of choices for speed,
 * pitch or tracks, and reports the user's picks to a host that implements Callback. Builder packs
 * the screen type and its data into an arguments Bundle. onCreateView unpacks that Bundle into a
 * lazily made Settings object and builds the screen's rows in code. When the submit or close icon
 * is tapped, getResult reads the checked buttons back from the view tree and writes them into the
 * same Settings object, which is then handed to the callback. Each choice button carries a string
 * tag, and getResult parses the selection from those tags, so the two sides must agree on the tag
 * format.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mibenex.memberapp.store.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRSelectionOverride;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroup;
import jp.melrovio.streaksplayer.widget.STRDefaultTrackNameProvider;

/**
 * Build instances through Builder, because onCreateView reads every value from the arguments
 * Bundle that newInstance writes.
 */
public class STRSamplePlayerSettingDetailFragment extends Fragment {

    public static final String TAG = "STRSamplePlayerSettingDetailFragment";

    /**
     * Screen kinds: TYPE_MENU lists the other three as entries, and the rest each show one list of
     * choices.
     */
    public static final int TYPE_MENU = 0;
    public static final int TYPE_TRACK = 1;
    public static final int TYPE_SPEED = 2;
    public static final int TYPE_PITCH = 3;

    @IntDef({TYPE_MENU, TYPE_TRACK, TYPE_SPEED, TYPE_PITCH})
    public @interface DetailType {
    }

    /**
     * Set in onAttach from the parent fragment or the activity, and cleared in onDetach; each
     * listener copies it to a local and checks it for null before use.
     */
    private Callback callback;

    /**
     * Created on first use by getSettings, so onCreateView, initView and getResult all read and
     * write the same instance.
     */
    private Settings settings;

    private View rootView;

    /**
     * Set only for TYPE_TRACK in onCreateView, which is the only screen type whose build path
     * (initTrackView) calls it.
     */
    private STRDefaultTrackNameProvider nameProvider;

    /**
     * Pixel sizes read in onCreate; the height is used for every row, and the margin indents
     * choice rows under their label.
     */
    private int listItemHeight;
    private int listItemMargin;

    /**
     * Picks the TV or phone layout in onCreateView; both layouts must supply title_view,
     * list_layout and the icon views that initArrow looks up.
     */
    private boolean forTV;
    /* textId */
    private String settingLabel;
    private String trackLabel;
    private String speedLabel;
    private String pitchLabel;
    private String disableTrackStr;
    private String videoTrackLabel;
    private String audioTrackLabel;
    private String textTrackLabel;

    /**
     * The host gets a Settings result when an icon is tapped, or the chosen screen type when a
     * menu entry is tapped.
     */
    public interface Callback {

        void onSubmitClicked(Settings args);

        void onFinishSelectMenu(@DetailType int type);
    }

    /**
     * Each data setter also sets the type, so the last of trackGroups, speed or pitch to be called
     * decides which screen is built.
     */
    public static class Builder {

        private @DetailType
        int type = TYPE_MENU;
        private STRSwitchableTrackGroup[] trackGroupArray;
        private String[] speedArray;
        private String[] pitchArray;
        private boolean forTV = false;
        private int speedSelectIndex = -1;
        private int pitchSelectIndex = -1;

        public Builder type(@DetailType int type) {
            this.type = type;
            return this;
        }

        /**
         * The array travels through a Bundle as Parcelables, so its elements must be Parcelable
         * for putParcelableArray.
         */
        public Builder trackGroups(STRSwitchableTrackGroup[] trackGroupArray) {
            this.type = TYPE_TRACK;
            this.trackGroupArray = trackGroupArray;
            return this;
        }

        public Builder speed(String[] speedArray, int selectIndex) {
            this.type = TYPE_SPEED;
            this.speedArray = speedArray;
            this.speedSelectIndex = selectIndex;
            return this;
        }

        public Builder pitch(String[] pitchArray, int selectIndex) {
            this.type = TYPE_PITCH;
            this.pitchArray = pitchArray;
            this.pitchSelectIndex = selectIndex;
            return this;
        }

        public Builder forTV(boolean forTV) {
            this.forTV = forTV;
            return this;
        }

        /**
         * Fields never set keep their defaults: null arrays, index -1, TYPE_MENU and not for TV.
         */
        public STRSamplePlayerSettingDetailFragment build() {
            return newInstance(this.type, this.trackGroupArray, this.speedArray, this.speedSelectIndex, this.pitchArray, this.pitchSelectIndex, this.forTV);
        }
    }

    /**
     * Public mutable holder; getResult returns this same object every time and updates it in
     * place.
     */
    public static class Settings {

        public @DetailType
        int type = TYPE_MENU;
        public STRSwitchableTrackGroup[] trackGroupArray;
        public String[] speedArray;
        public String[] pitchArray;

        /**
         * -1 means no index was given; initSelectArrayView treats any negative value as 0.
         */
        public int speedSelectIndex = -1;
        public int pitchSelectIndex = -1;
    }

    /**
     * Stores everything in the arguments Bundle so that Fragment recreation, which rebuilds
     * arguments but not fields, still yields the same screen.
     */
    private static STRSamplePlayerSettingDetailFragment newInstance(int type, STRSwitchableTrackGroup[] trackGroups, String[] speedArray, int speedSelectIndex, String[] pitchArray, int pitchSelectIndex, boolean forTV) {
        final Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelableArray("trackGroups", trackGroups);
        args.putStringArray("speed", speedArray);
        args.putInt("speedSelectIndex", speedSelectIndex);
        args.putStringArray("pitch", pitchArray);
        args.putInt("pitchSelectIndex", pitchSelectIndex);
        args.putBoolean("forTV", forTV);
        final STRSamplePlayerSettingDetailFragment fragment = new STRSamplePlayerSettingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment that implements Callback takes priority over the activity; if neither
        // implements it, callback stays null and taps do nothing.
        final Object parent = getParentFragment();
        if (parent instanceof Callback) {
            this.callback = (Callback) parent;
        } else if (getActivity() instanceof Callback) {
            this.callback = (Callback) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the context or its resources are missing, the labels and sizes stay null or 0 and the
        // rows are built with them as they are.
        final Context context = getContext();
        if (context != null && context.getResources() != null) {
            final Resources res = context.getResources();
            this.listItemHeight = res.getDimensionPixelOffset(R.dimen.str_ctr_player_setting_item_height);
            this.listItemMargin = res.getDimensionPixelOffset(R.dimen.str_ctr_player_setting_item_margin);
            this.disableTrackStr = res.getString(R.string.str_ctr_player_settings_track_disable);
            this.videoTrackLabel = res.getString(R.string.str_ctr_player_settings_track_video_renderer);
            this.audioTrackLabel = res.getString(R.string.str_ctr_player_settings_track_audio_renderer);
            this.textTrackLabel = res.getString(R.string.str_ctr_player_settings_track_text_renderer);
            this.settingLabel = res.getString(R.string.str_ctr_player_settings);
            this.trackLabel = res.getString(R.string.str_ctr_player_settings_track);
            this.speedLabel = res.getString(R.string.str_ctr_player_settings_speed);
            this.pitchLabel = res.getString(R.string.str_ctr_player_settings_pitch);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Bundle written by newInstance; keys here must match the ones used there.
        final Bundle args = getArguments();

        final Settings settings = getSettings();
        settings.type = args.getInt("type");

        settings.speedArray = args.getStringArray("speed");
        settings.speedSelectIndex = args.getInt("speedSelectIndex");

        settings.pitchArray = args.getStringArray("pitch");
        settings.pitchSelectIndex = args.getInt("pitchSelectIndex");

        // getParcelableArray returns a Parcelable[] that cannot be cast to the subtype array, so
        // Arrays.copyOf with the target class builds a real STRSwitchableTrackGroup[] from the
        // same element references.
        final Parcelable[] trackGroups = args.getParcelableArray("trackGroups");
        settings.trackGroupArray = trackGroups == null ? null
                : Arrays.copyOf(trackGroups, trackGroups.length, STRSwitchableTrackGroup[].class);
        // Only track screens need format names, so the provider is not built for the other types.
        if (settings.type == TYPE_TRACK) {
            this.nameProvider = new STRDefaultTrackNameProvider(getResources());
        }

        this.forTV = args.getBoolean("forTV");

        // The inflater gets the container for layout params but does not attach the view, because
        // the fragment manager attaches the view that is returned.
        final View view = LayoutInflater.from(getActivity()).inflate(
                this.forTV? R.layout.str_sample_player_setting_tv_detail : R.layout.str_sample_player_setting_phone_detail,
                container,
                false
        );
        initView(view);
        // Kept so getResult can walk the built buttons; until onCreateView runs it is null, and
        // getResult then returns the settings unchanged.
        this.rootView = view;
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, icon or menu taps find a null callback and are ignored.
        this.callback = null;
    }

    /**
     * Reads the checked state of the built buttons and folds it into the shared Settings; a menu
     * screen returns it untouched.
     */
    public Settings getResult() {

        final Settings settings = getSettings();
        // Before the view exists there are no buttons to read, so the data from the arguments
        // comes back as it is.
        if (this.rootView == null) {
            return settings;
        }

        switch (settings.type) {
            case TYPE_MENU:
                break;
            case TYPE_TRACK: {
                // Tags are collected in view-tree order, so within a group's root the RadioGroup's
                // checked button (the disable option sits first) comes before any checked check
                // boxes.
                final List<String> tracks = new ArrayList<>();
                getSelectedItems(this.rootView, tracks);

                for (STRSwitchableTrackGroup group : settings.trackGroupArray) {

                    // -2 means no tag has been matched yet for this group, which is distinct from
                    // the -1 sub-group index used by the disable tag.
                    int prevInsIndex = -2;
                    final List<Integer> indexes = new ArrayList<>();
                    boolean disable = false;
                    for (String track : tracks) {
                        // get info
                        final String[] trackPair = track.split("/"); // rendererType/insIndex/selectIndex
                        final int newRendererType = Integer.parseInt(trackPair[0]);
                        final int newInsIndex = Integer.parseInt(trackPair[1]);
                        final int newSelectIndex = Integer.parseInt(trackPair[2]);

                        // Tags of other renderer types are skipped, and once a sub-group index is
                        // fixed, tags from a different sub-group are skipped too, so at most one
                        // sub-group's picks are kept. A checked disable tag fixes the index at -1,
                        // and track tags after it are then skipped.
                        if (newRendererType != group.rendererType || prevInsIndex != -2 && prevInsIndex != newInsIndex) {
                            continue;
                        }
                        prevInsIndex = newInsIndex;

                        // Example: checked tags "2/0/1" and "2/0/3" for a group with renderer type
                        // 2 give prevInsIndex 0 and indexes [1, 3].
                        if (prevInsIndex >= 0) {
                            indexes.add(newSelectIndex);
                        }
                        else {
                            disable = true;
                        }
                    }

                    // disable is recomputed on every call, so it becomes false whenever the
                    // disable option is not checked.
                    group.disable = disable;
                    // A new override is built only when real tracks were picked; with the disable
                    // option or no picks, the group's previous selection is left as it was. The
                    // example above yields an override of sub-group 0 with tracks [1, 3].
                    if (prevInsIndex >= 0 && !indexes.isEmpty()) {
                        group.selection = new STRSelectionOverride(
                                prevInsIndex,
                                convertIntegerArray(indexes)
                        );
                    }
                }
                break;
            }
            case TYPE_SPEED:
            case TYPE_PITCH: {
                final List<String> trackPair = new ArrayList<>();
                getSelectedItems(this.rootView, trackPair);
                // With nothing checked, the index from the arguments stays in place.
                if (trackPair.isEmpty()) {
                    break;
                }

                final int selectType = settings.type;
                // Speed and pitch buttons are tagged with their array position, so the first
                // checked tag parses straight to the new index.
                final int selectIndex = Integer.valueOf(trackPair.get(0));
                if (selectType == TYPE_SPEED) {
                    settings.speedSelectIndex = selectIndex;
                }
                else {
                    settings.pitchSelectIndex = selectIndex;
                }
                break;
            }
        }
        return settings;
    }

    /**
     * Adds a themed text row to parent; a null listener gives a plain heading, as used for track
     * group titles.
     */
    private TextView addLabelView(Context context, ViewGroup parent, LinearLayout.LayoutParams layoutParams, String text, View.OnClickListener listener) {
        final TextView view = new TextView(new ContextThemeWrapper(context, R.style.STRPlayerSettingItem));
        view.setText(text);
        view.setOnClickListener(listener);
        parent.addView(view, layoutParams);
        return view;
    }

    /**
     * A negative index appends the button, and 0 puts it first, which the disable option uses.
     */
    private RadioButton addRadioButton(Context context, RadioGroup parent, LinearLayout.LayoutParams layoutParams, String text, String tag, boolean isSelected, View.OnClickListener listener, int index) {

        final RadioButton subView = new RadioButton(new ContextThemeWrapper(context, R.style.STRPlayerSettingSelectItem));
        subView.setText(text);
        subView.setTag(tag);
        subView.setOnClickListener(listener);
        subView.setBackgroundResource(R.drawable.str_setting_button_background);

        // Which addView overload is used decides where the button sits, and that decides the order
        // in which getSelectedItems reports tags.
        if (index < 0) {
            parent.addView(subView, layoutParams);
        }
        else {
            parent.addView(subView, index, layoutParams);
        }
        // The button is checked only after it has joined the RadioGroup, so the group sees the
        // change and keeps a single checked button.
        subView.setChecked(isSelected);
        return subView;
    }

    /**
     * Check boxes are added to the group root, outside the RadioGroup, so several can be checked
     * at once for adaptive selection.
     */
    private void addTrackCheckBox(Context context, ViewGroup parent, LinearLayout.LayoutParams layoutParams, String text, String tag, boolean isSelected) {
        final CheckBox subView = new CheckBox(new ContextThemeWrapper(context, R.style.STRPlayerSettingSelectItem));
        subView.setText(text);
        subView.setChecked(isSelected);
        subView.setTag(tag);
        subView.setBackgroundResource(R.drawable.str_setting_button_background);

        // Checking a box clears every RadioGroup directly under the same root, which turns off the
        // single-track choices and the disable option so they cannot be mixed with
        // multi-selection.
        subView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked && subView.getParent() instanceof ViewGroup) {
                resetAllRadioButton((ViewGroup) compoundButton.getParent());
            }
        });

        parent.addView(subView, layoutParams);
    }

    /**
     * Depth-first walk that appends the tag of every checked RadioButton or CheckBox to result in
     * child order. Nested ViewGroups, including RadioGroups, are searched recursively.
     */
    private void getSelectedItems(View view, List<String> result) {

        if (!(view instanceof ViewGroup)) {
            return;
        }

        final ViewGroup group = (ViewGroup) view;
        for (int i = 0, viewCount = group.getChildCount(); i < viewCount; i++) {
            final View v = group.getChildAt(i);

            // The ViewGroup test comes first, so a container is always searched rather than read
            // as a button.
            if (v instanceof ViewGroup) {
                getSelectedItems(v, result);
            }
            else if (v instanceof RadioButton) {
                final RadioButton button = (RadioButton) v;
                if (button.isChecked()) {
                    result.add((String) button.getTag());
                }
            }
            else if (v instanceof CheckBox) {
                final CheckBox button = (CheckBox) v;
                if (button.isChecked()) {
                    result.add((String) button.getTag());
                }
            }
        }
    }

    /**
     * Unchecks only check boxes that are direct children of view; deeper ones are left alone.
     */
    private void resetAllCheckButton(ViewGroup view) {
        if (view == null) {
            return;
        }

        for (int i = 0, viewCount = view.getChildCount(); i < viewCount; i++) {
            final View v = view.getChildAt(i);
            if (v instanceof CheckBox) {
                ((CheckBox) v).setChecked(false);
            }
        }
    }

    /**
     * Clears only RadioGroups that are direct children of view, which matches how initTrackView
     * nests each group's RadioGroup under its root.
     */
    private void resetAllRadioButton(ViewGroup view) {
        if (view == null) {
            return;
        }

        for (int i = 0, viewCount = view.getChildCount(); i < viewCount; i++) {
            final View v = view.getChildAt(i);
            if (v instanceof RadioGroup) {
                ((RadioGroup) v).clearCheck();
            }
        }
    }

    /**
     * Unboxes a list to an int array in the same order, and a null list gives null.
     */
    private int[] convertIntegerArray(List<Integer> integers) {
        if (integers == null) {
            return null;
        }

        final int[] result = new int[integers.size()];
        for (int i = 0; i < integers.size(); i++) {
            result[i] = integers.get(i);
        }
        return result;
    }

    /**
     * A null array becomes an empty list, so the selection loop in initTrackView can run over it
     * without a null check.
     */
    private List<Integer> convertIntegerList(int[] integers) {
        if (integers == null) {
            return Collections.emptyList();
        }

        final List<Integer> result = new ArrayList<>();
        for (int i : integers) {
            result.add(i);
        }
        return result;
    }

    /**
     * Lazy creation keeps getResult usable before onCreateView, returning an empty Settings with
     * its default values.
     */
    private Settings getSettings() {
        if (this.settings == null) {
            this.settings = new Settings();
        }
        return this.settings;
    }

    /**
     * Shows one of the two icons in icon_layout and hides the other: the close icon on the menu
     * screen and the arrow on choice screens. Whichever is shown submits getResult to the
     * callback.
     */
    private void initArrow(View v, boolean isClose) {
        if (v == null) {
            return;
        }

        final FrameLayout frameLayout = v.findViewById(R.id.icon_layout);
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);

        final ImageView arrow = v.findViewById(R.id.arrow);
        final ImageView close = v.findViewById(R.id.close);

        // from is the icon hidden below and to is the one shown and wired, so a menu screen shows
        // close and the others show arrow.
        final ImageView from = isClose ? arrow : close;
        final ImageView to = isClose ? close : arrow;

        to.setVisibility(View.VISIBLE);
        // Both icons submit the same way; on the menu screen getResult returns the settings
        // unchanged.
        to.setOnClickListener(clicked -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.onSubmitClicked(getResult());
            }
        });

        from.setVisibility(View.GONE);
    }

    /**
     * Adds three tappable rows (speed, pitch, track) that ask the host to open that screen, and
     * gives initial focus to the speed row for TV key navigation.
     */
    private void initMenuView(View view) {

        if (view == null) {
            return;
        }

        final Context context = view.getContext();
        final LinearLayout mainLayout = view.findViewById(R.id.list_layout);
        // Rows fill the width and use the fixed item height read in onCreate.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.listItemHeight);

        // speed
        addLabelView(context, mainLayout, layoutParams, this.speedLabel, clicked -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.onFinishSelectMenu(TYPE_SPEED);
            }
        }).requestFocus();

        // pitch
        addLabelView(context, mainLayout, layoutParams, this.pitchLabel, clicked -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.onFinishSelectMenu(TYPE_PITCH);
            }
        });

        // track
        addLabelView(context, mainLayout, layoutParams, this.trackLabel, clicked -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.onFinishSelectMenu(TYPE_TRACK);
            }
        });
    }

    /**
     * For each switchable group, adds a root holding a title, a RadioGroup of single-choice tracks
     * plus a disable option, and check boxes for tracks in adaptive sub-groups. Each button's tag
     * holds renderer type, sub-group index and track index for getResult.
     */
    private void initTrackView(View view, STRSwitchableTrackGroup[] trackGroupArray) {

        final Context context = getContext();
        // A detached fragment or an empty group array builds nothing, leaving the list empty.
        if (context == null || !isAdded()) {
            return;
        }
        if (trackGroupArray == null || trackGroupArray.length <= 0) {
            return;
        }

        final LinearLayout mainLayout = view.findViewById(R.id.list_layout);
        final LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.listItemHeight);

        for (STRSwitchableTrackGroup group : trackGroupArray) {
            // Add title
            final LinearLayout trackGroupRoot = new LinearLayout(context);
            // One vertical root per group keeps its RadioGroup and check boxes as siblings, which
            // the reset helpers rely on.
            trackGroupRoot.setOrientation(LinearLayout.VERTICAL);

            mainLayout.addView(trackGroupRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // renderer type 1 is video, 2 is audio, anything else is text
            final String labelText = group.rendererType == 1 ? this.videoTrackLabel :
                    group.rendererType == 2 ? this.audioTrackLabel : this.textTrackLabel;

            // A null listener makes the title a plain heading.
            addLabelView(context, trackGroupRoot, parentLayoutParams, labelText, null);

            // Add track
            final LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.listItemHeight);
            // Choice rows are indented under the title by the item margin.
            childLayoutParams.leftMargin = this.listItemMargin;
            final RadioGroup radioGroup = new RadioGroup(context);
            radioGroup.setOrientation(LinearLayout.VERTICAL);

            trackGroupRoot.addView(radioGroup);

            // The tracks to show as checked, taken from the group's current selection; null gives
            // an empty list.
            final List<Integer> selectedTracks = convertIntegerList(group.currentSelectedTrackIndex);
            // Stays true until any track row is added, so a group with no tracks gets no disable
            // option.
            boolean first = true;
            for (int i = 0, trackGroupsSize = group.trackGroupArray.length; i < trackGroupsSize; i++) {
                final STRTrackGroup subGroup = group.trackGroupArray.get(i);
                final int trackCount = subGroup.length;
                // Each sub-group's adaptive flag decides its control type: a check box if true, a
                // radio button if false.
                final boolean enableAdaptiveSelection = group.trackGroupArray.getEnableAdaptiveSelections(i);

                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {

                    // Find selected
                    boolean trackSelected = false;
                    // A track starts checked only if the group is not disabled, the row is in the
                    // currently selected sub-group and its index is in the selected list.
                    if (!group.disable && i == group.currentSelectedGroupIndex) {
                        for (int selected : selectedTracks) {
                            if (selected == trackIndex) {
                                trackSelected = true;
                                break;
                            }
                        }
                    }

                    final String trackName = this.nameProvider.getTrackName(subGroup.getFormat(trackIndex));
                    // Tag format read back by getResult; for example renderer 2, sub-group 0,
                    // track 3 gives "2/0/3".
                    final String info = group.rendererType + "/" +
                            i + "/" +
                            trackIndex;

                    // Radio buttons allow a single track across the whole group, while check boxes
                    // allow several within an adaptive sub-group.
                    if (!enableAdaptiveSelection) {
                        addRadioButton(context, radioGroup, childLayoutParams, trackName, info, trackSelected, null, -1);
                    }
                    else {
                        // multiple track selection
                        addTrackCheckBox(context, trackGroupRoot, childLayoutParams, trackName, info, trackSelected);
                    }
                    first = false;
                }
            }

            // Add disable track if need.
            if (!first) {
                // Inserted at position 0 of the RadioGroup with sub-group and track -1, so
                // getResult sees it first and marks the group disabled; it starts checked when the
                // group is already disabled.
                addRadioButton(context, radioGroup, childLayoutParams,
                        this.disableTrackStr,
                        group.rendererType + "/-1/-1",
                        group.disable,
                        clicked -> {
                            // When "disable" gets checked, uncheck every track check box of this group
                            final RadioGroup parent = (RadioGroup) clicked.getParent();
                            // The click handler ignores clicks that did not leave this button
                            // checked.
                            if (parent.getCheckedRadioButtonId() != clicked.getId()) {
                                return;
                            }
                            // The RadioGroup's parent is the group root, where the check boxes
                            // are.
                            final ViewParent groupParent = parent.getParent();
                            if (groupParent instanceof ViewGroup) {
                                resetAllCheckButton((ViewGroup) groupParent);
                            }
                        },
                        0);
            }
        }
    }

    /**
     * Builds one radio list for speed or pitch, with each button's tag set to its array position.
     */
    private void initSelectArrayView(View view, String[] array, int selectIndex) {

        if (view == null || array == null || array.length <= 0) {
            return;
        }
        // A negative index such as the default -1 selects the first entry; an index past the end
        // leaves nothing checked.
        int selectedIndex = Math.max(0, selectIndex);

        final Context context = view.getContext();
        final LinearLayout mainLayout = view.findViewById(R.id.list_layout);
        final RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(radioGroup);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.listItemHeight);
        layoutParams.leftMargin = this.listItemMargin;
        for (int i = 0; i < array.length; i++) {
            final String s = array[i];
            final boolean selected = i == selectedIndex;
            // Focus goes to the selected entry so TV key navigation starts there.
            final RadioButton button = addRadioButton(context, radioGroup, layoutParams, s, String.valueOf(i), selected, null, -1);
            if (selected) {
                button.requestFocus();
            }
        }
    }

    /**
     * Menu and unknown types fall through to the general settings label.
     */
    private String getTitle(@DetailType int type) {
        switch (type) {
            case TYPE_MENU:
                break;
            case TYPE_TRACK:
                return this.trackLabel;
            case TYPE_SPEED:
                return this.speedLabel;
            case TYPE_PITCH:
                return this.pitchLabel;
        }
        return this.settingLabel;
    }

    /**
     * Sets the title, then builds the icons and the body that match the screen type; unknown types
     * are treated as the menu.
     */
    private void initView(View view) {
        if (view == null) {
            return;
        }

        // Initialize title
        final TextView titleView = view.findViewById(R.id.title_view);
        // Called after the settings are filled in onCreateView, so the type here comes from the
        // arguments.
        titleView.setText(getTitle(getSettings().type));

        final Settings settings = getSettings();
        // The menu screen gets the close icon and every other screen gets the submit arrow, as set
        // by initArrow.
        switch (settings.type) {
            case TYPE_MENU:
            default:
                initArrow(view, true);
                initMenuView(view);
                break;
            case TYPE_TRACK:
                initArrow(view, false);
                initTrackView(view, settings.trackGroupArray);
                break;
            case TYPE_SPEED:
                initArrow(view, false);
                initSelectArrayView(view, settings.speedArray, settings.speedSelectIndex);
                break;
            case TYPE_PITCH:
                initArrow(view, false);
                initSelectArrayView(view, settings.pitchArray, settings.pitchSelectIndex);
                break;
        }
    }
}
