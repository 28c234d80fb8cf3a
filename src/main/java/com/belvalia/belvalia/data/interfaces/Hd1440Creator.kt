/*
 * Rebuilds an Hd1440 by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class Hd1440Creator : Parcelable.Creator<MyVideoQuality.Hd1440> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Hd1440(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Hd1440?>(size)
}
