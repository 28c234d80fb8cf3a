package com.belvalia.belvalia.data.apiresponses

import java.time.ZonedDateTime
import com.squareup.moshi.Json as o_2
import app.notification.NotificationTemplate
import app.core2.DEFAULT_ZONED_DATE_TIME
import app.core2.orFalse

data class NotificationResponse(
    @o_2(name = "_id")
    private val _id: String?,
    @o_2(name = "read")
    private val _read: Boolean?,
    @o_2(name = "seen")
    private val _seen: Boolean?,
    @o_2(name = "source")
    val source: String?,
    @o_2(name = "imageUrl")
    val imageUrl: String? = null,
    @o_2(name = "courseId")
    val courseId: String? = null,
    @o_2(name = "discussionId")
    val discussionId: String? = null,
    @o_2(name = "creationId")
    val creationId: String? = null,
    @o_2(name = "commentId")
    val commentId: String? = null,
    @o_2(name = "templateName")
    private val _templateName: String?,
    @o_2(name = "sentTime")
    private val _sentTime: ZonedDateTime?,
    @o_2(name = "collapseId")
    private val _collapseId: String?,
    @o_2(name = "title")
    private val _title: String? = null,
    @o_2(name = "message")
    private val _message: String?,
    @o_2(name = "formattedMessage")
    private val _formattedMessage: String?
) {
    /**
     * Getters hide the nullable fields. A missing string reads as "", so callers cannot tell
     * absent from empty.
     */
    val collapseId: String
        get() = _collapseId ?: ""

    val formattedMessage: String
        get() = _formattedMessage ?: ""

    /**
     * Exact, case-sensitive match. A null or differently cased source gives false.
     */
    fun isFromBelvalia(): Boolean {
        return source == "belvalia"
    }

    /**
     * A missing id reads as "", so several notifications can share that same id.
     */
    val id: String
        get() = _id ?: ""

    val message: String
        get() = _message ?: ""

    val read: Boolean
        get() = _read.orFalse()

    val seen: Boolean
        get() = _seen.orFalse()

    /**
     * A missing sentTime reads as DEFAULT_ZONED_DATE_TIME, indistinguishable from a real value
     * equal to it.
     */
    val sentTime: ZonedDateTime
        get() = _sentTime ?: DEFAULT_ZONED_DATE_TIME

    /**
     * Resolved on every read, not cached. fromName gets the raw value, possibly null.
     */
    val templateName: NotificationTemplate
        get() = NotificationTemplate.fromName(_templateName)

    val title: String
        get() = _title ?: ""
}
