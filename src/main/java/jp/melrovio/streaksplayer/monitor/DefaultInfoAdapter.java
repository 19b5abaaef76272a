/*
 * Supplies the device, player and session values that the metrics monitor reads through the
 * MonitorLoader.MonitorInfoAdapter interface. The constructor sorts the device into smarttv,
 * tablet or mobile, loads or creates a stored device UUID, and sets a random session id, the
 * default host and a ping time of 10. setParamBySource then replaces host, session, expiry, ping
 * time and max age with any non-empty or positive values from a source's metrics. A session taken
 * from a source is pinned, so changeSession no longer replaces it. setPlayerView supplies the view
 * whose current size getPlayerSize reports.
 */
package jp.melrovio.streaksplayer.monitor;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.mibenex.memberapp.store.R;

import java.util.UUID;

import jp.melrovio.streaksplayer.model.STRMetrics;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.util.AppUuidPreference;

public class DefaultInfoAdapter implements MonitorLoader.MonitorInfoAdapter {
    private static final String DEFAULT_HOST = "metrics.streaks.jp/v1";
    private String host;
    private String page;
    private String referer;
    private String project;
    private String catalog;
    private String mediaId;
    private String mediaRefId;
    private String contentId;
    private String contentType;
    private String title;
    private String[] tags;
    private String userId;
    private String userType;
    private String userAgent;
    private String session;
    private String playerName = "streaksplayer-android";
    private String playerVersion = "3.3.5.6";
    private String appName;
    private String appVersion;
    private String os = "Android";
    /**
     * Read once when the object is created, from the running system's release string.
     */
    private String osVersion = Build.VERSION.RELEASE;
    private String deviceCode;
    private String deviceType;
    private String deviceUUID;
    private String deviceVendor;
    private String deviceBrand;
    private String deviceModel;
    private int pingTime;
    private int sessionMaxAge;
    /**
     * Boxed Booleans, so these four getters can return null, unlike the primitive isFullScreen and
     * pip flags.
     */
    private Boolean isHosting;
    private Boolean isPublicProxy;
    private Boolean isTor;
    private Boolean isVpn;
    private View playerView;
    private boolean isFullScreen;
    private boolean pip;
    private String country;
    /**
     * Stays -1 until a source supplies a positive expiry.
     */
    private long sessionExpire;
    /**
     * Set when a source supplies a session and never cleared here, so every later changeSession
     * call keeps that session.
     */
    private boolean sessionFromSource;

    public DefaultInfoAdapter(Context context) {
        // With a null context, deviceType and deviceUUID stay null, while the session, Build
        // values, ping time and host below are still set.
        if (context != null) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // The television check runs first, so a TV is reported as smarttv even if the
            // is_tablet resource is true.
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                deviceType = "smarttv";
            } else if (context.getResources().getBoolean(R.bool.is_tablet)) {
                deviceType = "tablet";
            } else {
                deviceType = "mobile";
            }

            // Reuse the stored device UUID, creating and storing one on first use
            String uuid = AppUuidPreference.load(context);
            // TextUtils.isEmpty treats null and "" alike, so a missing preference and an empty
            // stored value both lead to a new UUID.
            if (TextUtils.isEmpty(uuid)) {
                // A 36-character UUID string less its four hyphens leaves 32 hex characters;
                // saving it makes later instances reuse it.
                uuid = UUID.randomUUID().toString().replace("-", "");
                AppUuidPreference.save(context, uuid);
            }
            deviceUUID = uuid;
        }

        // Each new instance starts with a fresh session, independent of the stored device UUID.
        session = makeSession();
        deviceVendor = Build.MANUFACTURER;
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        pingTime = 10;
        host = DEFAULT_HOST;
        sessionExpire = -1;
    }

    private String makeSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void changeSession() {
        // A session set by setParamBySource takes priority over local rotation.
        if (sessionFromSource) {
            return;
        }
        session = makeSession();
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getCatalog() {
        return catalog;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public final String getDeviceBrand() {
        return deviceBrand;
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public final String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public final String getDeviceType() {
        return deviceType;
    }

    @Override
    public final String getDeviceUUID() {
        return deviceUUID;
    }

    @Override
    public final String getDeviceVendor() {
        return deviceVendor;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String getMediaRefId() {
        return mediaRefId;
    }

    @Override
    public final String getOS() {
        return os;
    }

    @Override
    public final String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public int getPingTime() {
        return pingTime;
    }

    @Override
    public final String getPlayerName() {
        return playerName;
    }

    @Override
    public String getPlayerSize() {
        if (playerView == null) {
            return null;
        }
        int width = playerView.getWidth();
        int height = playerView.getHeight();
        // Before layout the view reports 0, so a string is returned only once both sides are
        // positive; for example, 1920 and 1080 give "1920x1080".
        if (0 < width && 0 < height) {
            return width + "x" + height;
        }

        return null;
    }

    @Override
    public final String getPlayerVersion() {
        return playerVersion;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public long getSessionExpired() {
        return sessionExpire;
    }

    @Override
    public int getSessionMaxAge() {
        return sessionMaxAge;
    }

    @Override
    public String[] getTags() {
        return tags;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public Boolean isHosting() {
        return isHosting;
    }

    @Override
    public boolean isPip() {
        return pip;
    }

    @Override
    public Boolean isPublicProxy() {
        return isPublicProxy;
    }

    @Override
    public Boolean isTOR() {
        return isTor;
    }

    @Override
    public Boolean isVPN() {
        return isVpn;
    }

    @Override
    public void setParamBySource(STRSource source) {
        if (source == null) {
            return;
        }

        // Without metrics nothing changes, and the constructor defaults stay in place.
        if (source.getMetrics() == null) {
            return;
        }

        STRMetrics metrics = source.getMetrics();
        String h = metrics.getHost();
        // An empty host keeps the earlier value rather than clearing it.
        if (!TextUtils.isEmpty(h)) {
            host = h;
        }
        String s = metrics.getSession();
        if (!TextUtils.isEmpty(s)) {
            session = s;
            sessionFromSource = true;
        }

        long e = metrics.getSessionExpire();
        // Zero or negative values keep the earlier setting. The same holds for ping time and max
        // age below, so a ping time of 0 leaves it at 10.
        if(0 < e){
            sessionExpire = e;
        }

        int ping = metrics.getPingTime();
        if (ping > 0) {
            pingTime = ping;
        }

        int max = metrics.getSessionMaxAge();
        if (max > 0) {
            sessionMaxAge = max;
        }
    }

    /**
     * Only the reference is kept; its size is read afresh on each getPlayerSize call.
     */
    public void setPlayerView(View view) {
        playerView = view;
    }
}
