package com.belvalia.belvalia.data.apirequest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json as o_2

/**
 * Every field is optional and defaults to null, so callers set only what one comment needs.
 */
@Parcelize
data class CreateCommentBody(
        @o_2(name = "content") var content: String? = null,
        @o_2(name = "parent") var parentCommentId: String? = null,
        @o_2(name = "images") var images: List<String>? = null
) : Parcelable
