/*
 * Describes one product suggestion from autocomplete, with display helpers for its title and
 * category, and parcels itself together with a nested MyAutocompleteImage. Five strings are
 * written first. Then comes a presence flag and, only when the flag is set, the image's own fields
 * from its writeToParcel. createFromParcel reads these back through MyAutocompleteImage.CREATOR.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class MyAutocompleteProduct(

        val id: String? = null,
        val title: String? = null,
        val titleWithMarkups: String? = null,
        val titleWithInvertedMarkups: String? = null,
        val category: String? = null,
        val image: MyAutocompleteImage? = null

) : Parcelable {

    /**
     * Prefers the marked-up title, so this returns null only when both titles are null.
     */
    fun getMarkupTitle(): String? {
        return titleWithMarkups ?: title
    }

    /**
     * This is an exact, case-sensitive match, so a null category or "course" gives false.
     */
    fun isCourse(): Boolean {
        return category == "COURSE"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyAutocompleteProduct> = object : Parcelable.Creator<MyAutocompleteProduct> {

            // The image flag is read right after category. Any field added to writeToParcel must
            // be read at the same position here, or every later read shifts.
            override fun createFromParcel(source: Parcel): MyAutocompleteProduct =
                MyAutocompleteProduct(
                    id = source.readString(),
                    title = source.readString(),
                    titleWithMarkups = source.readString(),
                    titleWithInvertedMarkups = source.readString(),
                    category = source.readString(),
                    image = if (source.readInt() == 0) null else MyAutocompleteImage.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<MyAutocompleteProduct?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(titleWithMarkups)
        writeString(titleWithInvertedMarkups)
        writeString(category)
        // Presence flag, then the image's own fields
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
    }
}
