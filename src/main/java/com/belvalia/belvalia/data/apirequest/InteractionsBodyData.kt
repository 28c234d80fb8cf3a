package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json as o_2

/**
 * Every field defaults to null, so one class can hold entries whose type uses different fields.
 */
@Parcelize
data class InteractionsBodyData(
        @o_2(name = "user_id") val userId: String? = null,
        @o_2(name = "type") val type: String? = null,
        @o_2(name = "search") val search: InteractionsSearch? = null,
        @o_2(name = "product_ids") val productIds: List<String>? = null
) : Parcelable
