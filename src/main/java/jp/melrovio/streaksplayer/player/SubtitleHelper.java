package jp.melrovio.streaksplayer.player;

import android.text.TextUtils;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Locale;

/**
 * Lists and selects text tracks through the track selector's mapped track info.
 */
public class SubtitleHelper {

    //region Subtitle methods
    public DefaultTrackSelector trackSelector;

    public SubtitleHelper(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /**
     * Trackを選択
     *
     * @param rendererIndex
     *            MappedTrackInfoのindex
     * @param groupIndex
     *            選択するTrackGroupのindex
     * @param trackIndex
     *            選択する個別trackのindex
     */
    public void setTextSelectionOverride(int rendererIndex, int groupIndex, int trackIndex) {
        // Selecting a track always re-enables the renderer, since disabled is passed as false.
        applyTextSelection(rendererIndex, false, groupIndex, trackIndex);
    }

    /**
     * Track選択をクリア
     *
     * @param rendererIndex
     *            MappedTrackInfoのindex
     */
    public void clearTextSelection(int rendererIndex) {
        // Clears the override but leaves the renderer enabled, so the selector chooses the track
        // itself.
        applyTextSelection(rendererIndex, false, -1, -1);
    }

    /**
     * レンダラーを無効化
     *
     * @param rendererIndex
     *            MappedTrackInfoのindex
     */
    public void setTextRendererDisable(int rendererIndex) {
        applyTextSelection(rendererIndex, true, -1, -1);
    }

    /**
     * Trackの選択を適用
     *
     * @param rendererIndex
     *            MappedTrackInfoのindex
     * @param disabled
     *            レンダラーを無効化するか
     * @param groupIndex
     *            選択するTrackGroupのindex
     * @param trackIndex
     *            選択する個別trackのindex
     */
    public final void applyTextSelection(int rendererIndex, boolean disabled, int groupIndex, int trackIndex) {
        // Nothing is applied until the selector has mapped track info, i.e. before tracks are
        // known.
        MappingTrackSelector.MappedTrackInfo mappedInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedInfo == null) {
            return;
        }
        // A group and track index both non-negative means an explicit choice; any negative index
        // takes the clear or disable path.
        if (groupIndex >= 0 && trackIndex >= 0) {
            // 指定TrackのTrackSelectionOverridesを追加
            // レンダラーを有効化
            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            builder.setRendererDisabled(rendererIndex, false);
            // The renderer is enabled and applied first, and the override is built and applied as
            // a second step.
            trackSelector.setParameters(builder);
            // 選択のオーバーライドを設定
            builder = trackSelector.getParameters().buildUpon();
            builder.setSelectionOverride(
                    rendererIndex,
                    mappedInfo.getTrackGroups(rendererIndex),
                    new DefaultTrackSelector.SelectionOverride(groupIndex, new int[]{trackIndex}, 2, 0));
            trackSelector.setParameters(builder);
        } else {
            // レンダラーの無効化指定
            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            builder.setRendererDisabled(rendererIndex, disabled);
            trackSelector.setParameters(builder);
            // TrackSelectionOverrideの削除
            builder = trackSelector.buildUponParameters();
            // Removes any override for the renderer so an earlier explicit choice does not survive
            // a clear.
            builder.clearSelectionOverrides(rendererIndex);
            trackSelector.setParameters(builder);
        }
    }

    /**
     * 選択可能なText Trackのリストを取得
     *
     * @param rendererIndex
     *            MappedTrackInfoのindex
     * @return 二次元配列: [TrackGroup][Trackのラベル]
     */
    public String[][] getTextTracks(int rendererIndex) {
        if (trackSelector == null) {
            return null;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return null;
        }

        // Only negative indexes are rejected; an index past the renderer count still throws.
        if (rendererIndex < 0) {
            return null;
        }
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);

        String[][] langTrackLabels = new String[trackGroups.length][];
        for (int j = 0; j < trackGroups.length; j++) {
            TrackGroup trackGroup = trackGroups.get(j);

            langTrackLabels[j] = new String[trackGroup.length];
            for (int k = 0; k < trackGroup.length; k++) {
                StreaksFormat format = trackGroup.getFormat(k);
                String language = "";
                String trackName = "";
                // Video and audio tracks get no label parts and end up as "unknown".
                if (MimeTypes.isVideo(format.sampleMimeType) || MimeTypes.isAudio(format.sampleMimeType)) {
                    // ビデオ または オーディオ
                } else {
                    // The undetermined language code "und" is treated as no language.
                    language = !TextUtils.isEmpty(format.language) && !"und".equals(format.language) ? format.language : "";
                    trackName = format.bitrate == -1 ? ""
                            : String.format(Locale.US, "%.2fMbit", format.bitrate / 1000000f);
                    language = joinNonEmpty(language, trackName);
                    trackName = format.id == null ? "" : "id:" + format.id;
                    language = joinNonEmpty(language, trackName);
                    trackName = format.sampleMimeType == null ? "" : format.sampleMimeType;
                    language = joinNonEmpty(language, trackName);
                }
                // Every track gets a label; one with no usable fields is shown as "unknown".
                langTrackLabels[j][k] = language.length() == 0 ? "unknown" : language;
            }
        }
        return langTrackLabels;
    }

    /**
     * Joins non-empty parts with ", "; despite its name the first argument is the text built so
     * far. Example: "en" and "id:3" give "en, id:3".
     */
    public static String joinNonEmpty(String separator, String part) {
        if (separator.length() == 0) {
            separator = part;
        } else if (part.length() != 0) {
            separator += ", " + part;
        }
        return separator;
    }
    //endregion

}
