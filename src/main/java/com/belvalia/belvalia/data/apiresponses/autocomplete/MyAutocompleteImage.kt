/*
 * Holds the optional id, URL, height and width of an image in an autocomplete result, and flattens
 * them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * two strings first, then height and width, each as a flag int followed by an optional value int.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class MyAutocompleteImage(

        val id: String? = null,
        val url: String? = null,
        val height: Int? = null,
        val width: Int? = null

) : Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MyAutocompleteImage> = object : Parcelable.Creator<MyAutocompleteImage> {

                        // Reads fields in the same order writeToParcel wrote them. Each dimension
                        // uses a flag int and, only when the flag is nonzero, a second int. A
                        // missing height takes one slot (0), and a height of 480 takes two (1,
                        // 480).
                        override fun createFromParcel(source: Parcel): MyAutocompleteImage =
                                MyAutocompleteImage(
                                        id = source.readString(),
                                        url = source.readString(),
                                        height = if (source.readInt() == 0) null else source.readInt(),
                                        width = if (source.readInt() == 0) null else source.readInt()
                                )

                        override fun newArray(size: Int): Array<MyAutocompleteImage?> = arrayOfNulls(size)
                }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(id)
                writeString(url)
                // Nullable ints are written as a presence flag followed by the value
                if (height == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(height)
                }
                if (width == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(width)
                }
        }

        override fun describeContents() = 0
}
