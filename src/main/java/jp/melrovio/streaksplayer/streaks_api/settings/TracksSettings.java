/*
 * Holds the immutable parameters for a tracks request, including which track types the caller
 * wants. The nested Builder starts with the thumbnail type selected, and buildUpon copies every
 * field back into a new Builder. The targetTypes array is stored by reference everywhere: the
 * builder, the settings and buildUpon all share the same array instance.
 */
package jp.melrovio.streaksplayer.streaks_api.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TracksSettings extends StreaksApiSettings {
    /**
     * The only track type constant defined here.
     */
    public static final int TYPE_THUMBNAIL = 1;

    public final String projectId;
    public final String mediaId;
    public final String apiKey;

    // Specified track type
    public final int[] targetTypes;

    public TracksSettings(final String baseUrl, final String userAgent, final String projectId, final String mediaId, final String apiKey, final int[] targetTypes) {
        super(baseUrl, userAgent);
        this.projectId = projectId;
        this.mediaId = mediaId;
        this.apiKey = apiKey;
        this.targetTypes = targetTypes;
    }

    public static class Builder {
        public String baseUrl;
        public String userAgent;
        public String projectId;
        public String mediaId;
        public String apiKey;
        /**
         * A builder that never calls targetTypes requests thumbnails only; this default array
         * belongs to the builder and is passed on to the settings it builds.
         */
        public int[] targetTypes = new int[]{TYPE_THUMBNAIL};

        public Builder baseUrl(@Nullable final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder userAgent(@Nullable final String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder projectId(@NonNull final String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder mediaId(@NonNull final String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder apiKey(@Nullable final String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Specify the track types.
         *
         * @param targetTypes e.g. TYPE_THUMBNAIL
         */
        public Builder targetTypes(@Nullable final int[] targetTypes) {
            // Null is accepted and replaces the thumbnail default, and getTargetTypes then returns
            // null.
            this.targetTypes = targetTypes;
            return this;
        }

        public TracksSettings build() {
            // Passes the builder's array itself, so changing its elements afterwards also changes
            // these settings.
            return new TracksSettings(baseUrl, userAgent, projectId, mediaId, apiKey, targetTypes);
        }


    }

    public Builder buildUpon() {
        // The returned builder shares this object's targetTypes array.
        return new Builder().baseUrl(baseUrl).userAgent(userAgent).projectId(projectId).mediaId(mediaId).apiKey(apiKey).targetTypes(targetTypes);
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

    @Nullable
    public int[] getTargetTypes() {
        // Returns the stored array itself, so writing to it changes the settings.
        return targetTypes;
    }
}
