/*
 * Wraps a list of interaction entries under the JSON key data; defaults to null.
 */
package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class InteractionsBody(
        @Json(name = "data") val data: List<InteractionsBodyData>? = null
) : Parcelable
