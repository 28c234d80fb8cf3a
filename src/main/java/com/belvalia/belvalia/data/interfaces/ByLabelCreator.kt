/*
 * Rebuilds a ByLabel by reading its tag, height and label in the order ByLabel.writeToParcel
 * writes them. A null string throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class ByLabelCreator : Parcelable.Creator<MyVideoQuality.ByLabel> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.ByLabel(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.ByLabel?>(size)
}
