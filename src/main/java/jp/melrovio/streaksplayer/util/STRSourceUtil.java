package jp.melrovio.streaksplayer.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.model.KeySystems;
import jp.melrovio.streaksplayer.model.STRAdvertising;
import jp.melrovio.streaksplayer.model.STRDVRAd;
import jp.melrovio.streaksplayer.model.STRMetrics;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.platform.STRPlatform;

/**
 * Source 情報のパースを行うクラスです.
 * @hide
 */
public final class STRSourceUtil {

    private static final String LOG_TAG = STRSourceUtil.class.getSimpleName();

    private STRSourceUtil() {
    }

    /**
     * JSON から {@link ArrayList<STRSource>} を生成します.
     *
     * @param playInfo PlayInfo Object
     * @return {@link ArrayList<STRSource>}
     */
    @NonNull
    public static ArrayList<STRSource> parse(@NonNull JsonObject playInfo) {
        return parse(playInfo, null);
    }

    /**
     * JSON から {@link ArrayList<STRSource>} を生成します.
     *
     * platform 引数が null の場合は {@link #removeSTRSources(List, DrmType)}もしくは
     * {@link #sortSTRSources(List, DrmType)} を利用して SUPPORT FLAG を適用してください.
     * @param playInfo PlayInfo Object
     * @param platform The running platform.
     * @return {@link ArrayList<STRSource>}
     */
    @NonNull
    public static ArrayList<STRSource> parse(@NonNull JsonObject playInfo, @Nullable STRPlatform platform) {
        // sourcesキーがない不正なplayinfoの場合はsourcesを空とする
        if(playInfo.get("sources") == null || !(playInfo.get("sources") instanceof JsonArray)) {
            // A playinfo whose "sources" is missing or not a JSON array yields an empty list, so
            // callers never get null.
            return new ArrayList<>();
        }

        // Metrics, advertising, DVR ads and the EPG id are read once per playinfo and shared by
        // every source built below.
        STRMetrics metrics = MetricsParser.parse(playInfo.get("metrics"));
        STRAdvertising advertising = STRAdvertising.parse(playInfo.get("advertising"));
        List<STRDVRAd> dvrAds = STRDVRAd.parse(playInfo.get("ads"));
        String epgId = getAsString(playInfo, "epg_id");
        // This cast is safe only because the check above already confirmed "sources" is an array.
        JsonArray sources = playInfo.get("sources").getAsJsonArray();

        ArrayList<STRSource> list = new ArrayList<>();

        for (int i = 0; i < sources.size(); i++) {
            JsonElement jsonElement = sources.get(i);
            // Elements that are not JSON objects are skipped silently, so a mixed array keeps only
            // its object entries.
            if (jsonElement != null && jsonElement instanceof JsonObject) {
                JsonObject source = jsonElement.getAsJsonObject();
                String id = getAsString(source, "id");
                String url = getAsString(source, "src");
                String cdn = getAsString(source, "cdn");
                String policy = getAsString(source, "policy");
                DeliveryMethod deliveryMethod = getDeliveryMethod(getAsString(source, "type"));
                ArrayList<KeySystems> keySystems = KeySystemParser.parse(source.get("key_systems"));
                // The SSAI tracking type is an empty string, not null, when "ssai" is absent or
                // not an object; it is still null when "ssai" is an object without a string
                // "tracking_type".
                String ssaiTrackingType = source.get("ssai") != null && source.get("ssai") instanceof JsonObject
                        ? getAsString(source.get("ssai").getAsJsonObject(), "tracking_type")
                        : "";

                // A source needs both a string "src" and a "type" matching a known delivery
                // method; otherwise it is dropped without error.
                if (url != null && deliveryMethod != null) {
                    // One key system missing its DRM type or license URL discards the whole
                    // source, even if its other key systems are complete.
                    if (!keySystems.isEmpty() && !isValidKeySystems(keySystems)) {
                        // NOT-FIND[DRMタイプ]DRMタイプ、ライセンスURLのいずれかが未設定
                        continue;
                    }
                    // With a platform, each key system gets its own source here so every
                    // split source keeps all of its fields.
                    List<ArrayList<KeySystems>> keySystemSets = new ArrayList<>();
                    if (platform != null && keySystems.size() > 1) {
                        for (KeySystems keySystem : keySystems) {
                            ArrayList<KeySystems> convertedKeySystems = new ArrayList<>();
                            convertedKeySystems.add(keySystem);
                            keySystemSets.add(convertedKeySystems);
                        }
                    } else {
                        keySystemSets.add(keySystems);
                    }
                    for (ArrayList<KeySystems> keySystemSet : keySystemSets) {
                        STRSource strSource = new STRSource.Builder(url, deliveryMethod).keySystems(keySystemSet)
                                .cdn(cdn)
                                .id(id)
                                .metrics(metrics)
                                .playbackPolicy(policy)
                                .ssaiTrackingType(ssaiTrackingType)
                                .advertising(advertising)
                                .dvrAds(dvrAds)
                                .epg(epgId)
                                .build();
                        // Sources keep the order of the JSON array; only the platform step below may
                        // reorder or remove them.
                        list.add(strSource);
                    }
                }
            }
        }

        // If it is specified platform, reorder the source.
        if (platform != null) {
            // With no platform, the list is returned unsplit and unfiltered, and callers must call
            // removeSTRSources or sortSTRSources themselves.
            list = convertSTRSources(list, platform);
        }

        return list;
    }

    /**
     * Returns null for a missing key, a JSON null, an object or an array; only primitive values
     * are turned into strings.
     */
    private static String getAsString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element == null || !(element instanceof JsonPrimitive) ? null : element.getAsString();
    }

    /**
     * Matching is exact and case sensitive against each delivery method name; a null or unknown
     * name gives null.
     */
    private static DeliveryMethod getDeliveryMethod(String methodName) {
        if (methodName == null) {
            return null;
        }

        for (DeliveryMethod deliveryMethod : DeliveryMethod.values()) {
            if (methodName.equals(deliveryMethod.getDeliveryMethodName())) {
                return deliveryMethod;
            }
        }

        return null;
    }

    /**
     * An empty list counts as valid, but parse only calls this when at least one key system
     * exists.
     */
    private static boolean isValidKeySystems(ArrayList<KeySystems> keySystems) {
        for (KeySystems keySystem : keySystems) {
            if (keySystem.getDrmType() == null || keySystem.getLicenseUrl() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * KeySystems ごとに分割した上で、指定された DRM タイプの STRSource を削除した <code>ArrayList<STRSource></code> を返却する。
     *
     * @param list 対象のリスト
     * @param unsupportedDrm 削除したいDRMタイプ
     * @return 削除処理後のリスト
     */
    public static ArrayList<STRSource> removeSTRSources(@NonNull List<STRSource> list, DrmType unsupportedDrm) {
        // Sources with several key systems are split into one source per key system before the
        // removal.
        return convertSTRSources(list, unsupportedDrm, false);
    }

    /**
     * KeySystems ごとに分割した上で、指定された DRM タイプの STRSource を後ろに並び替えた <code>ArrayList<STRSource></code> を返却する。
     *
     * @param list 対象のリスト
     * @param unsupportedDrm 後ろに並び替えたいDRMタイプ
     * @return 並び替え処理後のリスト
     */
    public static ArrayList<STRSource> sortSTRSources(@NonNull List<STRSource> list, DrmType unsupportedDrm) {
        return convertSTRSources(list, unsupportedDrm, true);
    }

    /**
     * 実行中のプラットフォームに合わせて STRSource を並び替え、もしくは削除する
     *
     * @return 処理後のリスト
     */
    public static ArrayList<STRSource> convertSTRSources(@NonNull List<STRSource> list, @NonNull STRPlatform platform) {

        //NOTE
        // KeySystems が 2つ以上設定された STRSource についての処理です。
        // KeySystems が2つ以上 入った STRSourceを KeySystems 1つのSTRSourceに分割して利用します。
        // KeySystemの順序を標準としてSoucesの並び替えを行うので、
        // リファクタリング時はKeySystemsの順番を変更しないように注意してください。
        ArrayList<STRSource> convertedList = new ArrayList<>();
        // A source with N key systems becomes N single-key-system sources in their original order,
        // so the key system order sets the playback preference. Sources with at most one key
        // system are kept as they are; split copies keep every other field of their source.
        for (STRSource source : list) {
            ArrayList<KeySystems> keySystems = source.getKeySystem();
            if(keySystems != null && keySystems.size() > 1){
                for(KeySystems keySystem :keySystems){
                    ArrayList<KeySystems>  convertedKeySystems = new ArrayList<>();
                    convertedKeySystems.add(keySystem);
                    convertedList.add(copyWithKeySystems(source, convertedKeySystems));
                }
            }else{
                convertedList.add(source);
            }
        }

        // PlayReady capable: keep everything and move the non-recommended DRM to the end.
        // Otherwise PlayReady sources are dropped and the others keep their order.
        if (platform.isSupportedDrm(DrmType.PLAY_READY)) {
            // If WideVine is recommended, move PlayReady DRM sources to the end
             if (platform.getRecommendedDrm().equals(DrmType.WIDE_VINE)) {
                 sort(convertedList, DrmType.PLAY_READY);
             } else {
                 // Otherwise WideVine DRM sources move to the end
                 sort(convertedList, DrmType.WIDE_VINE);
             }
        } else {
            // If PlayReady is not supported, delete PlayReady DRM sources.
            remove(convertedList, DrmType.PLAY_READY);
        }

        return convertedList;
    }

    /**
     * 指定されたDRMタイプの STRSource を並び替え、もしくは削除します
     * @param list 対象のリスト
     * @param unsupportedDrm 対象のDRMタイプ
     * @param sortFlag true の場合は後ろに並び替え、false の場合は削除
     * @return 処理後のリスト
     */
    private static ArrayList<STRSource> convertSTRSources(@NonNull List<STRSource> list, DrmType unsupportedDrm, boolean sortFlag) {
        //NOTE
        // KeySystems が 2つ以上設定された STRSource についての処理です。
        // KeySystems が2つ以上 入った STRSourceを KeySystems 1つのSTRSourceに分割して利用します。
        // KeySystemの順序を標準としてSoucesの並び替えを行うので、
        // リファクタリング時はKeySystemの順番を変更しないように注意してください。
        ArrayList<STRSource> convertedList = new ArrayList<>();
        // Same split as the platform overload.
        for (STRSource source : list) {
            ArrayList<KeySystems> keySystems = source.getKeySystem();
            if(keySystems != null && keySystems.size() > 1){
                for(KeySystems keySystem :keySystems){
                    ArrayList<KeySystems>  convertedKeySystems = new ArrayList<>();
                    convertedKeySystems.add(keySystem);
                    convertedList.add(copyWithKeySystems(source, convertedKeySystems));
                }
            }else{
                convertedList.add(source);
            }
        }

        // 並び替え、もしくは削除
        if (sortFlag) {
            sort(convertedList, unsupportedDrm);
        } else {
            remove(convertedList, unsupportedDrm);
        }


        return convertedList;
    }

    /** A copy of the source with the given key systems in place of its own. */
    private static STRSource copyWithKeySystems(STRSource source, ArrayList<KeySystems> keySystems) {
        return new STRSource.Builder(source.getVideoUrl(), source.getDeliveryMethod()).keySystems(keySystems)
                .cdn(source.getCdn())
                .id(source.getSourceId())
                .metrics(source.getMetrics())
                .playbackPolicy(source.getPlaybackPolicy())
                .ssaiTrackingType(source.getSsaiTrackingType())
                .advertising(source.getAdvertising())
                .dvrAds(source.getDvrAds())
                .epg(source.getEpg())
                .securityLevel(source.getSecurityLevel())
                .build();
    }

    /**
     * 指定されたドラムタイプを含むSourceを、後ろに並び替える
     * @param list 対象のリスト
     * @param unsupportedDrm 後ろに並び替えたいドラムタイプ
     * @hide
     */
    private static void sort(ArrayList<STRSource> list, DrmType unsupportedDrm){
        // Collected items go to the end in their current relative order, so the move is stable for
        // both groups.
        ArrayList<STRSource> temp = new ArrayList<>();

        for (STRSource source : list) {
            if (source.getDrmType() == unsupportedDrm) {
                temp.add(source);
            }
        }

        // removeAll relies on equals; if two sources compare equal, both are removed but only the
        // collected copies are added back.
        list.removeAll(temp); // targetと同じ要素を削除
        list.addAll(temp);
    }

    /**
     * 指定されたドラムタイプを含むSourceを削除
     * @param list 対象のリスト
     * @param unsupportedDrm 削除したいドラムタイプ
     * @hide
     */
    private static void remove(ArrayList<STRSource> list, DrmType unsupportedDrm){
        // Removal goes through the iterator so the list can be changed while it is traversed
        // without a ConcurrentModificationException.
        Iterator<STRSource> it = list.iterator();;
        while (it.hasNext()) {
            STRSource source = it.next();
            if (source.getDrmType() == unsupportedDrm) {
                it.remove();
            }
        }
    }

    private static String toString(List<STRSource> list) {
        StringBuilder b = new StringBuilder("STRSources[");
        for (int i = 0; i < list.size(); i++) {
            STRSource strSource = list.get(i);
            StringBuilder c = new StringBuilder();
            c.append("KeySystems[");
            // Assumes every source has a non-null key system list; a source built without key
            // systems would fail here if getKeySystem returns null.
            for (int k = 0; k < strSource.getKeySystem().size(); k++) {
                KeySystems keySystems = strSource.getKeySystem().get(k);
                if (keySystems == null) {
                    continue;
                }

                c.append("KeySystem{")
                        .append("drmType=")
                        .append(keySystems.getDrmType() == null ? "INVALID" : keySystems.getDrmType().getDrmTypeName())
                        .append("}");

                if (k < strSource.getKeySystem().size() - 1) {
                    c.append(", ");
                }
            }
            c.append("]");

            String url = strSource.getVideoUrl();
            // Shows at most the last part of the URL: for a 30-char URL the substring covers
            // indices 10 to 28, and the last character is dropped.
            int length = url.length();
            b.append("STRSource{")
                    .append("videoUrl=")
                    .append(url.substring(length > 20 ? length - 20 : 0, length - 1))
                    .append("\u301c")
                    .append(", deliveryMethod=")
                    .append(strSource.getDeliveryMethod())
                    .append(", keySystems=")
                    .append(c.toString())
                    .append("}");

            if (i < list.size() - 1) {
                b.append(", ");
            }
        }
        b.append("]");

        return b.toString();
    }
}
