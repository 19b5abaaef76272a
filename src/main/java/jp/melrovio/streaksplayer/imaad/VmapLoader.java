/*
 * Holds the VMAP URL and the parsed VMAP for one load, and fans results out to registered
 * listeners. VmapCallback fills vmap, calls buildAdTagMap to group ad tag URIs by break time, then
 * calls notifyListeners or notifyError. Both of these iterate a copy-on-write list, so listeners
 * may be added or removed during a notification.
 */
package jp.melrovio.streaksplayer.imaad;

import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdSource;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;

import okhttp3.OkHttpClient;

/**
 * VMAP読み込み管理クラス
 */
public class VmapLoader {

    public String vmapUrl;

    public VMAP vmap;

    // 登録されたコールバック
    public final CopyOnWriteArrayList<VmapListener> listeners = new CopyOnWriteArrayList<VmapListener>();

    // VMAP取得の終了の通知用インターフェース
    public interface VmapListener {
        void onVmapLoaded(VMAP vmap, SortedMap<Float, List<String>> adTagMap);

        void onError(Exception error);
    }

    /**
     * コンストラクタ
     */
    public VmapLoader(OkHttpClient okHttpClient) {
        // Replaces the static client used by every VmapHttp request, not just those for this
        // loader. A null argument makes VmapHttp build its default client on the next fetch.
        VmapHttp.client = okHttpClient;
    }

    public static void notifyListeners(VmapLoader vmapLoader, VMAP vmap, SortedMap<Float, List<String>> adTagMap) {
        Arrays.toString(adTagMap.keySet().toArray(new Float[0]));

        for(VmapListener listener : vmapLoader.listeners) {
            if(listener == null) {
                continue;
            }
            listener.onVmapLoaded(vmap, adTagMap);
        }
    }

    /**
     * 広告設定用マップの構成
     * KEY:広告を表示するビデオ時間(float)
     * VALUE：表示する広告タグURIのリスト
     */
    public static SortedMap<Float, List<String>> buildAdTagMap(VmapLoader vmapLoader) {
        if(vmapLoader.vmap == null || vmapLoader.vmap.playlist == null) {
            return null;
        }

        // The map is sorted in time order with the end breaks (key -1) last.
        SortedMap<Float, List<String>> map = new TreeMap<Float, List<String>>(
                (a, b) -> a == -1f ? (b == -1f ? 0 : 1) : b == -1f ? -1 : Float.compare(a, b));

        // 広告の表示時間をキーとしたアレイを作成
        for(AdBreak adBreak : vmapLoader.vmap.playlist) {
            // Start breaks keep 0, so they share the 0 key with any break whose time resolves to
            // zero seconds.
            int time = 0;
            // 終了時の広告の場合マイナスにする
            if(adBreak.timeOffset.isEnd()) {
                // isEnd is also true for an offset of 100%, so such a break is grouped with the
                // end breaks under key -1.
                time = -1;
            } else if(!adBreak.timeOffset.isStart()) {
                time = adBreak.timeOffset.getSecond(-1);
                if(time < 0) {
                    // 表示時間が設定されていない広告はここではセットされない
                    continue;
                }
            }

            // Breaks without an ad source, or with an empty ad tag URI, add nothing, so a playlist
            // made only of such breaks yields an empty map.
            if(adBreak.adSource != null && !TextUtils.isEmpty(adBreak.adSource.adTagURI)) {
                float key = (float)time;

                // Breaks at the same time share one list in playlist order; for example, two
                // breaks at 00:00:30 give key 30.0 with two URIs.
                List<String> adTagURIs = map.get(key);
                if(adTagURIs == null) {
                    adTagURIs = new ArrayList<String>();
                    map.put(key, adTagURIs);
                }


                adTagURIs.add(adBreak.adSource.adTagURI);
            }
        }

        return map;
    }

    /**
     * 登録されたリスナーにエラーを通知します。
     */
    public final void notifyError(Exception error) {
        for(VmapListener listener : listeners) {
            if(listener == null) {
                continue;
            }
            listener.onError(error);
        }
    }
}
