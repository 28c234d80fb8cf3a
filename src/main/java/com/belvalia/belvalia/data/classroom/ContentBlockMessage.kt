/*
 * Carries an optional success flag and an optional error code read by Moshi, and writes both
 * nullable values into a Parcel as pairs of ints.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ContentBlockMessage(
    @Json(name = "isSuccess")
    val isSuccess: Boolean? = null,
    @Json(name = "errorCode")
    val errorCode: Int? = null
) : Parcelable {

    // Each nullable value is preceded by a flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            when (isSuccess) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The Boolean is stored as the int 1 or 0.
                    writeInt(if (isSuccess) 1 else 0)
                }
            }
            when (errorCode) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(errorCode)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentBlockMessage> =
            object : Parcelable.Creator<ContentBlockMessage> {

                // Each argument reads its null flag first, and its second readInt runs only when
                // the flag is nonzero; left-to-right argument evaluation keeps the reads aligned.
                // For example, isSuccess = true and errorCode = null are written as 1, 1, 0 and
                // read back as true, then null.
                override fun createFromParcel(parcel: Parcel) = ContentBlockMessage(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ContentBlockMessage>(size)
            }

    }

}
