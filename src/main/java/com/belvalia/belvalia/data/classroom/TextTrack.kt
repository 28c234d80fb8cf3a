/*
 * Describes one selectable text track by renderer, group and track index plus name, language and
 * selection flag, and makes it Parcelable. writeToParcel and CREATOR must handle the fields in the
 * same order. createNone builds an entry that points at no real track.
 */
package com.belvalia.belvalia.data.classroom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.belvalia.belvalia.R

data class TextTrack(
    override val rendererIndex: Int,
    override val groupIndex: Int,
    override val trackIndex: Int,
    override val trackName: String,
    val trackLanguage: String,
    override val selected: Boolean
) : TrackInfo, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rendererIndex)
        dest.writeInt(groupIndex)
        dest.writeInt(trackIndex)
        dest.writeString(trackName)
        dest.writeString(trackLanguage)
        // Parcel has no boolean write here, so the flag travels as 1 or 0 and is read back as "not
        // 0".
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TextTrack> {

            override fun createFromParcel(parcel: Parcel): TextTrack {
                // Reads follow the exact write order; the !! makes a null name or language throw.
                return TextTrack(
                    rendererIndex = parcel.readInt(),
                    groupIndex = parcel.readInt(),
                    trackIndex = parcel.readInt(),
                    trackName = parcel.readString()!!,
                    trackLanguage = parcel.readString()!!,
                    selected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TextTrack?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives an "off" entry: all three indices are INDEX_NONE (-1), the language is empty, and
         * the name comes from a string resource.
         */
        fun createNone(context: Context, selected: Boolean): TextTrack {
            val trackName = context.getString(R.string.classroom_text_track_none)
            return TextTrack(
                rendererIndex = TrackInfo.INDEX_NONE,
                groupIndex = TrackInfo.INDEX_NONE,
                trackIndex = TrackInfo.INDEX_NONE,
                trackName = trackName,
                trackLanguage = "",
                selected = selected
            )
        }
    }
}
