/*
 * Holds one content block that Moshi reads from the keys content, type and title. It can also be
 * carried in an Android Parcel.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ContentBlockItem(
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "title")
    val title: String? = null
) : Parcelable {

    /**
     * Writes the three strings in field order, and createFromParcel reads them back in that same
     * order; reordering either side puts values in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            writeString(type)
            writeString(title)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentBlockItem> = object : Parcelable.Creator<ContentBlockItem> {

            // A null written by writeString reads back as null, so the constructor defaults never
            // apply on this path.
            override fun createFromParcel(parcel: Parcel) = ContentBlockItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ContentBlockItem>(size)
        }

    }

}
