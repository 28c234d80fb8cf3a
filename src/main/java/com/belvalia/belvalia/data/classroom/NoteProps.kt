/*
 * Holds a note's id, text and time plus three mutable flags, and parcels them field by field in
 * declaration order. The companion's toProps extension builds these props from a stored
 * NoteEntity.
 */
package com.belvalia.belvalia.data.classroom

import android.os.Parcel
import android.os.Parcelable
import app.db.entity.NoteEntity

/**
 * The three flags are var, so they can change on an existing instance; as data-class properties
 * they also count in equals and hashCode.
 */
data class NoteProps(
    val id: String,
    val note: String,
    val time: Int,
    var isCreated: Boolean,
    var isReadMode: Boolean,
    var isPlaying: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(note)
            writeInt(time)
            // Each Boolean is stored as an int, 1 for true; the creator reads any nonzero int as
            // true.
            writeInt(if (isCreated) 1 else 0)
            writeInt(if (isReadMode) 1 else 0)
            writeInt(if (isPlaying) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteProps> = object : Parcelable.Creator<NoteProps> {

            override fun createFromParcel(parcel: Parcel) = NoteProps(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<NoteProps>(size)
        }

        /**
         * The entity's id, note and time become the props' id, note and time. By default the props are in read
         * mode, not created and not playing.
         */
        fun NoteEntity.toProps(
            isCreated: Boolean = false,
            isReadMode: Boolean = true,
            isPlaying: Boolean = false
        ) = NoteProps(id, note, time, isCreated, isReadMode, isPlaying)
    }
}
