/*
 * Holds a decoded deeplink URL and passes it between Android components as a Parcelable. The
 * single field is written and read as a nullable string, so a null url survives the round trip.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetProductsDeeplinkData(
    @Json(name = "url") val url: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<GetProductsDeeplinkData> {
        /**
         * GetProductsDeeplinkResponse calls this directly after its own marker, so this layout
         * must remain one string.
         */
        override fun createFromParcel(parcel: Parcel): GetProductsDeeplinkData {
            return GetProductsDeeplinkData(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetProductsDeeplinkData?> {
            return arrayOfNulls(size)
        }
    }
}
