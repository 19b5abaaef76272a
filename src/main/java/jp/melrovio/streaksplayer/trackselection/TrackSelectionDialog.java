/*
 * A dialog listing every track of every renderer the caller registered, as one multi-choice list.
 * The caller fills titleId, both listeners, rendererOptions keyed by renderer index, and
 * rendererTypes in the same order. onCreateDialog flattens the tracks into rows, remembering each
 * row's renderer, group and track, and records which renderers the user touched. OK rewrites the
 * options of those renderers only and then calls onClickListener; Cancel leaves all options
 * unchanged. onDismiss always forwards to onDismissListener.
 */
package jp.melrovio.streaksplayer.trackselection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.mibenex.memberapp.store.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.widget.STRDefaultTrackNameProvider;

/**
 * Lists the tracks of each renderer it has options for. The checks start from the options (a
 * renderer without overrides has all its tracks checked); on OK a renderer whose checks were
 * changed is disabled when none is checked, and otherwise overridden with its checked tracks.
 */
public class TrackSelectionDialog extends DialogFragment {

    /** No group chosen yet. */
    public static final int INIT_VALUE = -1;

    public int titleId;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /**
     * The LinkedHashMap keeps insertion order, which onCreateDialog relies on to pair each entry
     * with rendererTypes at the same position.
     */
    public final Map<Integer, RendererOptions> rendererOptions = new LinkedHashMap<>();
    /**
     * One type per renderer, in rendererOptions' order; only video and audio get their own label,
     * and any other type is labelled as text.
     */
    public final List<Integer> rendererTypes = new ArrayList<>();

    /** What the dialog shows and edits for one renderer. */
    public static final class RendererOptions {
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public int rendererIndex;
        public boolean isDisabled;
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        public boolean allowMultipleOverrides;
        public boolean allowAdaptiveSelections;
    }

    /** Whether the renderer plays video, audio or text and has track groups to choose from. */
    public static boolean isRendererSupported(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        int type = mappedTrackInfo.getRendererType(rendererIndex);
        // A renderer with no track groups is unsupported whatever its type.
        return mappedTrackInfo.getTrackGroups(rendererIndex).length != 0
                && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // One item per track: its renderer, group and track.
        List<int[]> items = new ArrayList<>();
        List<CharSequence> labels = new ArrayList<>();
        List<Boolean> initial = new ArrayList<>();
        STRDefaultTrackNameProvider names = new STRDefaultTrackNameProvider(getResources());
        int position = 0;
        for (RendererOptions options : rendererOptions.values()) {
            // position moves through rendererTypes in step with the map's iteration order.
            String renderer = getString(rendererLabel(rendererTypes.get(position++)));
            TrackGroupArray trackGroups = options.mappedTrackInfo.getTrackGroups(options.rendererIndex);
            for (int group = 0; group < trackGroups.length; group++) {
                for (int track = 0; track < trackGroups.get(group).length; track++) {
                    items.add(new int[] {options.rendererIndex, group, track});
                    labels.add(renderer + ": " + names.getTrackName(new STRFormat(trackGroups.get(group).getFormat(track))));
                    // With no overrides every track of an enabled renderer starts checked; with
                    // overrides only the tracks they list start checked; a disabled renderer
                    // starts with nothing checked.
                    initial.add(!options.isDisabled && (options.overrides.isEmpty() || isOverridden(options, group, track)));
                }
            }
        }
        // AlertDialog updates this array as items are toggled, so the OK handler reads the final
        // checks from it.
        boolean[] checked = new boolean[initial.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = initial.get(i);
        }
        // Holds renderer indices toggled at least once; toggling a track back still counts, so
        // that renderer is rewritten on OK.
        Set<Integer> changed = new HashSet<>();
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleId)
                .setMultiChoiceItems(labels.toArray(new CharSequence[0]), checked,
                        (dialog, which, isChecked) -> changed.add(items.get(which)[0]))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    for (int rendererIndex : changed) {
                        apply(rendererOptions.get(rendererIndex), items, checked);
                    }
                    // Called after the options are rewritten, so the listener sees the new values.
                    onClickListener.onClick(dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }

    /**
     * Scans every override's track list for this group and track.
     */
    private static boolean isOverridden(RendererOptions options, int group, int track) {
        for (DefaultTrackSelector.SelectionOverride override : options.overrides) {
            for (int overridden : override.tracks) {
                if (override.groupIndex == group && overridden == track) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The renderer's checked tracks, one override per group (the first group alone unless multiple are allowed). */
    private static void apply(RendererOptions options, List<int[]> items, boolean[] checked) {
        // The TreeMap sorts groups by index, so the overrides come out in ascending group order.
        Map<Integer, List<Integer>> tracksByGroup = new TreeMap<>();
        // Becomes the group of the first checked track of this renderer.
        int firstGroup = INIT_VALUE;
        for (int i = 0; i < checked.length; i++) {
            int[] item = items.get(i);
            if (checked[i] && item[0] == options.rendererIndex
                    && (options.allowMultipleOverrides || firstGroup == INIT_VALUE || firstGroup == item[1])) {
                firstGroup = firstGroup == INIT_VALUE ? item[1] : firstGroup;
                List<Integer> tracks = tracksByGroup.get(item[1]);
                if (tracks == null) {
                    tracks = new ArrayList<>();
                    tracksByGroup.put(item[1], tracks);
                }
                // Without adaptive selections only the first checked track of each group is kept:
                // checked tracks 0 and 2 of group 1 give an override of group 1 with track 0.
                if (options.allowAdaptiveSelections || tracks.isEmpty()) {
                    tracks.add(item[2]);
                }
            }
        }
        List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> group : tracksByGroup.entrySet()) {
            int[] tracks = new int[group.getValue().size()];
            for (int i = 0; i < tracks.length; i++) {
                tracks[i] = group.getValue().get(i);
            }
            overrides.add(new DefaultTrackSelector.SelectionOverride(group.getKey(), tracks, 0, 0));
        }
        // With no checked track the renderer is disabled with an empty override list, so reopening
        // the dialog shows none of its tracks checked.
        options.isDisabled = overrides.isEmpty();
        options.overrides = overrides;
    }

    private static int rendererLabel(int rendererType) {
        return rendererType == C.TRACK_TYPE_VIDEO ? R.string.str_ctr_player_settings_track_video_renderer
                : rendererType == C.TRACK_TYPE_AUDIO ? R.string.str_ctr_player_settings_track_audio_renderer
                : R.string.str_ctr_player_settings_track_text_renderer;
    }
}
