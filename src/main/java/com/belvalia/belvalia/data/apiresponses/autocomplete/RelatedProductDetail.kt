/*
 * Holds a category and an optional related-product record, and writes both into an Android Parcel
 * and rebuilds them from it; the parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class RelatedProductDetail(
    val category: String? = null,
    val data: ReleatedProductData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReleatedProductData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        // A 0 or 1 int marks whether the nested record follows, so the reader knows whether to
        // parse it.
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedProductDetail> {
        override fun createFromParcel(parcel: Parcel): RelatedProductDetail {
            return RelatedProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<RelatedProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
