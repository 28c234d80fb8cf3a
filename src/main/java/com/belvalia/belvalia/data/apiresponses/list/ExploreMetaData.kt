/*
 * Product count for one category in an explore reply; both fields default to null.
 */
package com.belvalia.belvalia.data.apiresponses.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreMetaData(
    val productCategory: String? = null,
    val productCount: Int? = null
) : Parcelable
