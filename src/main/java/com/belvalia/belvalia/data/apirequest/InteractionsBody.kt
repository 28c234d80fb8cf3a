package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json as o_2

/**
 * The entry list defaults to null rather than an empty list.
 */
@Parcelize
data class InteractionsBody(
        @o_2(name = "data") val data: List<InteractionsBodyData>? = null
) : Parcelable
