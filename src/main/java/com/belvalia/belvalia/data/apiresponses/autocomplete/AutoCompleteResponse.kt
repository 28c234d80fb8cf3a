/*
 * Holds the five optional result lists of an autocomplete response and converts them to and from
 * an Android Parcel. writeToParcel writes the lists in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Each element
 * type's own writeToParcel and CREATOR handle its items.
 */
package com.belvalia.belvalia.data.apiresponses.autocomplete

import android.os.Parcel
import android.os.Parcelable

data class AutoCompleteResponse(
  val historicalQueries: List<AutocompleteKeyword>? = null,
  val suggestedQueries: List<AutocompleteKeyword>? = null,
  val relatedTags: List<AutocompleteKeyword>? = null,
  val relatedProducts: List<RelatedProduct>? = null,
  val searchRecommendations: List<SearchRecommendation>? = null
) : Parcelable {

  // Each list is stored as a presence flag, then its size, then its items.
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { AutocompleteKeyword.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { AutocompleteKeyword.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { AutocompleteKeyword.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { RelatedProduct.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { SearchRecommendation.CREATOR.createFromParcel(parcel) })

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so null
    // and empty stay distinct after a round trip.
    if (historicalQueries == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Example: two keywords give the ints 1 and 2, followed by each keyword's fields in turn.
      // The reading constructor uses that size to know how many items to create.
      dest.writeInt(historicalQueries.size)
      for (keyword in historicalQueries) {
        keyword.writeToParcel(dest, flags)
      }
    }
    if (suggestedQueries == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(suggestedQueries.size)
      for (keyword in suggestedQueries) {
        keyword.writeToParcel(dest, flags)
      }
    }
    if (relatedTags == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(relatedTags.size)
      for (keyword in relatedTags) {
        keyword.writeToParcel(dest, flags)
      }
    }
    // Products and recommendations use the same flag, size and items layout, and rely on their own
    // writeToParcel matching their CREATOR.
    if (relatedProducts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(relatedProducts.size)
      for (product in relatedProducts) {
        product.writeToParcel(dest, flags)
      }
    }
    if (searchRecommendations == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(searchRecommendations.size)
      for (recommendation in searchRecommendations) {
        recommendation.writeToParcel(dest, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android's Parcelable machinery looks up a static CREATOR, and naming the companion CREATOR
   * provides it. createFromParcel delegates to the Parcel constructor.
   */
  companion object CREATOR : Parcelable.Creator<AutoCompleteResponse> {
    override fun createFromParcel(parcel: Parcel): AutoCompleteResponse {
      return AutoCompleteResponse(parcel)
    }

    override fun newArray(size: Int): Array<AutoCompleteResponse?> {
      return arrayOfNulls(size)
    }
  }

}
