/*
 * Describes one image in an autocomplete result. Moshi maps the JSON key _id onto id, and the
 * fields are parcelled in the fixed order id, url, height, width.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AutocompleteImage(
  @Json(name = "_id")
  val id: String? = null,
  val url: String? = null,
  val height: Int? = null,
  val width: Int? = null
) : Parcelable {

  // Nullable ints are stored as a presence flag followed by the value.
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt())

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(url)
    // Example: a height of 300 writes 1 and then 300, while a null height writes only 0, which the
    // constructor reads back as null rather than 0.
    if (height == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(height)
    }
    if (width == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(width)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AutocompleteImage> {
    override fun createFromParcel(parcel: Parcel): AutocompleteImage {
      return AutocompleteImage(parcel)
    }

    override fun newArray(size: Int): Array<AutocompleteImage?> {
      return arrayOfNulls(size)
    }
  }

}
