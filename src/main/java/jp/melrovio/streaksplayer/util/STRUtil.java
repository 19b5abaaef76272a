/*
 * Static helpers used across the player. They copy track groups, selection overrides and stream
 * keys between the ExoPlayer types and the STR model types. They query the Widevine DRM framework
 * for its security and HDCP properties, and tell Android TV from Fire TV when building the user
 * agent. They also decide whether a playback error can be retried, and handle MD5 hashing, joining
 * and recursive file deletion. Each DRM query opens its own FrameworkMediaDrm and releases it in a
 * finally block, so callers need no setup and no particular call order.
 */
package jp.melrovio.streaksplayer.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.StreaksUnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.StreaksFileDataSource;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.download.STRStreamKey;
import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRSelectionOverride;
import jp.melrovio.streaksplayer.model.STRTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

/**
 * 汎用的なユーティリティークラスです。
 * 一定の標準環境で動作すると思われるものは基本的にはこのクラスにお任せします。
 * @hide
 */
public class STRUtil implements Serializable {
    public static final String TAG = "DeviceTypeRuntimeCheck";

    /**
     * {@link Build.VERSION#SDK_INT} ですが、API 25 の O プレビュービルドは 26 として扱います。
     */
    public static final int SDK_INT =
            (Build.VERSION.SDK_INT == 25 && Build.VERSION.CODENAME.charAt(0) == 'O') ? 26 : Build.VERSION.SDK_INT;

    /**
     * Wraps each format of the group in an STRFormat, in index order, so format i of the result
     * matches format i of the input. An empty group yields an STRTrackGroup backed by a
     * zero-length array.
     */
    public static STRTrackGroup convertTrackGroup(TrackGroup trackGroup) {
        ArrayList<STRFormat> strFormatsList = new ArrayList<>();
        for (int i = 0; i < trackGroup.length; i++) {
            StreaksFormat format = trackGroup.getFormat(i);
            STRFormat strFormat = new STRFormat(format);
            strFormatsList.add(strFormat);
        }
        STRFormat[] strFormats = strFormatsList.toArray(new STRFormat[0]);
        STRTrackGroup strTrackGroup = new STRTrackGroup(strFormats);
        return strTrackGroup;
    }

    /**
     * A null array returns null. Otherwise each group goes through convertTrackGroup in order, so
     * group t of the result corresponds to group t of the input, and an empty array gives an empty
     * STRTrackGroupArray.
     */
    public static STRTrackGroupArray convertTrackGroupArray(TrackGroupArray trackGroupArray) {
        if (trackGroupArray == null) {
            return null;
        }
        ArrayList<STRTrackGroup> trackGroups = new ArrayList<>();
        for (int t = 0; t < trackGroupArray.length; t++) {
            TrackGroup trackGroup = trackGroupArray.get(t);
            STRTrackGroup tmpTrackGroup = convertTrackGroup(trackGroup);
            trackGroups.add(tmpTrackGroup);
        }
        STRTrackGroupArray strTrackGroupArray = new STRTrackGroupArray(trackGroups.toArray(new STRTrackGroup[0]));

        return strTrackGroupArray;
    }

    /**
     * Opens a Widevine FrameworkMediaDrm only to read its "maxHdcpLevel" property, and releases it
     * in finally. Any exception while creating the DRM or reading the property is swallowed and
     * leaves the result null, so callers must treat null as unknown.
     */
    public static String getHdcpLevel(){
        String hdcpLevel = null;
        FrameworkMediaDrm drm = null;
        try {
            drm =  FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            hdcpLevel = drm.getPropertyString("maxHdcpLevel");
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (drm != null) {
                drm.release();
            }
        }
        return hdcpLevel;
    }

    /**
     * Follows the same pattern as getHdcpLevel but reads "securityLevel". A null result means the
     * DRM could not be created or the property read failed.
     */
    public static String getWidevineSecurityLevel(){
        String securityLevel = null;
        FrameworkMediaDrm drm = null;
        try {
            drm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            securityLevel =  drm.getPropertyString("securityLevel");
        } catch (Exception e) {
           // Do nothing
        } finally {
            if (drm != null) {
                drm.release();
            }
        }

        return securityLevel;
    }

    /**
     * 現在使用しているデバイスがSL=L1でかつHDCPが有効か確認します。
     *
     * @return L1 かつ HDCP が有効であれば true
     */
    private static boolean isSecurityLevel1AndHdcpProtected(){
        // Both properties are read from one DRM instance, so the framework DRM is opened and
        // released only once for this check.
        String securityLevel = null;
        String hdcpLevel = null;
        FrameworkMediaDrm drm = null;
        try {
            drm =  FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            securityLevel =  drm.getPropertyString("securityLevel");
            hdcpLevel = drm.getPropertyString("maxHdcpLevel");
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (drm != null) {
                drm.release();
            }
        }

        // TextUtils.equals accepts nulls. A null security level never equals "L1", so a failed
        // read gives false. A null HDCP level is not "Unprotected", so in that case only the
        // security level decides. Example: "L1" with a null HDCP level gives true, while "L3"
        // gives false whatever the HDCP level.
        boolean isSecureSwitchOn = TextUtils.equals( "L1",securityLevel) && !TextUtils.equals("Unprotected",hdcpLevel);
        return isSecureSwitchOn;
    }

    /**
     * Equality that accepts nulls: two nulls are equal, a null and a non-null are not, and
     * otherwise o1.equals(o2) decides.
     */
    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * 対象のリストのうち、 indexes に示す番目の要素をリストから除外します。
     * indexes の中身が昇順である必要があります。
     *
     * @param indexes リストから除外する要素。
     * @param list 除外対象のリスト
     */
    public static void clearListItem(List<Integer> indexes, List list) {
        // Each removal shifts the later elements left by one, so each original index is reduced by
        // the number of elements already removed. Example: indexes [1, 3] on [a,b,c,d,e] remove
        // position 1 (b), then position 3-1=2 (d), leaving [a,c,e].
        int removedCount = 0;
        for (int index : indexes) {
            // Stops at the first index that lies past the current end. Because the indexes ascend,
            // every later index would be out of range too.
            if(list.size() <= index - removedCount) {
                break;
            }
            list.remove(index - removedCount);
            removedCount++;
        }
    }

    /**
     *バイト配列を文字列に変換
     * @param array バイト配列
     * @return 文字列
     */
    public static String convertByte2String(byte[] array) {
        // Flag 0 is Base64.DEFAULT, which pads the output and breaks lines every 76 characters. A
        // null array returns null rather than throwing.
        return array == null ? null : android.util.Base64.encodeToString(array, 0);
    }

    /**
     * トラックの選択管理に使うStreaksのdefaultクラスを、STRクラスに変換します
     * @param fixed 選択状態を管理したいトラック
     * @return 変換後のSTR型の選択状態クラス
     */
    public static STRSelectionOverride convertSelectionOverride (DefaultTrackSelector.SelectionOverride fixed) {
        // Copies the group index, tracks, reason and data field by field; a null override maps to
        // null.
        if (fixed == null) { return null; }
        return new STRSelectionOverride(fixed.groupIndex, fixed.tracks, fixed.reason, fixed.data);
    }

    /**
     * トラックの選択管理に使うSTRクラスを、Streaksのdefaultクラスに変換します
     * <p>
     * 本メソッドは、あくまでconvertSelectionOverrideの逆変換を想定したものであり、各フラグの意味合いなどの違いは考慮されません
     *
     * @param fixed 選択状態を管理したいトラック
     * @return 変換後のexoplayerの選択状態クラス
     */
    public static DefaultTrackSelector.SelectionOverride convertSelectionOverrideRev (STRSelectionOverride fixed) {
        // Inverse of convertSelectionOverride: the same four fields are passed back unchanged, and
        // null stays null.
        if (fixed == null) { return null; }
        return new DefaultTrackSelector.SelectionOverride(fixed.groupIndex, fixed.tracks, fixed.reason, fixed.data);
    }
    /**
     * A null list returns null. Otherwise each key's period, group and track indexes are copied
     * into an STRStreamKey, keeping the order and size of the input.
     */
    public static List<STRStreamKey> convertStreamKeys(List<StreamKey> keys) {

        if (keys == null) {
            return null;
        }

        List<STRStreamKey> strStreamKeys = new ArrayList<>(keys.size());
        for (StreamKey key : keys) {
            STRStreamKey streamKey = new STRStreamKey(key.periodIndex, key.groupIndex, key.trackIndex);
            strStreamKeys.add(streamKey);
        }

        return strStreamKeys;
    }

    /**
     * Reverse of convertStreamKeys, with the same null handling and the same order.
     */
    public static List<StreamKey> convertStreamKeysRev(List<STRStreamKey> keys) {
        if (keys == null) {
            return null;
        }

        List<StreamKey> streamKeys = new ArrayList<>(keys.size());
        for (STRStreamKey key : keys) {
            StreamKey streamKey = new StreamKey(key.periodIndex, key.groupIndex, key.trackIndex);
            streamKeys.add(streamKey);
        }

        return streamKeys;
    }

    /**
     * Builds "(Linux; Android <release>; <model> Build/<id>)", then appends a device label and the
     * SDK token after single spaces. isAndroidTv returns false on Fire TV devices, so the two
     * branches never both apply. A Fire TV whose model matches none of the listed codes keeps the
     * plain "FireTV" label.
     */
    public static String getPlayerUserAgent(Context context) {
        String userAgent =  "(Linux; Android " + Build.VERSION.RELEASE +"; " + Build.MODEL +" Build/" + Build.ID + ")";
        String deviceName = "Android";
        if (STRUtil.isAndroidTv(context)) {
            deviceName = "AndroidTV";
        } else if (STRUtil.isFireTv(context)) {
            deviceName = "FireTV";
            // String.matches tests the whole model string, so each code must equal Build.MODEL
            // exactly; any longer model name falls through to the next test.
            if(Build.MODEL.matches("AFTMM")){
                deviceName += " Stick 4K";
            } else if(Build.MODEL.matches("AFTN")) {
                deviceName += " Gen3";
            } else if(Build.MODEL.matches("AFTS")) {
                deviceName += " Gen2";
            } else if(Build.MODEL.matches("AFTT")) {
                deviceName += "Stick Gen2";
            } else if(Build.MODEL.matches("AFTB")) {
                deviceName += " Gen1";
            } else if(Build.MODEL.matches("AFTM")) {
                deviceName += "Stick Gen1";
            }
        }
        userAgent += " " + deviceName + " StreaksPlayerSDK/3.3.5.6";
        return userAgent;
    }

    /**
     * AndroidのTVかどうかを判定します
     *
     * @param context コンテキスト
     * @return Android TV であれば true
     */
    public static boolean isAndroidTv(@Nullable Context context) {
        // Fire TV devices are excluded first, so this returns true only for devices without the
        // Amazon feature whose current UI mode type is television.
        if(context == null) { return false; }
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            return false;
        } else {
            final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
        }
    }

    /**
     * アマゾン(FireTV)のTVかどうかを判定します
     * @param context コンテキスト
     * @return FireTV であれば true
     */
    public static boolean isFireTv(@Nullable Context context) {
        if(context == null) { return false; }
        // Detection rests only on the "amazon.hardware.fire_tv" system feature, not on the model
        // name.
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            return true;
        }
        return false;
    }

    /**
     * StreaksからExoPlayerによって通知されるエラーがリトライ可能かどうかを判定します
     * @param error ExoPlayerによって通知されたエラー情報
     * @return リトライ可能であればtrue、そうでなければfalse
     */
    public static boolean isRetryableError(StreaksExoPlaybackException error) {
        // Only the direct cause and, for data source errors, its own cause are examined. An
        // unrecognized input format counts as retryable. File and HTTP data source errors count as
        // retryable unless they have no inner cause, or the inner message starts with "Cleartext
        // HTTP traffic", which is the platform's cleartext-policy rejection. Every other cause is
        // not retryable.
        Throwable cause = error.getCause();
        if (cause instanceof StreaksUnrecognizedInputFormatException) {
            return true;
        } else if ((cause instanceof StreaksFileDataSource.FileDataSourceException) || (cause instanceof StreaksHttpDataSource.HttpDataSourceException)) {
            if (cause.getCause() == null) { return false; }
            String causeMassage = cause.getCause().getMessage();
            if (causeMassage != null && causeMassage.startsWith("Cleartext HTTP traffic")) { return false; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 現在使用しているデバイスがHDCP利用かつSECURITY LEVELがL1かどうかを調べます
     * @return HDCP利用かつL1であれば true
     */
    public static boolean isSecureCheck() {
        // Any exception that escapes the check becomes false, so a device whose DRM cannot be
        // queried is treated as not secure.
        try {
            return isSecurityLevel1AndHdcpProtected();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * WIFIに接続しているかチェックします。
     *
     * @param context コンテキスト
     * @return WIFIに接続している場合はtrue
     */
    public static boolean isWifiConnected(@Nullable Context context) {
        if (context == null) { return false; }
        // Returns true only when an active network exists, is connected and is of Wi-Fi type. No
        // active network gives false.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        return (activeInfo != null) && activeInfo.isConnected() && (activeInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * List<String>型のIDを、表示用に文字列変換します
     *
     * @param segmentIds 結合するList<String>型
     * @return 引数のListの要素を"_"で結合する
     */
    public static String join(List<String> segmentIds) {
        // The separator goes only between elements: ["a","b","c"] gives "a_b_c", a single element
        // gives itself, and an empty list gives "".
        StringBuilder result = new StringBuilder();
        for (int i=0; i<segmentIds.size(); i++) {
            result.append(segmentIds.get(i));
            if (i != segmentIds.size() - 1) {
                result.append("_");
            }
        }
        return result.toString();
    }

    public static String makeMD5Hash(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            // Hashes the UTF-8 bytes of the string, so the same text always yields the same digest
            // regardless of the platform default charset.
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255, so negative bytes do not
                // produce sign-extended hex. The loop then left-pads to two digits, e.g. byte 0x0A
                // gives "a" and becomes "0a". The 16-byte digest therefore always becomes 32 hex
                // characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 or UTF-8 is unavailable, in which case callers get null.
        return null;
    }

    /**
     * Works depth first: the children are deleted before their directory, since File.delete does
     * not remove a non-empty directory. A path that does not exist returns at once, and the result
     * of each delete is ignored.
     */
    public static void recursiveDeleteFile(File file) {
        // Do nothing if file no longer exists.
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                STRUtil.recursiveDeleteFile(child);
            }
        }

        file.delete();
    }
}
