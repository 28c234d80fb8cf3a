/*
 * Rebuilds an UltraHd2160 by reading its tag string and then its height int, the order
 * writeToParcel uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class UltraHd2160Creator : Parcelable.Creator<MyVideoQuality.UltraHd2160> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.UltraHd2160(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.UltraHd2160?>(size)
}
