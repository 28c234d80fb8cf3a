/*
 * Rebuilds an Sd480 by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class Sd480Creator : Parcelable.Creator<MyVideoQuality.Sd480> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Sd480(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Sd480?>(size)
}
