/*
 * Shows a track-selection dialog for content that is about to be downloaded and reports the chosen
 * stream keys through a callback. toggleDownload() picks a STRDownloadHelper by the URI's inferred
 * content type and wraps it in a StartDownloadDialogHelper, whose constructor starts preparing the
 * helper. When preparation finishes, onPrepared builds the dialog from the first period's mapped
 * track info. A click on the dialog applies those choices to every period and passes the converted
 * keys to the callback. The helper is released on dismiss, when there is nothing to select, or
 * when a new toggleDownload() replaces it.
 */
package jp.melrovio.streaksplayer.download;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.mibenex.memberapp.store.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.trackselection.TrackSelectionDialog;
import jp.melrovio.streaksplayer.util.STRUtil;

public class STRDownloadTrackSelector {

    public static final String TAG = STRDownloadTrackSelector.class.getSimpleName();

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final DefaultTrackSelector.Parameters trackSelectorParameters;

    private StartDownloadDialogHelper startDownloadDialogHelper;
    private TrackSelectorCallback callback;

    public STRDownloadTrackSelector(Context context , DataSource.Factory dataSourceFactory) {
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        // The default parameters are read once; they set each renderer's initial disabled state
        // and override in the dialog, and they are used again when selections are applied.
        trackSelectorParameters = STRDownloadHelper.getDefaultTrackSelectorParameters(context);
    }
    public void setCallback(STRDownloadTrackSelector.TrackSelectorCallback callback) {
        this.callback = callback;
    }
    public void removeCallback() {
        callback = null;
    }

    public void toggleDownload(
            FragmentManager fragmentManager, String contentId,  Uri uri, RenderersFactory renderersFactory) {
        // Releasing the previous helper also dismisses its dialog, so only one pending preparation
        // or dialog exists at a time.
        if (startDownloadDialogHelper != null) {
            startDownloadDialogHelper.release();
        }
        startDownloadDialogHelper =
                new StartDownloadDialogHelper(
                        fragmentManager, getDownloadHelper(uri, null,  renderersFactory),contentId);
    }
    private STRDownloadHelper getDownloadHelper(Uri uri, String extension,
                                                  RenderersFactory renderersFactory) {
        // With no extension, the type comes from the URI alone, and the values follow ExoPlayer's
        // C.TYPE_*: for example, a path ending in .mpd gives 0 (DASH) and one ending in .m3u8
        // gives 2 (HLS); any other value throws.
        int type = Util.inferContentType(uri, extension);
        switch (type){
            case 0:
                return STRDownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory);
            case 1:
                return STRDownloadHelper
                        .forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory);
            case 2:
                return STRDownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory);
            case 3:
                return STRDownloadHelper.forProgressive(context, uri);
        default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    public final class StartDownloadDialogHelper
            implements STRDownloadHelper.Callback,
            DialogInterface.OnClickListener,
            DialogInterface.OnDismissListener {
        private final FragmentManager fragmentManager;
        private final STRDownloadHelper downloadHelper;
        private final String name;
        private TrackSelectionDialog trackSelectionDialog;
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

        public StartDownloadDialogHelper(
                FragmentManager fragmentManager, STRDownloadHelper downloadHelper, String name) {
            this.fragmentManager = fragmentManager;
            this.downloadHelper = downloadHelper;
            this.name = name;
            // Preparation starts here, so onPrepared or onPrepareError can run after the
            // constructor returns.
            downloadHelper.prepare(this);
        }

        public void release() {
            downloadHelper.release();
            if (trackSelectionDialog != null) {
                trackSelectionDialog.dismiss();
            }
        }

        // Prepare callbacks.

        @Override
        public void onPrepared(STRDownloadHelper helper) {
            // No periods: there is nothing to select.
            if (helper.getPeriodCount() == 0) {
                // With no periods there is nothing to show; the helper is released and the
                // callback gets an empty key list.
                downloadHelper.release();
                if (callback != null) {
                    callback.onTrackSelected(Collections.emptyList());
                }
                return;
            }

            // Get the mapped track information for the first period in order to show a track selection
            // dialog.
            mappedTrackInfo = downloadHelper.getMappedTrackInfo(/* periodIndex= */ 0);
            int initValue = TrackSelectionDialog.INIT_VALUE;
            boolean hasSupportedRenderer = false;
            // Checks for at least one supported renderer before building anything, so an empty
            // dialog is never shown.
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                if (TrackSelectionDialog.isRendererSupported(mappedTrackInfo, i)) {
                    hasSupportedRenderer = true;
                    break;
                }
            }

            if (!hasSupportedRenderer) {
                if (callback != null) {
                    callback.onTrackSelected(Collections.emptyList());
                }
                downloadHelper.release();
                return;
            }

            TrackSelectionDialog dialog = new TrackSelectionDialog();
            dialog.titleId = R.string.str_track_selection_title;
            dialog.onClickListener = this;
            dialog.onDismissListener = this;
            // Options are stored under the renderer index, so onClick can look up each renderer by
            // the same index; unsupported renderers get no entry.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                if (TrackSelectionDialog.isRendererSupported(mappedTrackInfo, rendererIndex)) {
                    int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    TrackSelectionDialog.RendererOptions options = new TrackSelectionDialog.RendererOptions();
                    boolean isDisabled = trackSelectorParameters.getRendererDisabled(rendererIndex);
                    DefaultTrackSelector.SelectionOverride override = trackSelectorParameters.getSelectionOverride(rendererIndex, trackGroups);
                    options.mappedTrackInfo = mappedTrackInfo;
                    options.rendererIndex = rendererIndex;
                    options.isDisabled = isDisabled;
                    // At most one override is kept, matching allowMultipleOverrides = false.
                    options.overrides = override == null
                            ? Collections.emptyList()
                            : Collections.singletonList(override);
                    options.allowMultipleOverrides = false;
                    options.allowAdaptiveSelections = true;
                    dialog.rendererOptions.put(rendererIndex, options);
                    dialog.rendererTypes.add(Integer.valueOf(rendererType));
                }
            }
            trackSelectionDialog = dialog;
            trackSelectionDialog.show(fragmentManager, /* tag= */ null);
        }

        /**
         * On a preparation error, neither callback method is called and no dialog is shown.
         */
        @Override
        public void onPrepareError(STRDownloadHelper helper, IOException e) {
            // Errors are ignored.
        }

        // DialogInterface.OnClickListener

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Every period is cleared and refilled with the first period's dialog options; a
            // renderer with no options counts as enabled and is added with an empty override list.
            for (int periodIndex = 0; periodIndex < downloadHelper.getPeriodCount(); periodIndex++) {
                downloadHelper.clearTrackSelections(periodIndex);
                for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                    TrackSelectionDialog.RendererOptions option = trackSelectionDialog.rendererOptions.get(rendererIndex);
                    boolean isDisabled = option != null && option.isDisabled;
                    if (!isDisabled) {
                        downloadHelper.addTrackSelectionForSingleRenderer(
                                periodIndex,
                                rendererIndex,
                                trackSelectorParameters,
                                trackSelectionDialog.rendererOptions.get(rendererIndex) == null
                                        ? Collections.emptyList()
                                        : trackSelectionDialog.rendererOptions.get(rendererIndex).overrides);
                    }
                }
            }
            List<com.google.android.exoplayer2.offline.StreamKey> streamKeys = downloadHelper.getSelectedTrackKeys();
            // If no track is left selected, allSelectionCleared is called instead of passing an
            // empty list to onTrackSelected.
            if (streamKeys.isEmpty()) {
                if (callback != null) {
                    callback.allSelectionCleared();
                }
                return;
            }

            if (callback != null) {
                callback.onTrackSelected(STRUtil.convertStreamKeys(streamKeys));
            }

        }

        // DialogInterface.OnDismissListener

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // Dropping the dialog reference keeps a later release() from dismissing it a second
            // time.
            trackSelectionDialog = null;
            downloadHelper.release();
        }
    }
    public interface TrackSelectorCallback {
        void onTrackSelected(List<STRStreamKey> streamKeys);
        void allSelectionCleared();
    }
}
