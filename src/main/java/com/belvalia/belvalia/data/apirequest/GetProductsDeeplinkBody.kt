package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json as o_2

/**
 * Both fields are mutable and default to null, so either can be left unset.
 */
@Parcelize
data class GetProductsDeeplinkBody(
        @o_2(name = "category") var category: String? = null,
        @o_2(name = "productId") var productId: String? = null
) : Parcelable
