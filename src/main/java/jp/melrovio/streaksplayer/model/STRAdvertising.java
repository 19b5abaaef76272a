/*
 * Holds advertising playback settings read from a JSON object. parse reads each known key into a
 * Builder, whose constructor presets the four int settings to -1, and build copies every Builder
 * field into a new instance. When a key is missing or is not a JSON primitive, a boolean setting
 * falls back to false and an int setting to -1. The built object can still be changed through its
 * public setters.
 */
package jp.melrovio.streaksplayer.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;

public class STRAdvertising implements Serializable {

    /**
     * Fixed serial version id for Java serialization; changing it makes instances serialized with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 343219081907523433L;

    /**
     * Returns null when the element is null or is not a JSON object, such as an array or a
     * primitive. For example {"timeout":10,"repeat":true} yields timeout 10 and repeat true, with
     * skipPreroll false and prerollTimeout, postrollTimeout and preloadTime all -1.
     */
    public static STRAdvertising parse(JsonElement element) {
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }

        JsonElement jsonElementAdvertising = element.getAsJsonObject();
        Builder builder = new Builder();

        JsonObject jsonObjectAdvertising = jsonElementAdvertising.getAsJsonObject();

        JsonElement jsonElementRepeat = jsonObjectAdvertising.get("repeat");
        // Only a primitive is read, so a JSON null, object or array keeps the Builder default; the
        // same holds for every key below. A string primitive is parsed as text: "true" in any
        // letter case gives true, and any other string or number gives false.
        if (jsonElementRepeat != null && jsonElementRepeat instanceof JsonPrimitive) {
            builder.repeat = jsonElementRepeat.getAsBoolean();
        }

        JsonElement jsonElementSkipPreroll = jsonObjectAdvertising.get("skipPreroll");
        if (jsonElementSkipPreroll != null && jsonElementSkipPreroll instanceof JsonPrimitive) {
            builder.skipPreroll = jsonElementSkipPreroll.getAsBoolean();
        }

        JsonElement jsonElementResetAfterPostroll = jsonObjectAdvertising.get("resetAfterPostroll");
        if (jsonElementResetAfterPostroll != null && jsonElementResetAfterPostroll instanceof JsonPrimitive) {
            builder.resetAfterPostroll = jsonElementResetAfterPostroll.getAsBoolean();
        }

        JsonElement jsonElementTimeout = jsonObjectAdvertising.get("timeout");
        if (jsonElementTimeout != null && jsonElementTimeout instanceof JsonPrimitive) {
            // A string primitive that is not a number makes getAsInt throw NumberFormatException,
            // which propagates out of parse; the same applies to the other int keys.
            builder.timeout = jsonElementTimeout.getAsInt();
        }

        JsonElement jsonElementPrerollTimeout = jsonObjectAdvertising.get("prerollTimeout");
        if (jsonElementPrerollTimeout != null && jsonElementPrerollTimeout instanceof JsonPrimitive) {
            builder.prerollTimeout = jsonElementPrerollTimeout.getAsInt();
        }

        JsonElement jsonElementPostrollTimeout = jsonObjectAdvertising.get("postrollTimeout");
        if (jsonElementPostrollTimeout != null && jsonElementPostrollTimeout instanceof JsonPrimitive) {
            builder.postrollTimeout = jsonElementPostrollTimeout.getAsInt();
        }

        JsonElement jsonElementPreloadTime = jsonObjectAdvertising.get("preloadTime");
        if (jsonElementPreloadTime != null && jsonElementPreloadTime instanceof JsonPrimitive) {
            builder.preloadTime = jsonElementPreloadTime.getAsInt();
        }

        JsonElement jsonElementEnablePreload = jsonObjectAdvertising.get("enablePreload");
        if (jsonElementEnablePreload != null && jsonElementEnablePreload instanceof JsonPrimitive) {
            builder.enablePreload = jsonElementEnablePreload.getAsBoolean();
        }

        return builder.build();
    }

    /**
     * 複数の広告を繰り返し再生する
     */
    private boolean repeat;

    /**
     * プレロールをスキップ
     */
    private boolean skipPreroll;

    /**
     * ポストロールを再生後にPrerollTimeoutのタイマーをリセット
     *
     * default: false
     */
    private boolean resetAfterPostroll;

    /**
     * Stays -1 when parse finds no usable "timeout" key. An instance made with the implicit
     * no-argument constructor starts at 0 instead, as do the other int fields.
     */
    private int timeout;

    /**
     * Prerollをこの時間以内に実行しなかったらスキップ
     */
    private int prerollTimeout;

    /**
     * Postrollをこの時間以内に実行しなかったらスキップ
     */
    private int postrollTimeout;

    /**
     * プリロードタイム
     */
    private int preloadTime;

    /**
     * 広告を事前に読み込むかどうか
     */
    private boolean enablePreload;

    /**
     * @return Timeout for Postroll.
     */
    public int getPostrollTimeout() {
        return postrollTimeout;
    }

    /**
     * @return Preload time.
     */
    public int getPreloadTime() {
        return preloadTime;
    }

    /**
     * @return Timeout for Preroll.
     */
    public int getPrerollTimeout() {
        return prerollTimeout;
    }

    /**
     * @return Timeout.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * @return True if ads are preloaded.
     */
    public boolean isEnablePreload() {
        return enablePreload;
    }

    /**
     * @return True if repeat loop ad-media.
     */
    public boolean isRepeat() {
        return repeat;
    }

    /**
     * @return True if reset Preroll timer after Postroll play ends.
     */
    public boolean isResetAfterPostroll() {
        return resetAfterPostroll;
    }

    /**
     * @return True if skip preroll.
     */
    public boolean isSkipPreroll() {
        return skipPreroll;
    }

    public void setEnablePreload(boolean enablePreload) {
        this.enablePreload = enablePreload;
    }

    public void setPostrollTimeout(int postrollTimeout) {
        this.postrollTimeout = postrollTimeout;
    }

    public void setPreloadTime(int preloadTime) {
        this.preloadTime = preloadTime;
    }

    public void setPrerollTimeout(int prerollTimeout) {
        this.prerollTimeout = prerollTimeout;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setResetAfterPostroll(boolean resetAfterPostroll) {
        this.resetAfterPostroll = resetAfterPostroll;
    }

    public void setSkipPreroll(boolean skipPreroll) {
        this.skipPreroll = skipPreroll;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Mutable holder whose public fields parse writes directly. Each build call creates a separate
     * STRAdvertising, so later changes to the Builder do not reach instances already built.
     */
    public static class Builder {

        public boolean repeat;

        public boolean skipPreroll;

        public boolean resetAfterPostroll;

        public int timeout;

        public int prerollTimeout;

        public int postrollTimeout;

        public int preloadTime;

        public boolean enablePreload;

        /**
         * -1 marks an int setting as not given. The boolean fields keep Java's default false, so
         * they have no separate unset state.
         */
        public Builder() {
            timeout = -1;
            prerollTimeout = -1;
            postrollTimeout = -1;
            preloadTime = -1;
        }

        /**
         * Copies all eight fields into a freshly constructed instance. A field added to the class
         * must also be added to the Builder and copied here, or it keeps its Java default.
         */
        public STRAdvertising build() {
            STRAdvertising advertising = new STRAdvertising();
            advertising.setRepeat(repeat);
            advertising.setSkipPreroll(skipPreroll);
            advertising.setResetAfterPostroll(resetAfterPostroll);
            advertising.setTimeout(timeout);
            advertising.setPrerollTimeout(prerollTimeout);
            advertising.setPostrollTimeout(postrollTimeout);
            advertising.setPreloadTime(preloadTime);
            advertising.setEnablePreload(enablePreload);
            return advertising;
        }
    }
}
