/*
 * Rebuilds an UltraHD4320 by reading its tag string and then its height int, the order
 * writeToParcel uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class UltraHD4320Creator : Parcelable.Creator<MyVideoQuality.UltraHD4320> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.UltraHD4320(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.UltraHD4320?>(size)
}
