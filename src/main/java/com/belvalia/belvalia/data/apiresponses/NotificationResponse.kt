/*
 * Maps one notification from a Moshi-parsed JSON object. The raw nullable fields stay private, and
 * public non-null getters stand in for them, using an empty string, DEFAULT_ZONED_DATE_TIME or
 * orFalse when a field is absent. The getters compute on each access, so the stored values stay as
 * received, and the data class's equals, hashCode and copy still act on the raw fields.
 */
package com.belvalia.belvalia.data.apiresponses

import java.time.ZonedDateTime
import com.squareup.moshi.Json
import app.notification.NotificationTemplate
import app.core2.DEFAULT_ZONED_DATE_TIME
import app.core2.orFalse

data class NotificationResponse(
    @Json(name = "_id")
    private val _id: String?,
    @Json(name = "read")
    private val _read: Boolean?,
    @Json(name = "seen")
    private val _seen: Boolean?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "courseId")
    val courseId: String? = null,
    @Json(name = "discussionId")
    val discussionId: String? = null,
    @Json(name = "creationId")
    val creationId: String? = null,
    @Json(name = "commentId")
    val commentId: String? = null,
    @Json(name = "templateName")
    private val _templateName: String?,
    @Json(name = "sentTime")
    private val _sentTime: ZonedDateTime?,
    @Json(name = "collapseId")
    private val _collapseId: String?,
    @Json(name = "title")
    private val _title: String? = null,
    @Json(name = "message")
    private val _message: String?,
    @Json(name = "formattedMessage")
    private val _formattedMessage: String?
) {
    val collapseId: String
        get() = _collapseId ?: ""

    val formattedMessage: String
        get() = _formattedMessage ?: ""

    /**
     * The comparison is exact, so a source of "Belvalia" in another case, or a null source, gives
     * false.
     */
    fun isFromBelvalia(): Boolean {
        return source == "belvalia"
    }

    val id: String
        get() = _id ?: ""

    val message: String
        get() = _message ?: ""

    val read: Boolean
        get() = _read.orFalse()

    val seen: Boolean
        get() = _seen.orFalse()

    val sentTime: ZonedDateTime
        get() = _sentTime ?: DEFAULT_ZONED_DATE_TIME

    /**
     * Passes the raw name, which may be null, to NotificationTemplate.fromName on every read
     * instead of caching the result.
     */
    val templateName: NotificationTemplate
        get() = NotificationTemplate.fromName(_templateName)

    val title: String
        get() = _title ?: ""
}
