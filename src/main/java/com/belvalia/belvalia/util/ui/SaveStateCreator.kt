/*
 * Rebuilds SavedMotionLayout.SaveState from a parcel by reading the parent state, two ints and a
 * float, in exactly the order they must have been written.
 */
package com.belvalia.belvalia.util.ui

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.Creator<SavedMotionLayout.SaveState> {

    override fun createFromParcel(parcelIn: Parcel): SavedMotionLayout.SaveState {
        return SavedMotionLayout.SaveState(
            parcelIn.readParcelable<Parcelable>(
                SavedMotionLayout.SaveState::class.java.classLoader
            ), parcelIn.readInt(), parcelIn.readInt(), parcelIn.readFloat()
        )
    }

    override fun newArray(size: Int): Array<SavedMotionLayout.SaveState?> {
        return arrayOfNulls(size)
    }
}
