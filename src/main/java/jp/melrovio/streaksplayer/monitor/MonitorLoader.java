/*
 * Defines the contracts between the monitor and its hosts: a loader that registers and removes
 * event listeners, a listener with one callback per playback or ad event, and an adapter that
 * supplies session, device, network, user, content and app details. Each event callback takes a
 * map of parameters, and every callback has an empty default body, so an implementer overrides
 * only the events it needs. All adapter getters have defaults except setParamBySource, which each
 * adapter must implement.
 */
package jp.melrovio.streaksplayer.monitor;

import java.util.Map;

import jp.melrovio.streaksplayer.model.STRSource;

public interface MonitorLoader {
    void addEventListener(MonitorEventListener listener);

    void removeEventListener(MonitorEventListener listener);

    /**
     * Every callback receives the event's parameter map; the default bodies ignore it, so an event
     * a listener does not override is dropped by that listener.
     */
    interface MonitorEventListener {
        default void onInit(Map<String, Object> params) {
        }

        default void onJoin(Map<String, Object> params) {
        }

        default void onStart(Map<String, Object> params) {
        }

        default void onResume(Map<String, Object> params) {
        }

        default void onPing(Map<String, Object> params) {
        }

        default void onBufferEnd(Map<String, Object> params) {
        }

        default void onStop(Map<String, Object> params) {
        }

        default void onError(Map<String, Object> params) {
        }

        default void onAdBreakStart(Map<String, Object> params) {
        }

        default void onAdStart(Map<String, Object> params) {
        }

        default void onAdView(Map<String, Object> params) {
        }

        default void onAdEnd(Map<String, Object> params) {
        }

        default void onAdBreakEnd(Map<String, Object> params) {
        }

        default void onAdError(Map<String, Object> params) {
        }

        default void onView(Map<String, Object> params) {
        }
    }

    /**
     * Only setParamBySource lacks a default, so a minimal adapter implements that one method and
     * inherits null, false or a fixed value for everything else.
     */
    interface MonitorInfoAdapter {
        default void changeSession() {
        }

        void setParamBySource(STRSource source);

        default String getSession() {
            return null;
        }

        /**
         * Both numeric session getters return -1 by default, which no non-negative real value can
         * be mistaken for.
         */
        default int getSessionMaxAge() {
            return -1;
        }

        default long getSessionExpired() {
            return -1;
        }

        /**
         * The operating system name is the only string getter here that defaults to a fixed word
         * instead of null.
         */
        default String getOS() {
            return "Android";
        }

        default String getCatalog() {
            return null;
        }

        default String getOsVersion() {
            return null;
        }

        default String getDeviceType() {
            return null;
        }

        default String getDeviceCode() {
            return null;
        }

        default String getDeviceVendor() {
            return null;
        }

        default String getDeviceBrand() {
            return null;
        }

        default String getDeviceModel() {
            return null;
        }

        default String getDeviceUUID() {
            return null;
        }

        default String getUserAgent() {
            return null;
        }

        default boolean isDebug() {
            return false;
        }

        /**
         * These four network flags return boxed Boolean, so an override may return null, which the
         * primitive boolean getters above cannot.
         */
        default Boolean isVPN() {
            return false;
        }

        default Boolean isTOR() {
            return false;
        }

        default Boolean isHosting() {
            return false;
        }

        default Boolean isPublicProxy() {
            return false;
        }

        default String getCountry() {
            return null;
        }

        default String getPage() {
            return null;
        }

        default String getReferer() {
            return null;
        }

        default String getUserId() {
            return null;
        }

        default String getUserType() {
            return null;
        }

        default String getPlayerName() {
            return null;
        }

        default String getPlayerVersion() {
            return null;
        }

        default String getProject() {
            return null;
        }

        default String getHost() {
            return "";
        }

        default boolean isPip() {
            return false;
        }

        default boolean isFullScreen() {
            return false;
        }

        default String getPlayerSize() {
            return null;
        }

        default String getTitle() {
            return null;
        }

        default String[] getTags() {
            return null;
        }

        default String getContentId() {
            return null;
        }

        default String getMediaId() {
            return null;
        }

        default String getMediaRefId() {
            return null;
        }

        default String getContentType() {
            return null;
        }

        default String getAppName() {
            return null;
        }

        default String getAppVersion() {
            return null;
        }

        /**
         * Returns 10 unless overridden, the only positive numeric default in this adapter.
         */
        default int getPingTime() {
            return 10;
        }
    }
}
