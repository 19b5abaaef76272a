/*
 * Snapshot of a media format's fields that can be passed between Android components as a
 * Parcelable. One constructor copies every field from a StreaksFormat, writeToParcel writes the
 * fields out, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. All fields are final, so an instance cannot change after construction.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.StreaksFormat;

public class STRFormat implements Parcelable {

    /**
     * Static field that the Parcelable mechanism looks up to rebuild single instances and arrays
     * when unparceling.
     */
    public static final Creator<STRFormat> CREATOR = new Creator<STRFormat>() {
        @Override
        public STRFormat createFromParcel(Parcel in) {
            return new STRFormat(in);
        }

        @Override
        public STRFormat[] newArray(int size) {
            return new STRFormat[size];
        }
    };

    public final static int NO_VALUE = -1;

    public final int bitrate;

    public final int channelCount;

    public final String codecs;

    public final String id;

    public final String label;

    public final String language;

    public final String sampleMimeType;

    public final int selectionFlags;

    public final int sampleRate;

    public final int roleFlags;

    public final int width;

    public final int height;

    public final float frameRate;

    /**
     * Reads values in exactly the order writeToParcel writes them: id, label, selectionFlags,
     * roleFlags, codecs, bitrate, sampleMimeType, language, width, height, frameRate,
     * channelCount, sampleRate. Reordering, or adding a field on only one side, shifts every later
     * value.
     */
    public STRFormat(Parcel parcel) {
        id = parcel.readString();
        label =  parcel.readString();
        selectionFlags = parcel.readInt();
        roleFlags = parcel.readInt();
        codecs = parcel.readString();
        bitrate = parcel.readInt();
        sampleMimeType = parcel.readString();
        language = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
        frameRate = parcel.readFloat();
        channelCount = parcel.readInt();
        sampleRate = parcel.readInt();
    }

    public STRFormat(StreaksFormat source) {
        // Copies each field by plain assignment, so the string fields refer to the same String
        // objects as the source.
        id = source.id;
        label = source.label;
        selectionFlags = source.selectionFlags;
        roleFlags = source.roleFlags;
        codecs = source.codecs;
        bitrate = source.bitrate;
        sampleMimeType = source.sampleMimeType;
        language = source.language;
        width = source.width;
        height = source.height;
        frameRate = source.frameRate;
        channelCount = source.channelCount;
        sampleRate = source.sampleRate;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public String toString() {
        return "STRFormat{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", selectionFlags=" + selectionFlags +
                ", roleFlags=" + roleFlags +
                ", sampleMimeType='" + sampleMimeType + '\'' +
                ", codecs='" + codecs + '\'' +
                ", bitrate=" + bitrate +
                ", language='" + language + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", frameRate=" + frameRate +
                ", channelCount=" + channelCount +
                ", sampleRate=" + sampleRate +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        parcel.writeString(id);
        parcel.writeString(label);
        parcel.writeInt(selectionFlags);
        parcel.writeInt(roleFlags);
        parcel.writeString(codecs);
        parcel.writeInt(bitrate);
        parcel.writeString(sampleMimeType);
        parcel.writeString(language);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeFloat(frameRate);
        parcel.writeInt(channelCount);
        parcel.writeInt(sampleRate);
    }
}
