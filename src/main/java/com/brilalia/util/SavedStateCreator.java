/*
 * Parcelable creator that rebuilds TwoWayAbsListView.SavedState from a Parcel and allocates typed
 * arrays of it.
 */
package com.brilalia.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Static CREATOR.
 * 
 */
final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new TwoWayAbsListView.SavedState(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TwoWayAbsListView.SavedState[size];
	}
}
