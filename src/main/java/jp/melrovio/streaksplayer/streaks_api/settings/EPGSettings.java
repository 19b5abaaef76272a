/*
 * Holds the immutable parameters for an EPG request: base URL, user agent, project id, EPG id and
 * whether event changes should be watched. Instances are made through the nested Builder, and
 * buildUpon copies every field back into a new Builder so that a changed copy can be built.
 * build() does not check its fields, so an unset project or EPG id reaches the settings as null
 * despite the annotations.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EPGSettings extends StreaksApiSettings {
    public final String projectId;
    public final String epgId;
    public final boolean needWatchEventChange;

    public EPGSettings(@Nullable final String baseUrl, @Nullable final String userAgent, @NonNull final String projectId, @NonNull final String epgId, final boolean needWatchEventChange) {
        super(baseUrl, userAgent);
        this.projectId = projectId;
        this.epgId = epgId;
        this.needWatchEventChange = needWatchEventChange;
    }

    public static class Builder {
        public String baseUrl;
        public String userAgent;
        public String projectId;
        public String epgId;
        /**
         * Defaults to true, so a builder that never sets it produces settings that watch event
         * changes.
         */
        public boolean needWatchEventChange = true;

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

        public Builder epgId(@NonNull String epgId) {
            this.epgId = epgId;
            return this;
        }

        public Builder needWatchEventChange(boolean needWatchEventChange) {
            this.needWatchEventChange = needWatchEventChange;
            return this;
        }

        /**
         * Passes the fields through as they are, with no defaults applied except the flag above.
         */
        public EPGSettings build() {
            return new EPGSettings(baseUrl, userAgent, projectId, epgId, needWatchEventChange);
        }
    }

    /**
     * Copies all five fields, so building without changes gives an equal set of settings.
     */
    public Builder buildUpon() {
        return new Builder().baseUrl(baseUrl).userAgent(userAgent).projectId(projectId).epgId(epgId).needWatchEventChange(needWatchEventChange);
    }

    @NonNull
    public String getProjectId() {
        return projectId;
    }

    @NonNull
    public String getEpgId() {
        return epgId;
    }

    public boolean isNeedWatchEventChange() {
        return needWatchEventChange;
    }
}
