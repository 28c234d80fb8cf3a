package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import parcel.IndexedCreator

/**
 * Parcelled by hand; the shared CREATOR below rebuilds it, so the write order is the parcel
 * layout.
 */
@Keep
data class MyAsset(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "displayName")
    val displayName: String = "",
    @Json(name = "url")
    val url: String = ""
) : Parcelable {
    /**
     * Order is id, displayName, url; any reader must take the three strings in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(displayName)
        writeString(url)
    }

    companion object {
        // Shared creator; 15 selects MyAsset
        @JvmField
        val CREATOR = IndexedCreator(15)
    }

    override fun describeContents(): Int {
        return 0
    }
}
