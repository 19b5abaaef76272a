package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A track selection override.
 */
public class STRSelectionOverride implements Parcelable {
	public static final Creator<STRSelectionOverride> CREATOR = new Creator<STRSelectionOverride>() {
		@Override
		public STRSelectionOverride createFromParcel(Parcel in) {
			return new STRSelectionOverride(in);
		}

		@Override
		public STRSelectionOverride[] newArray(int size) {
			return new STRSelectionOverride[size];
		}
	};
	/**
	 * The group index to which the override applies.
	 */
	public final int groupIndex;
	/**
	 * The overriding selected track indices within the group.
	 */
	final public int[] tracks;
	/**
	 * The number of selected tracks.
	 */
	final public int length;
	/**
	 * The reason for the selection.
	 */
	public final int reason;
	/**
	 * Optional data associated with the selection.
	 */
	public final int data;

	/**
	 * @param groupIndex   The group index to which the override applies.
	 * @param tracks The overriding selected track indices within the group.
	 */
	public STRSelectionOverride(int groupIndex, int... tracks) {
		// Defaults to reason 2 and data 0 when only tracks are given.
		this(groupIndex, tracks, 2, 0);
	}

	/**
	 * @param groupIndex The group index to which the selection applies.
	 * @param tracks     The selected tracks within the selection group.
	 * @param reason     A reason for the selection.
	 * @param data       Optional data associated with the selection.
	 */
	public STRSelectionOverride(int groupIndex, int[] tracks, int reason, int data) {
		this.groupIndex = groupIndex;
		// Copying before sorting keeps the caller's array untouched; a null tracks argument throws
		// here.
		this.tracks = Arrays.copyOf(tracks, tracks.length);
		this.length = tracks.length;
		this.reason = reason;
		this.data = data;
		Arrays.sort(this.tracks);
	}

	public STRSelectionOverride(Parcel in) {
		this.groupIndex = in.readInt();
		// The count is written with writeInt but read with readByte, so reading and writing must
		// be kept in the same format for the parcel to parse.
		this.length = in.readByte();
		this.tracks = new int[length];
		// readIntArray needs an array of exactly the written length.
		in.readIntArray(tracks);
		this.reason = in.readInt();
		this.data = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(groupIndex);
		dest.writeInt(tracks.length);
		dest.writeIntArray(tracks);
		dest.writeInt(reason);
		dest.writeInt(data);
	}
}
