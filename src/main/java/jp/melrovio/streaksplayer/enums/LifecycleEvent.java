/*
 * Lists the playback-session lifecycle, progress and error events, pairing each constant with a
 * fixed string key. The key is set once per constant by the private constructor when the enum
 * class initialises, and it is kept in a private final field, so other classes cannot change it.
 */
package jp.melrovio.streaksplayer.enums;

public enum LifecycleEvent {
    READY("STRPlaybackSessionLifecycleEventReady"),
    FAIL("STRPlaybackSessionLifecycleEventFail"),
    PLAY("STRPlaybackSessionLifecycleEventPlay"),
    PAUSE("STRPlaybackSessionLifecycleEventPause"),
    FAILED_TO_PLAY_TO_END_TIME("STRPlaybackSessionLifecycleEventFailedToPlayToEndTime"),
    RESUME_BEGIN("STRPlaybackSessionLifecycleEventResumeBegin"),
    RESUME_COMPLETE("STRPlaybackSessionLifecycleEventResumeComplete"),
    /**
     * This key starts with a "k" prefix that the other keys lack, so any code that matches events
     * by their string must use this exact spelling.
     */
    RESUME_FAIL("kSTRPlaybackSessionLifecycleEventResumeFail"),
    END("STRPlaybackSessionLifecycleEventEnd"),
    IDLE("STRPlaybackSessionLifecycleEventIdle"),
    BUFFERING("STRPlaybackSessionLifecycleEventBuffering"),
    PLAYBACK_STALLED("STRPlaybackSessionLifecycleEventPlaybackStalled"),
    PLAYBACK_RECOVERED("STRPlaybackSessionLifecycleEventPlaybackRecovered"),
    PLAYBACK_BUFFER_EMPTY("STRPlaybackSessionLifecycleEventPlaybackBufferEmpty"),
    PLAYBACK_LIKELY_KEEP_UP("STRPlaybackSessionLifecycleEventPlaybackLikelyToKeepUp"),
    TERMINATE("STRPlaybackSessionLifecycleEventTerminate"),
    ERROR("STRPlaybackSessionLifecycleEventError"),
    SOURCE_ERROR("STRPlaybackSessionLifecycleSourceEventError"),
    LIVE_BEHIND_ERROR("STRPlaybackSessionLifecycleLiveBehindEventError"),
    DRM_ERROR("STRPlaybackSessionLifecycleDrmEventError"),
    LICENSE_ERROR("STRPlaybackSessionLifecycleLicenseEventError"),
    DRM_UNSUPPORTED_ERROR("STRPlaybackSessionLifecycleDrmUnsupportedEventError"),
    RENDERER_ERROR("STRPlaybackSessionLifecycleRendererEventError"),
    OUT_OF_MEMORY_ERROR("STRPlaybackSessionLifecycleOutOfMemoryError"),
    BUFFERING_TIMEOUT("STRPlaybackSessionLifecycleBufferingTimeout"),
    CONTENT_COMPLETE("STRPlaybackSessionLifecycleContentComplete"),
    ALL_COMPLETE("STRPlaybackSessionLifecycleALLComplete"),
    TIMELINE_UPDATE("STRPlaybackSessionTimelineUpdate"),
    PLAYBACK_PARAMETER_CHANGE("STRPlaybackSessionPlaybackParameterChange"),
    VOLUME_CHANGE("STRPlaybackSessionVolumeChange");

    /**
     * Each constant gets its own key, which never changes after class initialisation.
     */
    private final String lifecycleEvent;

    LifecycleEvent(final String name) {
        this.lifecycleEvent = name;
    }
}
