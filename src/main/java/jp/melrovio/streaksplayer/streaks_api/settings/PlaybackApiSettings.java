/*
 * Holds the immutable parameters for a playback API request: base URL, user agent, project id,
 * media id and an optional API key. buildUpon turns an instance back into a filled Builder, and
 * Builder.build creates a new instance from whatever fields were set. The builder performs no
 * checks, so ids that were never set are null.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaybackApiSettings extends StreaksApiSettings {
    public final String projectId;
    public final String mediaId;
    public final String apiKey;

    public PlaybackApiSettings(final String baseUrl, final String userAgent, final String projectId, final String mediaId, final String apiKey) {
        super(baseUrl, userAgent);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
    }

    /**
     * Lets callers derive a variant, such as one with a different API key, from existing settings.
     */
    public PlaybackApiSettings.Builder buildUpon() {
        return new PlaybackApiSettings.Builder().baseUrl(baseUrl).userAgent(userAgent).projectId(projectId).mediaId(mediaId).apiKey(apiKey);
    }

    @NonNull
    public String getProjectId() {
        return projectId;
    }

    @NonNull
    public String getMediaId() {
        return mediaId;
    }

    @Nullable
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Each setter returns the builder itself so that calls can be chained.
     */
    public static class Builder {
        public String baseUrl;
        public String userAgent;
        public String projectId;
        public String mediaId;
        public String apiKey;

        public Builder baseUrl(@Nullable String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder userAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder projectId(@NonNull String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder mediaId(@NonNull String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder apiKey(@Nullable String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Unset fields, including the non-null ids, reach the settings as null.
         */
        public PlaybackApiSettings build() {
            return new PlaybackApiSettings(baseUrl, userAgent, projectId, mediaId, apiKey);
        }
    }

}
