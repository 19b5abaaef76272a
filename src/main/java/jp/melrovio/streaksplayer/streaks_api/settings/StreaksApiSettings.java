/*
 * Holds the base URL and user agent that every API settings class inherits; both may be null.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

/**
 * A null base URL lets a request choose its own default endpoint, and a null user agent means no
 * User-Agent header is added.
 */
public class StreaksApiSettings {
    public final String baseUrl;
    public final String userAgent;

    public StreaksApiSettings(final String baseUrl, final String userAgent) {
        this.baseUrl = baseUrl;
        this.userAgent = userAgent;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
