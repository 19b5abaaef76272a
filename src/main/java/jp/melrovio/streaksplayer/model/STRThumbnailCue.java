package jp.melrovio.streaksplayer.model;

import android.graphics.Bitmap;

/**
 * Thumbnail sheet cue with a time range and a grid layout parsed from a comma separated crwhi
 * string.
 */
public class STRThumbnailCue {

    /**
     * Marks a layout field whose value could not be read from crwhi.
     */
    public static final int UNSET = 0;

    /**
     * The cue's start time, in microseconds.
     */
    public final long startTime;

    /**
     * The cue's end time, in microseconds.
     */
    public final long endTime;

    public final String baseUrl;
    /**
     * The file name of the thumbnail sheet.
     */
    public final CharSequence fileName;

    /**
     * Comma separated columns, rows, width, height and interval of the thumbnail sheet.
     */
    public final CharSequence crwhi;

    /**
     * Rows (number of row) of thumbnail sheet
     */
    public final int rows;
    /**
     * Columns (number of column) of thumbnail sheet
     */
    public final int columns;

    /**
     * thumbnail height (pixel height of a thumbnail)
     */
    public final int thumbnailHeight;

    /**
     * thumbnail width (pixel width of a thumbnail)
     */
    public final int thumbnailWidth;

    public final int interval;

    /**
     * The only mutable field, so a bitmap can be attached after the cue is built.
     */
    public Bitmap bitmap;

    public STRThumbnailCue(String baseUrl, CharSequence fileName, CharSequence crwhi,  long startTime, long endTime) {
        this(baseUrl, fileName, crwhi, null, startTime, endTime);
    }

    public STRThumbnailCue(String baseUrl, CharSequence fileName, CharSequence crwhi, Bitmap bitmap, long startTime, long endTime) {
        this.fileName = fileName;
        this.crwhi = crwhi;
        this.startTime = startTime;
        this.endTime = endTime;
        this.bitmap = bitmap;
        this.baseUrl = baseUrl;

        // A null crwhi or one with fewer than five fields leaves every layout field UNSET instead
        // of throwing. Fields past the fifth are ignored.
        String[] fields = crwhi != null ? crwhi.toString().split(",") : null;
        if (fields == null || fields.length < 5) {
            this.columns = UNSET;
            this.rows = UNSET;
            this.thumbnailWidth = UNSET;
            this.thumbnailHeight = UNSET;
            this.interval = UNSET;
        } else {
            // Fields are read in the order columns, rows, width, height, interval. For example
            // "5,4,160,90,10" gives 5 columns, 4 rows, 160x90 thumbnails and interval 10.
            try {
                // A field with spaces or a non-integer value throws NumberFormatException, and the
                // constructor rethrows it unchanged.
                this.columns = Integer.valueOf(fields[0]);
                this.rows = Integer.valueOf(fields[1]);
                this.thumbnailWidth = Integer.valueOf(fields[2]);
                this.thumbnailHeight = Integer.valueOf(fields[3]);
                this.interval = Integer.valueOf(fields[4]);
            } catch (NumberFormatException e) {
                throw e;
            }
        }
    }

    @Override
    public String toString() {
        return "STRThumbnailCue{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", baseUrl='" + baseUrl + '\'' +
                ", fileName=" + fileName +
                ", crwhi=" + crwhi +
                ", rows=" + rows +
                ", columns=" + columns +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight +
                ", interval=" + interval +
                ", bitmap=" + bitmap +
                '}';
    }

    /**
     * Reusable builder. Calling reset between cues restores the time and sheet fields.
     */
    public static class Builder {

        private static final String TAG = "ThumbnailCueBuilder";
        private long startTime;
        private long endTime;
        private String baseUrl;
        private CharSequence fileName;
        private CharSequence crwhi;

        public Builder() {
            // reset leaves baseUrl alone, so a base url set once carries over to every cue this
            // builder builds.
            reset();
        }

        /**
         * Creates a {@link STRThumbnailCue} based on current values.
         */
        public STRThumbnailCue build() {
            // The cue is built without a bitmap.
            return new STRThumbnailCue(baseUrl, fileName, crwhi, startTime, endTime);
        }

        /**
         * Resets values so the Builder can be reused to create another {@link STRThumbnailCue}.
         */
        public void reset() {
            startTime = 0;
            endTime = 0;
            fileName = null;
            crwhi = null;
        }

        /**
         * Sets the base url value for the base url of the thumbnails
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Sets the CRWHI value. Apply to the thumbnail cues
         */
        public Builder setCrwhi(String crwhi) {
            this.crwhi = crwhi;
            return this;
        }

        /**
         * Sets the cue's end time, in microseconds. The default is 0.
         */
        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Sets the cue's start time, in microseconds. The default is 0.
         */
        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Sets the file name of the thumbnail sheet. The default is null.
         */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }


    }
}
