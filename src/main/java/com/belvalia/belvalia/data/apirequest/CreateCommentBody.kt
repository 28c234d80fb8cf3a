/*
 * Holds comment text, a parent comment id and image strings; Moshi maps parentCommentId to the
 * JSON key parent.
 */
package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class CreateCommentBody(
        @Json(name = "content") var content: String? = null,
        @Json(name = "parent") var parentCommentId: String? = null,
        @Json(name = "images") var images: List<String>? = null
) : Parcelable
