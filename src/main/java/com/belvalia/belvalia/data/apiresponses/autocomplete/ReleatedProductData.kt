/*
 * Describes a related product from an autocomplete response, with Moshi mapping the JSON field _id
 * to id, and makes it Parcelable so it can pass between Android components. writeToParcel writes
 * id, then title, then each image preceded by a 0 or 1 presence flag, and the parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ReleatedProductData(
    @Json(name = "_id")
    val id: String? = null,
    val title: String? = null,
    val coverImage: AutocompleteImage? = null,
    val squareCoverImage: AutocompleteImage? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null
        else AutocompleteImage.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null
        else AutocompleteImage.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(id)
        dest.writeString(title)
        if (coverImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            coverImage.writeToParcel(dest, flags)
        }
        if (squareCoverImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            squareCoverImage.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReleatedProductData> = object : Parcelable.Creator<ReleatedProductData> {
            override fun createFromParcel(source: Parcel): ReleatedProductData =
                ReleatedProductData(source)

            override fun newArray(size: Int): Array<ReleatedProductData?> =
                arrayOfNulls(size)
        }
    }
}
