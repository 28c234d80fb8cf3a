/*
 * Reads and discards the single int that Hls.writeToParcel writes, then returns the shared Hls
 * object, which keeps the parcel position in step.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable

class HlsCreator : Parcelable.Creator<MyVideoQuality.Hls> {
    override fun createFromParcel(parcel: Parcel): MyVideoQuality.Hls {
        parcel.readInt()
        return MyVideoQuality.Hls
    }

    override fun newArray(size: Int) = arrayOfNulls<MyVideoQuality.Hls?>(size)
}
