/*
 * Carries one announcement's fields and moves them between components as an Android Parcel.
 * writeToParcel writes the seven strings, then the publish time as a Serializable, then the
 * comment count, the bought flag and the content blocks, and the Parcel constructor reads them
 * back in exactly that order. CREATOR hands createFromParcel to that constructor. A change to the
 * field order or encoding has to be made on both sides at once, or every later value is read from
 * the wrong place.
 */
package com.belvalia.belvalia.data

import android.os.Parcel
import android.os.Parcelable

import com.belvalia.belvalia.data.classroom.ContentBlockItem

import java.time.ZonedDateTime

/**
 * Every field defaults to null, so an instance built with no arguments parcels as seven null
 * strings, a null Serializable and three 0 flags.
 */
data class AnnouncementProps(
    val announcementId: String? = null,
    val status: String? = null,
    val permission: String? = null,
    val ownerId: String? = null,
    val courseId: String? = null,
    val title: String? = null,
    val plaintext: String? = null,
    val publishTime: ZonedDateTime? = null,
    val commentCount: Int? = null,
    val isBought: Boolean? = null,
    val descriptionContentBlocks: List<ContentBlockItem>? = null
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as? ZonedDateTime,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ContentBlockItem.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(announcementId)
        dest.writeString(status)
        dest.writeString(permission)
        dest.writeString(ownerId)
        dest.writeString(courseId)
        dest.writeString(title)
        dest.writeString(plaintext)
        dest.writeSerializable(publishTime)
        if (commentCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentCount)
        }
        if (isBought == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present Boolean is stored as an int, so true writes 1 then 1. The reader turns any
            // nonzero int back into true.
            dest.writeInt(if (isBought) 1 else 0)
        }
        if (descriptionContentBlocks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the blocks so that the reader's List(size) knows how many
            // times to call ContentBlockItem.CREATOR. For example, two blocks write 1, then 2,
            // then each block's own fields.
            dest.writeInt(descriptionContentBlocks.size)
            for (item in descriptionContentBlocks) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementProps> {
        override fun createFromParcel(parcel: Parcel): AnnouncementProps {
            return AnnouncementProps(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementProps?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Labels announcementId as id. Every other label matches its field name.
     */
    override fun toString(): String = "AnnouncementProps(id=$announcementId, status=$status, permission=$permission, ownerId=$ownerId, courseId=$courseId, title=$title, plaintext=$plaintext, publishTime=$publishTime, commentCount=$commentCount, isBought=$isBought, descriptionContentBlocks=$descriptionContentBlocks)"
}
