/*
 * Starts VMAP loading and passes the result to the registered AdLoadCallbacks. load stores the
 * progress provider in the owned AdManager, registers this controller once with the VmapLoader,
 * then either reports an empty URL at once or fetches the VMAP over HTTP. On success, while the
 * manager is still active, it builds a new AdScheduler that calls back into the manager through
 * AdCallbackAdapter, and it hands the VMAP and ad groups to each listener. On failure it wraps the
 * exception in an IMA LOAD error.
 */
package jp.melrovio.streaksplayer.imaad;

import android.text.TextUtils;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;

public class AdLoadController implements VmapLoader.VmapListener {
    public final AdManager manager = new AdManager();
    public void load(VmapLoader consumerVmapLoader, ContentProgressProvider provider) {
        manager.progressProvider = provider;
        // addIfAbsent keeps repeated load calls from registering this controller twice and
        // receiving duplicate results.
        consumerVmapLoader.listeners.addIfAbsent(this);
        final String vmapUrl = consumerVmapLoader.vmapUrl;
        if (TextUtils.isEmpty(vmapUrl)) {
            consumerVmapLoader.notifyError(new IllegalStateException("対象のURLが空です"));
        } else {
            VmapHttp.fetch(vmapUrl, new VmapCallback(consumerVmapLoader));
        }
    }

    @Override
    public void onVmapLoaded(VMAP vmap, SortedMap<Float, List<String>> adGroups) {
        final AdManager manager = this.manager;
        // After manager.release() sets active to false, a late VMAP response creates no scheduler,
        // but listeners are still notified.
        if (manager.active) {
            // The same map instance goes to both the scheduler and AdLoadResult, so
            // AdScheduler.release() clearing it also empties result.adGroups.
            manager.scheduler = new AdScheduler(adGroups);
            manager.scheduler.callback = new AdCallbackAdapter(manager);
        }
        final AdLoadResult result
                = new AdLoadResult(vmap, adGroups);
        // CopyOnWriteArrayList iterates over a snapshot, so a callback may add or remove listeners
        // during dispatch without a ConcurrentModificationException.
        for (AdLoadCallback cb : listeners) {
            if (null == cb) continue;
            cb.onSucceed(result);
        }
    }

    public final CopyOnWriteArrayList<AdLoadCallback> listeners
            = new CopyOnWriteArrayList<>();

    @Override
    public void onError(Exception e ) {
        final AdError error = new AdError(AdError.AdErrorType.LOAD,
                AdError.AdErrorCode.FAILED_TO_REQUEST_ADS,
                "初期化失敗");
        final AdErrorEventImpl errorEvent = new AdErrorEventImpl(error, e);
        for (AdLoadCallback cb : listeners) {
            cb.onFailure(errorEvent);
        }
    }

    public static class AdLoadResult {
        public VMAP vmap;
        public SortedMap<Float, List<String>> adGroups;
        public List<Float> positions;

        public AdLoadResult(VMAP vmap, SortedMap<Float, List<String>> adGroups) {
            this.vmap = vmap;
            this.adGroups = adGroups;
            if (null != adGroups) {
                // Copies the keys in the sorted map's order. A null map leaves positions null.
                this.positions = new ArrayList<>(adGroups.keySet());
                adGroups.size();
            }
        }
    }

    public interface AdLoadCallback {
        void onSucceed(AdLoadResult result);

        void onFailure(  AdErrorEventImpl error);
    }
}
