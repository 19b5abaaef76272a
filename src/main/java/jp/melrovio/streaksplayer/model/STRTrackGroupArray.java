/*
 * Holds an ordered list of STRTrackGroup objects, each paired by index with a flag saying whether
 * adaptive selection is enabled for that group, and carries both arrays across Android Parcels.
 * The Parcel constructor reads exactly what writeToParcel writes: the count, then for each index
 * the group followed by one flag byte, so the two must change together. Equality compares both
 * arrays, while the cached hash code uses only the groups.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class STRTrackGroupArray implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty typed
     * array of the requested size.
     */
    public static final Creator<STRTrackGroupArray> CREATOR = new Creator<STRTrackGroupArray>() {
        @Override
        public STRTrackGroupArray createFromParcel(Parcel in) {
            return new STRTrackGroupArray(in);
        }

        @Override
        public STRTrackGroupArray[] newArray(int size) {
            return new STRTrackGroupArray[size];
        }
    };
    /**
     * The number of groups in the array. May be zero.
     */
    public final int length;
    /**
     * trackGroups and enableAdaptiveSelections are parallel arrays: index i of one describes index
     * i of the other, so both hold length entries.
     */
    private final STRTrackGroup[] trackGroups;
    private final boolean[] enableAdaptiveSelections;
    // Lazily initialized hashcode.
    private int hashCode;

    /**
     * Every group gets adaptive selection disabled, because a new boolean array starts all false;
     * passing no groups gives an empty instance with length 0.
     */
    public STRTrackGroupArray(STRTrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
        this.enableAdaptiveSelections = new boolean[length];
    }

    /**
     * Fails through checkState unless both arrays have the same length, so 3 groups need exactly 3
     * flags; the arrays are stored as given, not copied.
     */
    public STRTrackGroupArray(STRTrackGroup[] trackGroups, boolean[] enableAdaptiveSelections) {
        com.google.android.exoplayer2.util.Assertions.checkState(trackGroups.length == enableAdaptiveSelections.length);
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
        this.enableAdaptiveSelections = enableAdaptiveSelections;
    }

    /**
     * Reads in the order writeToParcel writes: a count, then for each index a group and a byte,
     * where any nonzero byte means true.
     */
    public STRTrackGroupArray(Parcel in) {
        this.length = in.readInt();
        this.trackGroups = new STRTrackGroup[length];
        this.enableAdaptiveSelections = new boolean[length];

        for (int i = 0; i < length; i++) {
            this.trackGroups[i] = in.readParcelable(STRTrackGroup.class.getClassLoader());
            this.enableAdaptiveSelections[i] = in.readByte() != 0;
        }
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

        STRTrackGroupArray other = (STRTrackGroupArray) obj;
        return length == other.length
                && Arrays.equals(trackGroups, other.trackGroups)
                && Arrays.equals(enableAdaptiveSelections, other.enableAdaptiveSelections);
    }

    /**
     * Gets the group at a given index.
     */
    public STRTrackGroup get(int index) {
        return trackGroups[index];
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to length - 1, just like get.
     */
    public boolean getEnableAdaptiveSelections(int index) {
        return enableAdaptiveSelections[index];
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; only trackGroups feed it, which stays
        // consistent with equals because equal instances always have equal groups.
        if (hashCode == 0) {
            hashCode = Arrays.hashCode(trackGroups);
        }
        return hashCode;
    }

    /**
     * Returns the index of a group within the array. The group is located by identity so, for example,
     * {@code trackGroups.indexOf(trackGroups.get(index)) == index}.
     *
     * @param group The group.
     * @return The index of the group, or -1 if no such group exists.
     */
    public int indexOf(STRTrackGroup group) {
        // Uses == so a group that is equal in value but a different object is not found, and -1 is
        // returned.
        for (int i = 0; i < length; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public String toString() {
        return "STRTrackGroupArray{" +
                "length=" + length +
                ", trackGroups=" + Arrays.toString(trackGroups) +
                ", enableAdaptiveSelections=" + Arrays.toString(enableAdaptiveSelections) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag is written as one byte, 1 or 0, right after its group so the Parcel
        // constructor can pair them back up.
        out.writeInt(length);

        for (int i = 0; i < length; i++) {
            out.writeParcelable(this.trackGroups[i], 0);
            out.writeByte((byte) (enableAdaptiveSelections[i] ? 1 : 0));
        }
    }
}
