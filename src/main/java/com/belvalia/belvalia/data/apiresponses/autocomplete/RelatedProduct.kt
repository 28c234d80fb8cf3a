/*
 * Wraps an optional RelatedProductDetail together with the suggestion text and its two marked-up
 * variants, and parcels them. Here the nested object comes first: a presence flag, then, only when
 * it is 1, the output of the detail's own writeToParcel, followed by three strings.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class RelatedProduct(

        val product: RelatedProductDetail? = null,
        val text: String? = null,
        val textWithInvertedMarkups: String? = null,
        val textWithMarkups: String? = null

) : Parcelable {

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<RelatedProduct> = object : Parcelable.Creator<RelatedProduct> {

                        // The strings are read as text, then inverted markups, then markups, which
                        // is not declaration order. This matches writeToParcel, so any change to
                        // one order must be made in the other too.
                        override fun createFromParcel(source: Parcel): RelatedProduct =
                                RelatedProduct(
                                        product = if (source.readInt() == 0) null else RelatedProductDetail.CREATOR.createFromParcel(source),
                                        text = source.readString(),
                                        textWithInvertedMarkups = source.readString(),
                                        textWithMarkups = source.readString()
                                )

                        override fun newArray(size: Int): Array<RelatedProduct?> = arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // Presence flag, then the product's own fields
                if (product == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        product.writeToParcel(this, flags)
                }
                writeString(text)
                writeString(textWithInvertedMarkups)
                writeString(textWithMarkups)
        }
}
