/*
 * Carries optional delivery details for a recipient, which Moshi reads from JSON and Android
 * components pass to each other as a Parcelable; every field defaults to null.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SentToRequest(
    @Json(name = "receiverName") val receiverName: String? = null,
    @Json(name = "postCode") val postCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "email") val email: String? = null
) : Parcelable {

    companion object {
        /**
         * Shared instance with every field null, for use when no details were given.
         */
        val BLANK_VALUE = SentToRequest()

        @JvmField
        val CREATOR: Parcelable.Creator<SentToRequest> = Creator()
    }

    class Creator : Parcelable.Creator<SentToRequest> {
        override fun createFromParcel(parcel: Parcel): SentToRequest {
            // Reads the five strings in the same order writeToParcel writes them, so changing
            // either order would swap fields.
            return SentToRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SentToRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiverName)
        dest.writeString(postCode)
        dest.writeString(address)
        dest.writeString(phoneNumber)
        dest.writeString(email)
    }
}
