/*
 * Rebuilds an Unknown by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class UnknownCreator : Parcelable.Creator<MyVideoQuality.Unknown> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Unknown(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Unknown?>(size)
}
