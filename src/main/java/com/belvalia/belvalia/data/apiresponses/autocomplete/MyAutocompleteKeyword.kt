/*
 * Carries one autocomplete keyword suggestion as plain text plus two marked-up variants, and
 * parcels the three nullable strings in declaration order.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class MyAutocompleteKeyword(

        val text: String? = null,
        val textWithMarkups: String? = null,
        val textWithInvertedMarkups: String? = null

) : Parcelable {

    /**
     * Falls back to the plain text when no marked-up version exists, so this returns null only
     * when both are null.
     */
    fun getMarkupText(): String? {
        return textWithMarkups ?: text
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyAutocompleteKeyword> = object : Parcelable.Creator<MyAutocompleteKeyword> {

            // The reads must match the order in writeToParcel. Parcel.readString gives back null
            // for a written null, so absent fields survive the round trip.
            override fun createFromParcel(source: Parcel): MyAutocompleteKeyword =
                    MyAutocompleteKeyword(
                            text = source.readString(),
                            textWithMarkups = source.readString(),
                            textWithInvertedMarkups = source.readString()
                    )

            override fun newArray(size: Int): Array<MyAutocompleteKeyword?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(textWithMarkups)
        writeString(textWithInvertedMarkups)
    }
}
