/*
 * Work runs in a fixed order. prepare parses the manifest off the calling thread, stores the
 * result in the volatile period list, and posts onPrepared or onPrepareError back to the calling
 * looper. The per-period getters are meaningful only after onPrepared, because the list is empty
 * before then. Selection calls then fill each period's sorted map from stream key group index to
 * track indices, and getSelectedTrackKeys reads that map back. Renderer track types are read once
 * in the constructor and decide which manifest groups can be selected at all.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.StreaksSsManifestParser;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Loads the manifest of a stream, maps each period's track groups to the renderers' track types
 * and turns the tracks selected for the renderers into the stream keys to download.
 */
public class STRDownloadHelper {

    public static final String TAG = STRDownloadHelper.class.getSimpleName();

    /** Receives the outcome of prepare() on the looper that called it. */
    public interface Callback {
        void onPrepared(STRDownloadHelper helper);
        void onPrepareError(STRDownloadHelper helper, IOException e);
    }

    /** A period's track groups as mapped to the renderers, and the tracks selected from them. */
    private static final class PeriodTracks {
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        // Per renderer, the stream key group index of each of its track groups.
        final int[][] groupKeys;
        // Selected track indices by stream key group index.
        final Map<Integer, Set<Integer>> selected = new TreeMap<>();

        PeriodTracks(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int[][] groupKeys) {
            this.mappedTrackInfo = mappedTrackInfo;
            this.groupKeys = groupKeys;
        }
    }

    /**
     * One of C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS or C.TYPE_OTHER, fixed by the factory method. It
     * picks the parser in load and lets prepare skip parsing for C.TYPE_OTHER.
     */
    private final int type;
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    /**
     * The track type of each renderer, in renderer order. Every renderer index in this class
     * indexes this array, and an empty array means no group is ever mapped.
     */
    private final int[] rendererTrackTypes;
    private Callback callback;
    /**
     * Volatile so that a release made on another thread is seen when a posted callback runs. It
     * silences callbacks but does not stop a load already running.
     */
    private volatile boolean released;
    /**
     * The worker thread replaces this list rather than mutating it. The empty default makes
     * getPeriodCount return 0 and getSelectedTrackKeys return an empty list before a load
     * finishes, after a failed one, and always for progressive streams.
     */
    private volatile List<PeriodTracks> periods = Collections.emptyList();

    private STRDownloadHelper(int type, Uri uri, DataSource.Factory dataSourceFactory, RenderersFactory renderersFactory) {
        this.type = type;
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        // The renderers are created only to read their track types and are not kept. A null
        // factory, as forProgressive passes, gives zero renderers.
        Renderer[] renderers = renderersFactory == null
                ? new Renderer[0] : renderersFactory.createRenderers(new Handler(Util.getLooper()));
        rendererTrackTypes = new int[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            rendererTrackTypes[i] = renderers[i].getTrackType();
        }
    }

    public static STRDownloadHelper forDash(Context context, Uri uri, DataSource.Factory dataSourceFactory,
                                            RenderersFactory renderersFactory) {
        // Each factory method fixes the stream type, and load uses that type to choose the DASH,
        // HLS or SmoothStreaming parser.
        return new STRDownloadHelper(C.TYPE_DASH, uri, dataSourceFactory, renderersFactory);
    }

    public static STRDownloadHelper forSmoothStreaming(Context context, Uri uri, DataSource.Factory dataSourceFactory,
                                                       RenderersFactory renderersFactory) {
        return new STRDownloadHelper(C.TYPE_SS, uri, dataSourceFactory, renderersFactory);
    }

    public static STRDownloadHelper forHls(Context context, Uri uri, DataSource.Factory dataSourceFactory,
                                           RenderersFactory renderersFactory) {
        return new STRDownloadHelper(C.TYPE_HLS, uri, dataSourceFactory, renderersFactory);
    }

    /** A progressive stream is downloaded whole: it has no periods to select tracks from. */
    public static STRDownloadHelper forProgressive(Context context, Uri uri) {
        // With a null data source factory, load must never run. prepare's early branch for
        // C.TYPE_OTHER keeps it from running.
        return new STRDownloadHelper(C.TYPE_OTHER, uri, null, null);
    }

    public static DefaultTrackSelector.Parameters getDefaultTrackSelectorParameters(Context context) {
        // Forcing the highest bitrate makes addTrackSelection keep one track of a renderer's first
        // group, instead of all of them, whenever that renderer has no override.
        return new DefaultTrackSelector.Parameters().buildUpon().setForceHighestSupportedBitrate(true).build();
    }

    /** Loads the manifest on a worker thread; nothing is reported once the helper is released. */
    public void prepare(Callback callback) {
        this.callback = callback;
        // Util.getLooper returns the calling thread's looper, or else the main looper, so both
        // callbacks are delivered on that thread.
        Handler handler = new Handler(Util.getLooper());
        if (type == C.TYPE_OTHER) {
            // This is posted even though nothing is loaded, so onPrepared never runs inside
            // prepare itself.
            handler.post(() -> handleScheduledTask(this));
            return;
        }
        new Thread(() -> {
            try {
                // periods is assigned before the post, so when onPrepared runs the callback sees
                // the parsed periods.
                periods = load();
                handler.post(() -> handleScheduledTask(this));
            } catch (IOException e) {
                handler.post(() -> notifyError(this, e));
            } catch (RuntimeException e) {
                // Wrapping lets runtime exceptions thrown during parsing reach the same error
                // callback as I/O failures.
                handler.post(() -> notifyError(this, new IOException(e)));
            }
        }, TAG).start();
    }

    /** Reports a finished preparation. */
    public static void handleScheduledTask(STRDownloadHelper helper) {
        // The flag is checked when the posted task runs rather than when it was queued, so a
        // release between the end of the load and delivery still drops the callback.
        if (!helper.released) {
            helper.callback.onPrepared(helper);
        }
    }

    /** Reports a failed preparation. */
    public static void notifyError(STRDownloadHelper helper, IOException e) {
        if (!helper.released) {
            helper.callback.onPrepareError(helper, e);
        }
    }

    public void release() {
        // This does not stop the worker thread or clear periods; it only makes pending and later
        // callbacks be skipped.
        released = true;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public MappingTrackSelector.MappedTrackInfo getMappedTrackInfo(int periodIndex) {
        // Needs a finished load: before onPrepared, periods is empty and any index throws
        // IndexOutOfBoundsException.
        return periods.get(periodIndex).mappedTrackInfo;
    }

    public void clearTrackSelections(int periodIndex) {
        // Removes the selections for every group in that period, for all renderers at once,
        // because the map is keyed by stream group and not by renderer.
        periods.get(periodIndex).selected.clear();
    }

    /** Adds the tracks the parameters select for one renderer, once per override (or once with none). */
    public void addTrackSelectionForSingleRenderer(int periodIndex, int rendererIndex,
                                                   DefaultTrackSelector.Parameters parameters,
                                                   List<DefaultTrackSelector.SelectionOverride> overrides) {
        PeriodTracks period = periods.get(periodIndex);
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        // With no overrides, the parameters are used as given, so an override they already carry
        // for this renderer and its group array still applies. A null list throws.
        if (overrides.isEmpty()) {
            addTrackSelection(period, rendererIndex, builder.build());
        } else {
            TrackGroupArray trackGroups = period.mappedTrackInfo.getTrackGroups(rendererIndex);
            for (DefaultTrackSelector.SelectionOverride override : overrides) {
                // Setting an override for the same renderer and group array replaces the previous
                // one on the builder. Each pass therefore selects only that override's tracks, and
                // the shared set collects them all.
                builder.setSelectionOverride(rendererIndex, trackGroups, override);
                addTrackSelection(period, rendererIndex, builder.build());
            }
        }
    }

    /** The selected tracks of every period as (period, group, track) keys. */
    public List<StreamKey> getSelectedTrackKeys() {
        // The order is fixed: periods ascending, then group keys ascending from the TreeMap, then
        // tracks ascending from the TreeSet. For example, period 0 holding {1: {0, 2}, 3: {1}}
        // yields (0,1,0), (0,1,2) and (0,3,1). A track chosen twice appears only once.
        List<StreamKey> streamKeys = new ArrayList<>();
        for (int periodIndex = 0; periodIndex < periods.size(); periodIndex++) {
            for (Map.Entry<Integer, Set<Integer>> group : periods.get(periodIndex).selected.entrySet()) {
                for (int trackIndex : group.getValue()) {
                    streamKeys.add(new StreamKey(periodIndex, group.getKey(), trackIndex));
                }
            }
        }
        return streamKeys;
    }

    /**
     * The renderer's override, or else its first group: the highest-bitrate track when the
     * parameters force it, every track otherwise.
     */
    private static void addTrackSelection(PeriodTracks period, int rendererIndex, DefaultTrackSelector.Parameters parameters) {
        TrackGroupArray trackGroups = period.mappedTrackInfo.getTrackGroups(rendererIndex);
        // A renderer given no groups adds nothing, so no empty entry appears in the map.
        if (trackGroups.length == 0) {
            return;
        }
        // The lookup finds an override only if it was stored for this renderer with a group array
        // equal to this one.
        DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
        // groupIndex counts among this renderer's groups, not the manifest's, and groupKeys turns
        // it into the stream key group index. For example, if renderer 1 owns adaptation sets 1
        // and 2, groupIndex 1 maps to key 2.
        int groupIndex = override == null ? 0 : override.groupIndex;
        Set<Integer> selected = period.selected.get(period.groupKeys[rendererIndex][groupIndex]);
        // The set is created once per stream group and reused by later calls, so repeated
        // selections accumulate until clearTrackSelections.
        if (selected == null) {
            selected = new TreeSet<>();
            period.selected.put(period.groupKeys[rendererIndex][groupIndex], selected);
        }
        if (override != null) {
            // Override track indices are positions within that group. load built each group in
            // manifest order, so for DASH these indices equal representation indices.
            for (int track : override.tracks) {
                selected.add(track);
            }
            return;
        }
        // Without an override, only the renderer's first group is considered, so any other group
        // it owns needs an override to be selected.
        TrackGroup group = trackGroups.get(0);
        int highest = 0;
        // Example with forcing on and bitrates 800000, 2000000, 2000000 and 500000: the strict
        // comparison keeps the first maximum, so track 1 is added. With forcing off, all four
        // tracks are added. If every bitrate is equal, track 0 wins.
        for (int track = 0; track < group.length; track++) {
            if (!parameters.forceHighestSupportedBitrate) {
                selected.add(track);
            } else if (group.getFormat(track).bitrate > group.getFormat(highest).bitrate) {
                highest = track;
            }
        }
        if (parameters.forceHighestSupportedBitrate) {
            selected.add(highest);
        }
    }

    private List<PeriodTracks> load() throws IOException {
        // Opens a fresh data source on the manifest URI. The finally block below closes it whether
        // parsing returns or throws.
        DataSourceInputStream input = new DataSourceInputStream(dataSourceFactory.createDataSource(), new DataSpec(uri));
        try {
            List<PeriodTracks> loaded = new ArrayList<>();
            List<TrackGroup> groups = new ArrayList<>();
            List<Integer> types = new ArrayList<>();
            List<Integer> keys = new ArrayList<>();
            if (type == C.TYPE_DASH) {
                // Stream keys name a DASH track by its adaptation set and representation.
                DashManifest manifest = new DashManifestParser().parse(uri, input);
                for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
                    List<AdaptationSet> adaptationSets = manifest.getPeriod(periodIndex).adaptationSets;
                    for (int i = 0; i < adaptationSets.size(); i++) {
                        List<StreaksFormat> formats = new ArrayList<>();
                        for (Representation representation : adaptationSets.get(i).representations) {
                            formats.add(representation.format);
                        }
                        // Key i is the adaptation set's position in the period. It is kept even
                        // when earlier sets were skipped for having no representations, so keys
                        // still match the manifest.
                        addGroup(groups, types, keys, formats, adaptationSets.get(i).type, i);
                    }
                    loaded.add(mapToRenderers(groups, types, keys));
                    // The lists are cleared after each period so the next period starts fresh;
                    // mapToRenderers has already built its own arrays from them.
                    groups.clear();
                    types.clear();
                    keys.clear();
                }
                // Returning here keeps DASH from reaching the single-period add after the
                // branches, which would otherwise append an extra period.
                return loaded;
            } else if (type == C.TYPE_HLS) {
                // Stream keys name an HLS track by its kind (0 variant, 1 audio, 2 subtitle) and its
                // place among the master playlist's entries of that kind.
                HlsPlaylist playlist = new HlsPlaylistParser().parse(uri, input);
                List<StreaksFormat> variants = new ArrayList<>();
                if (playlist instanceof HlsMasterPlaylist) {
                    HlsMasterPlaylist master = (HlsMasterPlaylist) playlist;
                    for (HlsMasterPlaylist.Variant variant : master.variants) {
                        variants.add(variant.format);
                    }
                    // The variants group is typed as video whatever its content, so it is offered
                    // only when some renderer has the video track type.
                    addGroup(groups, types, keys, variants, C.TRACK_TYPE_VIDEO, 0);
                    addGroup(groups, types, keys, formats(master.audios), C.TRACK_TYPE_AUDIO, 1);
                    addGroup(groups, types, keys, formats(master.subtitles), C.TRACK_TYPE_TEXT, 2);
                } else {
                    // A media playlist is its own single variant.
                    variants.add(new StreaksFormat("0", null, null, null, StreaksFormat.NO_VALUE, null, StreaksFormat.NO_VALUE,
                            StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, StreaksFormat.NO_VALUE, 0, 0));
                    // The single format is built mostly from NO_VALUE fields. This gives the media
                    // playlist one group holding one track, reached as stream key (0, 0, 0) when a
                    // video renderer exists.
                    addGroup(groups, types, keys, variants, C.TRACK_TYPE_VIDEO, 0);
                }
            } else {
                // Stream keys name a SmoothStreaming track by its stream index and quality level.
                SsManifest manifest = new StreaksSsManifestParser().parse(uri, input);
                for (int i = 0; i < manifest.streamElements.length; i++) {
                    // Key i is the stream element's index. Elements with no formats are skipped,
                    // but later elements keep their own index.
                    addGroup(groups, types, keys, Arrays.asList(manifest.streamElements[i].formats),
                            manifest.streamElements[i].type, i);
                }
            }
            // HLS and SmoothStreaming always produce exactly one period. Every type other than
            // DASH and HLS is parsed as SmoothStreaming.
            loaded.add(mapToRenderers(groups, types, keys));
            return loaded;
        } finally {
            input.close();
        }
    }

    private static void addGroup(List<TrackGroup> groups, List<Integer> types, List<Integer> keys,
                                 List<StreaksFormat> formats, int trackType, int key) {
        // Empty format lists add nothing, so the three lists stay index-aligned and no renderer is
        // handed a group without tracks.
        if (!formats.isEmpty()) {
            groups.add(new TrackGroup(formats.toArray(new StreaksFormat[0])));
            types.add(trackType);
            keys.add(key);
        }
    }

    private static List<StreaksFormat> formats(List<HlsMasterPlaylist.Rendition> renditions) {
        List<StreaksFormat> formats = new ArrayList<>();
        for (HlsMasterPlaylist.Rendition rendition : renditions) {
            formats.add(rendition.format);
        }
        return formats;
    }

    /** Gives each group to the first renderer of its track type; groups no renderer plays are left out. */
    private PeriodTracks mapToRenderers(List<TrackGroup> groups, List<Integer> groupTypes, List<Integer> groupKeys) {
        TrackGroupArray[] rendererGroups = new TrackGroupArray[rendererTrackTypes.length];
        int[][] rendererGroupKeys = new int[rendererTrackTypes.length][];
        boolean[] mapped = new boolean[groups.size()];
        // Renderers claim groups in renderer order, and each group goes to only one renderer. If
        // two renderers share a type, the first takes every matching group and the second gets an
        // empty array. For example, renderer types [video, audio, text] with groups typed video,
        // audio, audio and text give keys [0], [1, 2] and [3].
        for (int rendererIndex = 0; rendererIndex < rendererTrackTypes.length; rendererIndex++) {
            List<TrackGroup> own = new ArrayList<>();
            List<Integer> ownKeys = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                if (!mapped[i] && groupTypes.get(i) == rendererTrackTypes[rendererIndex]) {
                    mapped[i] = true;
                    own.add(groups.get(i));
                    ownKeys.add(groupKeys.get(i));
                }
            }
            rendererGroups[rendererIndex] = new TrackGroupArray(own.toArray(new TrackGroup[0]));
            rendererGroupKeys[rendererIndex] = new int[ownKeys.size()];
            for (int i = 0; i < ownKeys.size(); i++) {
                rendererGroupKeys[rendererIndex][i] = ownKeys.get(i);
            }
        }
        return new PeriodTracks(new MappingTrackSelector.MappedTrackInfo(rendererTrackTypes, rendererGroups), rendererGroupKeys);
    }
}
