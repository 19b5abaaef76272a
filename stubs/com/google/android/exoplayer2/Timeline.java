// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

/** The media's windows and periods; the stand-in's media is one window of one period. */
public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period) {
            throw new IndexOutOfBoundsException();
        }
    };

    public static final class Window {

        public Object manifest;
        public long windowStartTimeMs = C.TIME_UNSET;
        public boolean isSeekable;
        public boolean isDynamic;
        public long durationUs;
        public long positionInFirstPeriodUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        public long getDurationUs() {
            return durationUs;
        }

        public long getPositionInFirstPeriodMs() {
            return C.usToMs(positionInFirstPeriodUs);
        }
    }

    public static final class Period {

        public int windowIndex;
        public long durationUs;

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        /** The stand-in's periods have no ad groups. */
        public int getAdGroupIndexForPositionUs(long positionUs) {
            return C.INDEX_UNSET;
        }

        /**
         * Always 0 in this stub; ExoPlayer's Period converts its positionInWindowUs field instead.
         */
        public long getPositionInWindowMs() {
            return 0;
        }

        public long getPositionInWindowUs() {
            return 0;
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            throw new IndexOutOfBoundsException();
        }

        public com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup getAdGroup(int adGroupIndex) {
            throw new IndexOutOfBoundsException();
        }

        /**
         * Always 0 in this stub; ExoPlayer reads the count from the period's ad playback state.
         */
        public int getAdGroupCount() {
            return 0;
        }
    }

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period);
}
