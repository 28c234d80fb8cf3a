/*
 * Holds four optional link strings that Moshi fills from the annotated JSON keys, and lets them
 * travel between Android components as a Parcelable. writeToParcel writes the strings in a fixed
 * order and CREATOR reads them back in that same order, so both must change together.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AnnouncementOwnerLinks(
    @Json(name = "youtube")
    val youtube: String? = null,
    @Json(name = "facebookPixel")
    val facebookPixel: String? = null,
    @Json(name = "googleAnalytics4")
    val googleAnalytics4: String? = null,
    @Json(name = "facebook")
    val facebook: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order here must match the constructor argument order in createFromParcel. Null strings
     * are written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(youtube)
        dest.writeString(facebookPixel)
        dest.writeString(googleAnalytics4)
        dest.writeString(facebook)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementOwnerLinks> = object :
            Parcelable.Creator<AnnouncementOwnerLinks> {
            override fun createFromParcel(source: Parcel): AnnouncementOwnerLinks {
                // Reads by position: youtube, then facebookPixel, googleAnalytics4 and facebook.
                return AnnouncementOwnerLinks(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AnnouncementOwnerLinks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
