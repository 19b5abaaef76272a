/*
 * Holds the settings for the background playback notification and service: channel identity,
 * notification id, seek increment, display texts and icons, and which transport controls are
 * offered, plus playback speed, bitrate values and a maximum video size. Instances are normally
 * made by the nested Builder, which starts from defaults and copies each of its fields into a new
 * object in build(). Six values (background playing, hasNext, hasPrevious, speed, bitrate,
 * maxVideoSize) can still be changed after building through setters; the rest are read-only once
 * built. The class is Serializable, so an instance can be written out with Java serialization as a
 * whole.
 */
package jp.melrovio.streaksplayer.service;

import com.mibenex.memberapp.store.R;

import java.io.Serializable;

/**
 * Settings of background audio playback notification
 *
 * This class has settings of the playback notification, that is derived from Builder class.
 */
public class PlayerServiceSettings implements Serializable {

    /**
     * Default for incrementMs: 10000 ms, which is 10 seconds.
     */
    private static final int DEFAULT_INCREMENTS_MS = 10000;

    /**
     * Defaults for the notification channel. The name and description are Android string resource
     * ids rather than text, so channelName and channelDescription hold resource ids too.
     */
    private static final String DEFAULT_CHANNEL_ID = "playback_channel";
    private static final int DEFAULT_CHANNEL_NAME_RES = R.string.playback_channel_name;
    private static final int DEFAULT_CHANNEL_DESCRIPTION_RES = R.string.playback_channel_description;
    private static final int DEFAULT_NOTIFICATION_ID = 1;

    private String channelId;
    private int channelName;
    private int channelDescription;
    private int notificationId;
    private int incrementMs;
    /**
     * Null only on an instance not made by build(); build() always writes the Builder's int here,
     * which is 0 unless color(int) is called.
     */
    private Integer color = null;
    private boolean enableBackgroundPlaying;

    private String contentTitle;
    private String contentText;
    private String subText;
    private String largeIconUriStr;
    /**
     * Left at 0 by the Builder unless smallIconRes(int) is called.
     */
    private int smallIconRes;

    private boolean seekable;
    private boolean hasNext;
    private boolean hasPrevious;
    private boolean stoppable;

    private boolean useChronometer;

    /**
     * The Builder sets this to 1.0f unless it is changed; an instance made without the Builder
     * starts at 0.
     */
    private float speed;

    /**
     * -1 is the unset value used here and by the Builder for both bitrate fields.
     */
    private int bitrate = -1;

    private boolean isSeparatedMedia = false;

    private int bgBitrateIfNotSeparatedMedia = -1;


    /**
     * Null unless supplied. The array is stored by reference, so later changes to the caller's
     * array show through.
     */
    private int[] maxVideoSize;

    public void setEnableBackgroundPlaying(boolean enableBackgroundPlaying) {
        this.enableBackgroundPlaying = enableBackgroundPlaying;
    }

    public boolean isEnableBackgroundPlaying() {
        return enableBackgroundPlaying;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelName() {
        return channelName;
    }

    public int getChannelDescription() {
        return channelDescription;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public String getSubText() {
        return subText;
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }

    public Integer getColor() {
        return color;
    }

    public String getLargeIconUriStr() {
        return largeIconUriStr;
    }

    public int getIncrementMs() {
        return incrementMs;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean hasPrevious() {
        return hasPrevious;
    }

    public boolean isStoppable() {
        return stoppable;
    }

    public boolean isUseChronometer() {
        return useChronometer;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public boolean isSeparatedMedia() {
        return isSeparatedMedia;
    }

    public int getBgBitrateIfNotSeparatedMedia() {
        return bgBitrateIfNotSeparatedMedia;
    }

    public int[] getMaxVideoSize() {
        return maxVideoSize;
    }

    public void setMaxVideoSize(int[] maxVideoSize) {
        this.maxVideoSize = maxVideoSize;
    }

    /**
     * Collects settings through chained calls, each returning this builder. build() can be called
     * more than once, and each call gives a new instance that reflects the builder's current
     * values.
     */
    static public class Builder {

        private String channelId;
        private int channelName;
        private int channelDescription;
        private int notificationId;
        private int incrementMs;
        /**
         * A plain int here, so a built instance never has a null color even when color(int) is
         * never called.
         */
        private int color;
        private boolean enableBackgroundPlaying;

        private String contentTitle;
        private String contentText;
        private String subText;
        private String largeIconUriStr;
        private int smallIconRes;

        private boolean isSeekable;
        private boolean hasNext;
        private boolean hasPrevious;
        private boolean isStoppable;

        private boolean useChronometer;

        private float speed;

        private int bitrate;

        private boolean isSeparatedMedia;

        private int bgBitrateIfNotSeparatedMedia;

        private int[] maxVideoSize;

        /**
         * Defaults: seekable and stoppable on, next and previous off, chronometer on, speed 1.0,
         * background playing off, both bitrates -1 and maxVideoSize null. contentTitle,
         * contentText, subText, largeIconUriStr and smallIconRes are left null or 0.
         */
        public Builder() {
            channelId = DEFAULT_CHANNEL_ID;
            channelName = DEFAULT_CHANNEL_NAME_RES;
            channelDescription = DEFAULT_CHANNEL_DESCRIPTION_RES;
            notificationId = DEFAULT_NOTIFICATION_ID;
            color = 0;
            incrementMs = DEFAULT_INCREMENTS_MS;
            enableBackgroundPlaying = false;

            isSeekable = true;
            hasNext = false;
            hasPrevious = false;
            isStoppable = true;

            useChronometer = true;

            speed = 1.0f;

            bitrate = -1;
            isSeparatedMedia = false;
            bgBitrateIfNotSeparatedMedia = -1;

            maxVideoSize = null;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder channelName(int channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder channelDescription(int channelDescription) {
            this.channelDescription = channelDescription;
            return this;
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public Builder incrementMs(int incrementMs) {
            this.incrementMs = incrementMs;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder contentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder contentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder largeIconUriStr(String largeIconUriStr) {
            this.largeIconUriStr = largeIconUriStr;
            return this;
        }

        public Builder smallIconRes(int smallIconRes) {
            this.smallIconRes = smallIconRes;
            return this;
        }

        public Builder isSeekable(boolean isSeekable) {
            this.isSeekable = isSeekable;
            return this;
        }

        public Builder hasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public Builder hasPrevious(boolean hasPrevious) {
            this.hasPrevious = hasPrevious;
            return this;
        }

        public Builder isStoppable(boolean isStoppable) {
            this.isStoppable = isStoppable;
            return this;
        }

        public Builder useChronometer(boolean useChronometer) {
            this.useChronometer = useChronometer;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder enableBackgroundPlaying(boolean enableBackgroundPlaying) {
            this.enableBackgroundPlaying = enableBackgroundPlaying;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder isSeparatedMedia(boolean isSeparatedMedia) {
            this.isSeparatedMedia = isSeparatedMedia;
            return this;
        }

        public Builder bgBitrateIfNotSeparatedMedia(int bgBitrateIfNotSeparatedMedia) {
            this.bgBitrateIfNotSeparatedMedia = bgBitrateIfNotSeparatedMedia;
            return this;
        }

        public Builder maxVideoSize(int[] maxVideoSize) {
            this.maxVideoSize = maxVideoSize;
            return this;
        }

        /**
         * Copies every builder field, writing isSeekable and isStoppable into seekable and
         * stoppable. Strings and the maxVideoSize array are shared with the builder, not copied.
         */
        public PlayerServiceSettings build() {
            PlayerServiceSettings settings = new PlayerServiceSettings();

            settings.channelId = channelId;
            settings.channelName = channelName;
            settings.channelDescription = channelDescription;
            settings.notificationId = notificationId;
            settings.incrementMs = incrementMs;
            settings.color = color;
            settings.enableBackgroundPlaying = enableBackgroundPlaying;

            settings.contentTitle = contentTitle;
            settings.contentText = contentText;
            settings.subText = subText;
            settings.largeIconUriStr = largeIconUriStr;

            settings.smallIconRes = smallIconRes;
            settings.seekable = isSeekable;
            settings.hasNext = hasNext;
            settings.hasPrevious = hasPrevious;
            settings.stoppable = isStoppable;

            settings.useChronometer = useChronometer;

            settings.speed = speed;

            settings.bitrate = bitrate;

            settings.maxVideoSize = maxVideoSize;

            settings.isSeparatedMedia = isSeparatedMedia;
            settings.bgBitrateIfNotSeparatedMedia = bgBitrateIfNotSeparatedMedia;

            return settings;
        }

    }
}
