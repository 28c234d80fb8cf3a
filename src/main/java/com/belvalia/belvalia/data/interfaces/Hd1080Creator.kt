/*
 * Rebuilds an Hd1080 by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class Hd1080Creator : Parcelable.Creator<MyVideoQuality.Hd1080> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Hd1080(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Hd1080?>(size)
}
