/*
 * Holds the immutable parameters for a live info request: base URL, user agent, project id, media
 * id and an optional API key. A nested Builder creates instances, and buildUpon returns a Builder
 * filled with the current values so that one field can be changed without retyping the rest.
 * Nothing is validated, so unset ids stay null.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveInfoSettings extends StreaksApiSettings {
    public final String projectId;
    public final String mediaId;
    /**
     * May be null, in which case callers can omit the key.
     */
    public final String apiKey;

    public LiveInfoSettings(final String baseUrl, final String userAgent, final String projectId, final String mediaId, final String apiKey) {
        super(baseUrl, userAgent);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
    }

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
         * No defaults are applied, so every field not set on the builder is null.
         */
        public LiveInfoSettings build() {
            return new LiveInfoSettings(baseUrl, userAgent, projectId, mediaId, apiKey);
        }
    }

    /**
     * Copies every field, the API key included.
     */
    public Builder buildUpon() {
        return new Builder().baseUrl(baseUrl).userAgent(userAgent).projectId(projectId).mediaId(mediaId).apiKey(apiKey);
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
}
