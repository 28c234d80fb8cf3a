/*
 * Models a comment decoded by Moshi from JSON, storing each field as a nullable private backing
 * value so absent or null keys simply leave it null. Public getters swap in a fixed default per
 * field: false, an empty string, zero, an empty list, a new OwnerResponse, or
 * NullSafeDefaults.initTime for both dates. Replies nest recursively through subComments, each
 * itself a CommentResponse.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.squareup.moshi.Json
import java.util.Date

/**
 * equals and hashCode use the raw constructor values, so a comment with blocked missing and one
 * with blocked false compare unequal even though both getters return false.
 */
data class CommentResponse(
    @Json(name = "blocked") private val _blocked: Boolean? = null,
    @Json(name = "commentableObject") private val _commentableObject: String? = null,
    @Json(name = "commentableObjectType") private val _commentableObjectType: String? = null,
    @Json(name = "content") private val _content: String? = null,
    @Json(name = "editTime") private val _editTime: Date? = null,
    @Json(name = "_id") private val _id: String? = null,
    @Json(name = "images") private val _images: List<String>? = null,
    @Json(name = "level") private val _level: Int? = null,
    @Json(name = "likeCount") private val _likeCount: Int? = null,
    @Json(name = "liked") private val _liked: Boolean? = null,
    @Json(name = "owner") private val _owner: OwnerResponse? = null,
    @Json(name = "parent") private val _parent: String? = null,
    @Json(name = "postTime") private val _postTime: Date? = null,
    @Json(name = "resolved") private val _resolved: Boolean? = null,
    @Json(name = "subComments") private val _subComments: List<CommentResponse>? = null
) {

    val blocked: Boolean
        get() = _blocked ?: false

    val commentableObject: String
        get() = _commentableObject ?: ""

    val commentableObjectType: String
        get() = _commentableObjectType ?: ""

    val content: String
        get() = _content ?: ""

    val editTime: Date
        get() = _editTime ?: NullSafeDefaults.initTime

    val id: String
        get() = _id ?: ""

    val images: List<String>
        get() = _images ?: emptyList()

    val level: Int
        get() = _level ?: 0

    val likeCount: Int
        get() = _likeCount ?: 0

    val liked: Boolean
        get() = _liked ?: false

    /**
     * When owner is absent, each read builds a new OwnerResponse, so two reads never return the
     * same instance.
     */
    val owner: OwnerResponse
        get() = _owner ?: OwnerResponse()

    val parent: String
        get() = _parent ?: ""

    val postTime: Date
        get() = _postTime ?: NullSafeDefaults.initTime

    val resolved: Boolean
        get() = _resolved ?: false

    /**
     * An absent list becomes empty, so recursive walks over replies end at leaves without null
     * checks.
     */
    val subComments: List<CommentResponse>
        get() = _subComments ?: emptyList()

}
