/*
 * Carries an optional category and product id as JSON fields; both default to null.
 */
package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class GetProductsDeeplinkBody(
        @Json(name = "category") var category: String? = null,
        @Json(name = "productId") var productId: String? = null
) : Parcelable
