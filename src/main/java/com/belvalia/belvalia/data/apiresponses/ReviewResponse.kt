package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.squareup.moshi.Json as o_2
import java.util.Date

data class ReviewResponse(
    @o_2(name = "currentUserReported")
    val currentUserReported: Boolean? = null,

    @o_2(name = "description")
    private val _description: String? = null,

    @o_2(name = "edited")
    val edited: Boolean? = null,

    @o_2(name = "_id")
    private val _id : String? = null,

    @o_2(name = "owner")
    private val _owner: OwnerResponse? = null,

    @o_2(name = "postTime")
    private val _postTime: Date? = null,

    @o_2(name = "rating")
    private val _rating: Int? = null,

    @o_2(name = "response")
    private val _response: ResponseResponse? = null,

    @o_2(name = "status")
    val status: String? = null,

    @o_2(name = "title")
    private val _title: String? = null,

    @o_2(name = "toTeacher")
    private val _toTeacher: String? = null,

    @o_2(name = "toBelvalia")
    private  val _toBelvalia: String? = null,

    @o_2(name = "blockCategoryText")
    private  val _blockCategoryText: String? = null
) {

    /**
     * The category text is returned only for blocked reviews and is null otherwise, even when the
     * field holds a value.
     */
    fun getBlockCategoryText(): String? {
        return if (isBlocked) _blockCategoryText else null
    }

    val description: String
        get() = _description ?: ""

    val id: String
        get() = _id ?: ""

    /**
     * A null postTime becomes NullSafeDefaults.initTime, so callers cannot detect a missing time
     * by checking for null.
     */
    val postTime: Date
        get() = _postTime ?: NullSafeDefaults.initTime

    val rating: Int
        get() = _rating ?: 0

    /**
     * Flattens the nested response to its text, or an empty string when the response or its
     * content is null.
     */
    val response: String
        get() = _response?.content ?: ""

    val reviewerAvatar: String
        get() = _owner?.profileImageUrl ?: ""

    val reviewerId: String
        get() = _owner?.id ?: ""

    val reviewerName: String
        get() = _owner?.name ?: ""

    val title: String
        get() = _title ?: ""

    val toBelvalia: String
        get() = _toBelvalia ?: ""

    val toTeacher: String
        get() = _toTeacher ?: ""

    /**
     * This is an exact, case-sensitive match, so a null or any other status counts as not blocked.
     */
    val isBlocked: Boolean
        get() = status == "BLOCKED"

}
