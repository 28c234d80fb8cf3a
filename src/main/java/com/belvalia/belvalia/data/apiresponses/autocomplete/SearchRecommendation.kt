/*
 * Models one recommended search keyword from autocomplete, with Moshi mapping JSON _id to id, and
 * lets Android pass it through a Parcel. writeToParcel and the parcel constructor walk the eleven
 * fields in the same order, so adding or moving a field means changing both.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * 這是單個推薦搜尋關鍵字式所包含的內容
 */
data class SearchRecommendation(
    @Json(name = "_id")
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val endAt: String? = null,
    val image: AutocompleteImage? = null,
    val order: Int? = null,
    val startAt: String? = null,
    val status: String? = null,
    val updatedAt: String? = null
) : Parcelable {

    // Parcelable 的實現

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AutocompleteImage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(createdAt)
        dest.writeString(description)
        dest.writeString(endAt)
        // The nested image gets a 0 or 1 presence flag before its own fields; a null image writes
        // only the 0.
        if (image == null) dest.writeInt(0) else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // Parcel has no nullable int, so order is written as a flag and then the value: a null
        // order writes just 0, while order = 5 writes 1 then 5.
        if (order == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(startAt)
        dest.writeString(status)
        dest.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it is reachable as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<SearchRecommendation> {
        override fun createFromParcel(parcel: Parcel): SearchRecommendation {
            return SearchRecommendation(parcel)
        }

        override fun newArray(size: Int): Array<SearchRecommendation?> {
            return arrayOfNulls(size)
        }
    }
}
