/*
 * Holds four optional course stats, which Moshi maps from the JSON keys named in @Json. It also
 * moves them between components as a Parcel and copies them into a ZenteNiaStatsExtEntity for a
 * given course id. Each value is written as a 0/1 presence int followed by the value itself, and
 * the Parcel constructor reads them back in the same order.
 */
package com.belvalia.belvalia.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.db.entity.ZenteNiaStatsExtEntity

import com.squareup.moshi.Json

@Keep
data class ZenteNiaStatsResponse(
    @Json(name = "feedbackSent")
    val feedbackSent: Boolean? = null,
    @Json(name = "certificateAcquired")
    val certificateAcquired: Boolean? = null,
    @Json(name = "lecturesVideoProgress")
    val lecturesVideoProgress: Float? = null,
    @Json(name = "creationsProgress")
    val creationsProgress: Float? = null
): Parcelable {
    // Each value is preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    /**
     * Returns true only when all four fields are null. A false or zero value, such as feedbackSent
     * = false, still counts as present.
     */
    fun isEmpty(): Boolean = feedbackSent == null && certificateAcquired == null && lecturesVideoProgress == null && creationsProgress == null

    /**
     * Copies the four values unchanged, nulls included, after the caller's courseId, in the entity
     * constructor's positional order.
     */
    fun toZenteNiaStatsExtEntity(courseId: String): ZenteNiaStatsExtEntity {
        return ZenteNiaStatsExtEntity(
            courseId,
            feedbackSent,
            certificateAcquired,
            lecturesVideoProgress,
            creationsProgress
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (feedbackSent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (feedbackSent) 1 else 0)
        }
        if (certificateAcquired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (certificateAcquired) 1 else 0)
        }
        if (lecturesVideoProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The float is written raw after its flag, so 0.5 writes 1 then 0.5. A null writes
            // only 0, and the reader then skips readFloat.
            dest.writeFloat(lecturesVideoProgress)
        }
        if (creationsProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(creationsProgress)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZenteNiaStatsResponse> {
        override fun createFromParcel(parcel: Parcel): ZenteNiaStatsResponse {
            return ZenteNiaStatsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZenteNiaStatsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
