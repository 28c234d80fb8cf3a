/*
 * Holds an announcement decoded by Moshi from the JSON keys in each @Json annotation, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in one fixed
 * order and Creator.createFromParcel reads them back in that same order. Any field that is added,
 * removed or reordered must change in both places together. The nullable count and list are
 * preceded by a presence flag so that a null survives the round trip.
 */
package com.belvalia.belvalia.data.apiresponses

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import com.squareup.moshi.Json
import java.util.Date

data class AnnouncementResponse(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "permission")
    val permission: String? = null,
    @Json(name = "owner")
    val owner: AnnouncementOwnerResponse? = null,
    @Json(name = "course")
    val courseId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "plaintext")
    val plaintext: String? = null,
    @Json(name = "publishTime")
    val publishTime: Date? = null,
    @Json(name = "commentCount")
    val commentCount: Int? = null,
    @Json(name = "descriptionContentBlocks")
    val descriptionContentBlocks: List<ContentBlockItem>? = null
) : Parcelable {
    companion object {
        const val STATUS_PUBLISHED = "PUBLISHED"
        const val PERMISSION_PUBLIC = "PUBLIC"
        const val PERMISSION_PRIVATE = "PRIVATE"

        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementResponse> = com.belvalia.belvalia.data.apiresponses.AnnouncementResponse.Creator()
    }

    /**
     * A null or unrecognized permission makes both isPrivate and isPublic return false.
     */
    fun isPrivate() = this.permission == PERMISSION_PRIVATE

    fun isPublic() = this.permission == PERMISSION_PUBLIC

    fun isPublished() = this.status == STATUS_PUBLISHED

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(permission)
        parcel.writeParcelable(owner, flags)
        parcel.writeString(courseId)
        parcel.writeString(title)
        parcel.writeString(plaintext)
        // publishTime goes through Java serialization and is cast back to Date? when read.
        parcel.writeSerializable(publishTime)

        // Nullable values are written as a presence flag followed by the value
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount)
        }

        // For a list of two blocks this writes 1, then 2, then each block's own fields. An empty
        // list writes 1, 0, and a null list writes only 0.
        descriptionContentBlocks?.run {
            parcel.writeInt(1)

            parcel.writeInt(this.size)

            this.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnnouncementResponse> {
        override fun createFromParcel(parcel: Parcel): AnnouncementResponse = AnnouncementResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(AnnouncementResponse::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) {
                val contentBlockItemSize = parcel.readInt()

                val mutableList = mutableListOf<ContentBlockItem>()

                for (index in 0 until contentBlockItemSize) {
                    // Each block must read back exactly what its writeToParcel wrote, or every
                    // later read in this parcel shifts.
                    mutableList += ContentBlockItem.CREATOR.createFromParcel(parcel)
                }

                mutableList
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<AnnouncementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
