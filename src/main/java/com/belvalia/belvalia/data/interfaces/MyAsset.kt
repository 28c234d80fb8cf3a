/*
 * Holds an asset's id, display name and URL. Moshi fills it from JSON by the given key names, and
 * it passes through a Parcel as three strings in a fixed order.
 */
package com.belvalia.belvalia.data.interfaces

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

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
     * Writes id, displayName and url in that order, and CREATOR must read them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(displayName)
        writeString(url)
    }

    companion object {
        // Reads the three strings in the order writeToParcel wrote them
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyAsset> {
            // orEmpty turns a null string into an empty one, so the fields stay non-null.
            override fun createFromParcel(source: Parcel) =
                MyAsset(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<MyAsset>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
