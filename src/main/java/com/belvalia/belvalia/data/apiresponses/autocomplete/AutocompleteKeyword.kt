/*
 * Holds one autocomplete keyword in a plain form and two marked-up forms, and parcels the three
 * nullable strings in declaration order.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class AutocompleteKeyword(
  val text: String? = null,
  val textWithInvertedMarkups: String? = null,
  val textWithMarkups: String? = null
) : Parcelable {

  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString())

  /**
   * The write order of text, inverted markup and markup must match the read order in the Parcel
   * constructor. A Parcel has no field names, so a swap would silently exchange the values.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
    dest.writeString(textWithInvertedMarkups)
    dest.writeString(textWithMarkups)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AutocompleteKeyword> {
    override fun createFromParcel(parcel: Parcel): AutocompleteKeyword {
      return AutocompleteKeyword(parcel)
    }

    override fun newArray(size: Int): Array<AutocompleteKeyword?> {
      return arrayOfNulls(size)
    }
  }

}
