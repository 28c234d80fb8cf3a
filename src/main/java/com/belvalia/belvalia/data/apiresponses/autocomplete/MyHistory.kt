/*
 * Pairs a user id with a searched keyword for search history, and parcels both non-null strings in
 * order.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class MyHistory(
        val userId: String,
        val keyword: String
) : Parcelable {

    companion object {
        const val VISITOR_HISTORY_ID = "VISITOR_HISTORY_ID"

        @JvmField
        val CREATOR: Parcelable.Creator<MyHistory> = object : Parcelable.Creator<MyHistory> {

            // Both properties are non-null, so the !! asserts expect writeToParcel to have written
            // real strings. A null read at either position throws NullPointerException.
            override fun createFromParcel(source: Parcel): MyHistory =
                    MyHistory(
                            userId = source.readString()!!,
                            keyword = source.readString()!!
                    )

            override fun newArray(size: Int): Array<MyHistory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(keyword)
    }
}
