/*
 * Holds a department and school pair that Moshi fills from the JSON keys named in @Json, and
 * carries it across Android Parcels. writeToParcel and Creator share one positional format, so
 * they must change together.
 */
package com.belvalia.belvalia.data.apiresponses.details

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Education(

    @Json(name = "department")
    val department: String? = null,

    @Json(name = "school")
    val school: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(department)
            writeString(school)
        }
    }

    class Creator : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            // The two reads fill department and then school by position, so this order must match
            // the writes above or the values swap.
            return Education(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Education> = Creator()
    }
}
