package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable group of one or more track formats, compared by value.
 */
public class STRTrackGroup implements Parcelable {
    public static final Creator<STRTrackGroup> CREATOR = new Creator<STRTrackGroup>() {
        @Override
        public STRTrackGroup createFromParcel(Parcel in) {
            return new STRTrackGroup(in);
        }

        @Override
        public STRTrackGroup[] newArray(int size) {
            return new STRTrackGroup[size];
        }
    };
    /**
     * The number of tracks in the group.
     */
    public final int length;
    private final STRFormat[] formats;
    // Lazily initialized hashcode.
    private int hashCode;

    /**
     * Reads a count and then one parcelable per format, matching the order written by
     * writeToParcel.
     */
    public STRTrackGroup(Parcel in) {
        this.length = in.readInt();
        this.formats = new STRFormat[length];

        for (int i = 0; i < length; i++) {
            this.formats[i] = in.readParcelable(STRFormat.class.getClassLoader());
        }
    }

    /**
     * @param formats The formats of the tracks. At least one {@link STRFormat} must be provided.
     */
    public STRTrackGroup(STRFormat... formats) {
        // Rejects an empty formats array. The array is kept as passed, not copied.
        com.google.android.exoplayer2.util.Assertions.checkState(formats.length > 0);
        this.formats = formats;
        this.length = formats.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        STRTrackGroup other = (STRTrackGroup) obj;
        return length == other.length && Arrays.equals(formats, other.formats);
    }

    /**
     * Returns the format of the track at a given index in the group.
     */
    public STRFormat getFormat(int index) {
        return formats[index];
    }

    /**
     * The hash is cached and treated as unset while it is 0. A group whose hash really is 0
     * recomputes it on each call, and the cache is only correct while formats stay unchanged.
     */
    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = 527 + Arrays.hashCode(formats);
        }
        return hashCode;
    }

    /**
     * Returns the index of the track with the given format in the group. The format is located by
     * identity so, for example, {@code group.indexOf(group.getFormat(index)) == index} even if
     * multiple tracks have formats that contain the same values.
     *
     * @param format The format.
     * @return The index of the track, or -1 if no such track exists.
     */
    public int indexOf(STRFormat format) {
        // Compares by reference, so an equal but distinct format returns -1.
        for (int i = 0; i < formats.length; i++) {
            if (format == formats[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        return "STRTrackGroup{" +
                "length=" + length +
                ", formats=" + Arrays.toString(formats) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.length);

        // The write order must stay in step with the Parcel constructor.
        for (int i = 0; i < length; i++) {
            out.writeParcelable(this.formats[i], 0);
        }
    }
}
