/*
 * One interaction entry: a user id, a type string, optional search keywords and product ids,
 * mapped to snake_case JSON keys by Moshi.
 */
package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class InteractionsBodyData(
        @Json(name = "user_id") val userId: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "search") val search: InteractionsSearch? = null,
        @Json(name = "product_ids") val productIds: List<String>? = null
) : Parcelable
