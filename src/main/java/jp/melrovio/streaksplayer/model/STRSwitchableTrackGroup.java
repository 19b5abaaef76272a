/*
 * Parcelable state for one renderer's tracks: renderer index and type, a disabled flag, its track
 * groups, a selection override and the currently selected group and track indices. Only the two
 * renderer fields are final; the rest are public and set by callers after construction. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package jp.melrovio.streaksplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class STRSwitchableTrackGroup implements Parcelable {

	public @interface TrackType {
	}

	public static final int TRACK_TYPE_VIDEO = 1;

	public static final int TRACK_TYPE_AUDIO = 2;

	public static final int TRACK_TYPE_TEXT = 3;

	public final int rendererIndex;
	@TrackType
	public final int rendererType;
	public boolean disable;
	public STRTrackGroupArray trackGroupArray;
	public STRSelectionOverride selection;
	/**
	 * Starts at -1 until a caller assigns a group index.
	 */
	public int currentSelectedGroupIndex = -1;
	public int[] currentSelectedTrackIndex;

	public STRSwitchableTrackGroup(int rendererIndex, @TrackType int rendererType) {
		this.rendererIndex = rendererIndex;
		this.rendererType = rendererType;
	}

	public STRSwitchableTrackGroup(Parcel in) {
		// Type is read before index, matching the order writeToParcel writes them.
		rendererType = in.readInt();
		rendererIndex = in.readInt();
		disable = in.readByte() != 0;
		// writeParcelable accepts null, so a missing track group array or selection comes back as
		// null.
		trackGroupArray = in.readParcelable(STRTrackGroupArray.class.getClassLoader());
		selection = in.readParcelable(STRSelectionOverride.class.getClassLoader());
		currentSelectedGroupIndex = in.readInt();
		// createIntArray reads the length-prefixed array from writeIntArray, so a null array
		// round-trips as null.
		currentSelectedTrackIndex = in.createIntArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rendererType);
		dest.writeInt(rendererIndex);
		// The boolean travels as one byte, 1 or 0, read back by comparing with 0.
		dest.writeByte((byte) (disable ? 1 : 0));
		dest.writeParcelable(trackGroupArray, 0);
		dest.writeParcelable(selection, 0);
		dest.writeInt(currentSelectedGroupIndex);
		dest.writeIntArray(currentSelectedTrackIndex);
	}

	public static final Creator<STRSwitchableTrackGroup> CREATOR = new Creator<STRSwitchableTrackGroup>() {
		@Override
		public STRSwitchableTrackGroup createFromParcel(Parcel in) {
			return new STRSwitchableTrackGroup(in);
		}

		@Override
		public STRSwitchableTrackGroup[] newArray(int size) {
			return new STRSwitchableTrackGroup[size];
		}
	};

	@Override
	public String toString() {
		return "STRSwitchableTrackGroup{" +
				"rendererType=" + rendererType +
				", rendererIndex=" + rendererIndex +
				", disable=" + disable +
				", trackGroupArray=" + trackGroupArray +
				", selection=" + selection +
				", currentSelectedGroupIndex=" + currentSelectedGroupIndex +
				", currentSelectedTrackIndex=" + Arrays.toString(currentSelectedTrackIndex) +
				'}';
	}
}
