/*
 * Holds position, sector and seniority strings that Moshi fills from JSON. The same class packs
 * these strings into an Android Parcel and rebuilds them from it.
 */
package com.belvalia.belvalia.data.apiresponses.details

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Occupation(

    @Json(name = "position")
    val position: String? = null,

    @Json(name = "sector")
    val sector: String? = null,

    @Json(name = "seniority")
    val seniority: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(position)
            writeString(sector)
            writeString(seniority)
        }
    }

    class Creator : Parcelable.Creator<Occupation> {
        override fun createFromParcel(parcel: Parcel): Occupation {
            // The three reads fill position, sector and seniority in the same order they were
            // written. UserDetailsResponse also calls this creator directly to read each
            // occupation from the middle of its own parcel.
            return Occupation(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Occupation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Occupation> = Creator()
    }
}
