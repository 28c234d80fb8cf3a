/*
 * Rebuilds an Hd720 by reading its tag string and then its height int, the order writeToParcel
 * uses. A null tag throws.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class Hd720Creator : Parcelable.Creator<MyVideoQuality.Hd720> {
    override fun createFromParcel(parcel: Parcel) =
        MyVideoQuality.Hd720(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Hd720?>(size)
}
