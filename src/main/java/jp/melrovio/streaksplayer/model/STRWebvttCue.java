package jp.melrovio.streaksplayer.model;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * WebVTT cue that adds start and end times in microseconds to STRCue.
 */
public class STRWebvttCue extends STRCue {

    public static final String TAG = "jp.melrovio.streaksplayer.model.STRWebvttCue";

    /**
     * The cue's start time, in microseconds.
     */
    public final long startTime;

    /**
     * The cue's end time, in microseconds.
     */
    public final long endTime;

    public STRWebvttCue(long startTime, long endTime, Bitmap bitmap, float line, int lineType, float position, int positionAnchor, float width, float size, int vertical) {
        super(bitmap, line, lineType, position, positionAnchor, width, size, vertical);
        this.startTime = startTime;
        this.endTime = endTime;
    }

     /**
      * Text-only cue in which every layout field uses the unset markers: -Float.MAX_VALUE for
      * floats and Integer.MIN_VALUE for ints.
      */
     public STRWebvttCue(long startTime, long endTime, CharSequence text) {
        this(startTime, endTime, text, /*textAlignment=*/ null, /*line=*/ -3.4028235E38F,
                /*lineType=*/ Integer.MIN_VALUE, /*lineAnchor=*/ Integer.MIN_VALUE,
                /*position=*/ -3.4028235E38F, /*positionAnchor=*/ Integer.MIN_VALUE,
                /*size=*/ -3.4028235E38F, /*vertical=*/ Integer.MIN_VALUE);
    }

    public STRWebvttCue(long startTime, long endTime, CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, int vertical) {
        super(text, textAlignment, line, lineType,lineAnchor, position, positionAnchor, size, vertical);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Cue with no time range, so getTimeRange returns an empty list.
     */
    public STRWebvttCue(CharSequence text) {
        this(0, 0, text);
    }

    /**
     * Lists every whole second the cue overlaps, with the start rounded down and the end rounded
     * up. For example, 1.5s to 3.2s gives [1, 2, 3]. An end at or before the start gives an empty
     * list.
     */
    public List<Integer> getTimeRange() {
        List<Integer> range = new ArrayList<>();
        int beginRange = (int)Math.floor(startTime / 1000d / 1000d);
        int endRange = (int)Math.ceil(endTime / 1000d / 1000d);
        for (int sec = beginRange; sec < endRange; sec++) {
            range.add(sec);
        }
        return range;
    }

    /**
     * True when neither line nor position was set, that is, both still hold the unset marker.
     */
    public boolean isNormalCue() {
        return this.line == -3.4028235E38F && this.position == -3.4028235E38F;
    }

    @Override
    public String toString() {
        return "STRWebvttCue{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", text=" + text +
                ", textAlignment=" + textAlignment +
                ", line=" + line +
                ", lineType=" + lineType +
                ", lineAnchor=" + lineAnchor +
                ", position=" + position +
                ", positionAnchor=" + positionAnchor +
                ", size=" + size +
                ", vertical=" + vertical +
                '}';
    }

    /**
     * Reusable builder whose fields start at the unset markers after reset.
     */
    public static class Builder {

        private static final String TAG = "WebvttCueBuilder";
        private long startTime;
        private long endTime;
        private SpannableStringBuilder text;
        private Layout.Alignment textAlignment;
        private int vertical;
        private int lineType;
        private int lineAnchor;
        private int positionAnchor;
        private float line;
        private float position;
        private float width;

        public Builder() {
            reset();
        }

        /**
         * Derives a position anchor value from the text alignment. If the alignment is null, the
         * anchor is left unset.
         */
        private Builder derivePositionAnchorFromAlignment() {
            if (textAlignment == null) {
                positionAnchor = Integer.MIN_VALUE;
            } else {
                // ALIGN_OPPOSITE maps to anchor 2, ALIGN_CENTER to 1, and ALIGN_NORMAL or any
                // other value to 0.
                switch (textAlignment) {
                    case ALIGN_OPPOSITE:
                        positionAnchor = 2;
                        break;
                    case ALIGN_CENTER:
                        positionAnchor = 1;
                        break;
                    case ALIGN_NORMAL:
                        // Fall through.
                    default:
                        Objects.toString(textAlignment);
                        positionAnchor = 0;
                }
            }
            return this;
        }

        /**
         * Creates a {@link STRWebvttCue} based on current values.
         */
        public STRWebvttCue build() {
            // An anchor is derived only when a position is set and no anchor was given. This
            // happens at build time, so the alignment set last is the one used.
            if (position != -3.4028235E38F && positionAnchor == Integer.MIN_VALUE) {
                derivePositionAnchorFromAlignment();
            }

            // The builder's width is passed into the constructor's size parameter.
            return new STRWebvttCue(
                    startTime, endTime, text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, width, vertical);
        }

        /**
         * Resets values so the Builder can be reused to create another {@link STRWebvttCue}.
         */
        public void reset() {
            startTime = 0;
            endTime = 0;
            text = null;
            textAlignment = null;
            line = -3.4028235E38F;
            lineType = Integer.MIN_VALUE;
            lineAnchor = Integer.MIN_VALUE;
            position = -3.4028235E38F;
            positionAnchor = Integer.MIN_VALUE;
            width = -3.4028235E38F;
            vertical = Integer.MIN_VALUE;
        }

        /**
         * Sets the cue's end time, in microseconds. The default is 0.
         */
        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Sets the cue's line position. The default is unset.
         */
        public Builder setLine(float line) {
            this.line = line;
            return this;
        }

        /**
         * Sets the cue's line anchor. The default is unset.
         */
        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public Builder setLineType(int lineType) {
            this.lineType = lineType;
            return this;
        }

        /**
         * Sets the cue's position. The default is unset.
         */
        public Builder setPosition(float position) {
            this.position = position;
            return this;
        }

        /**
         * Sets the cue's position anchor. The default is unset, in which case it is derived from
         * the text alignment when a position is set.
         */
        public Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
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
         * Sets the cue's text. The default is null.
         */
        public Builder setText(SpannableStringBuilder text) {
            this.text = text;
            return this;
        }

        /**
         * Sets the cue's text alignment. The default is null.
         */
        public Builder setTextAlignment(Layout.Alignment textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        public Builder setVertical(int vertical) {
            this.vertical = vertical;
            return this;
        }

        /**
         * Sets the cue's width. The default is unset.
         */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

    }


}
