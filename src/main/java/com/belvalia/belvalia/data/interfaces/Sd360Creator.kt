/*
 * Rebuilds an Sd360 by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class Sd360Creator : Parcelable.Creator<MyVideoQuality.Sd360> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Sd360(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Sd360?>(size)
}
