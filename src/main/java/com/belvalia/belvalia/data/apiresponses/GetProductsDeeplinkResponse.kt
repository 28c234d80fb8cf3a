/*
 * Wraps an optional GetProductsDeeplinkData as the decoded response body and parcels it. The
 * nested object is written inline after an int marker rather than as a separate Parcelable.
 * createFromParcel must therefore read the marker before delegating to the nested creator.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetProductsDeeplinkResponse(
    @Json(name = "data") val data: GetProductsDeeplinkData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker of 0 means no data. A marker of 1 is followed by the data's own fields.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetProductsDeeplinkResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductsDeeplinkResponse {
            return GetProductsDeeplinkResponse(
                when (parcel.readInt()) {
                    // Any non-zero marker, not just 1, is read as data being present.
                    0 -> null
                    else -> GetProductsDeeplinkData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<GetProductsDeeplinkResponse?> {
            return arrayOfNulls(size)
        }
    }
}
