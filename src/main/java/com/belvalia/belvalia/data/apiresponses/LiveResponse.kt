/*
 * Moshi reads a live session from JSON into nullable fields, and this class exposes them as a
 * Promotion. Missing text becomes an empty string.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import course2.Promotion
import com.squareup.moshi.Json
import java.util.Date

data class LiveResponse
(
    @Json(name = "_id")
    private val _id: String? = null,

    @Json(name = "title")
    private val _title: String? = null,

    @Json(name = "coverImage")
    private val _coverImage: CoverImageResponse? = null,

    @Json(name = "displayStartAt")
    private val _displayStartAt: Date? = null,

    @Json(name = "startAt")
    private val _startAt: Date? = null,

    @Json(name = "endAt")
    private val _endAt: Date? = null
) : Promotion
{
    override val title get() = _title.orEmpty()

    // Both an absent cover object and a cover with no url give an empty string.
    override val coverImage get() = _coverImage?.url.orEmpty()

    // A missing time falls back to NullSafeDefaults.initTime, so an absent time looks the same as
    // one that truly equals that default.
    override val displayStartAt get() = _displayStartAt ?: NullSafeDefaults.initTime

    override val startAt get() = _startAt ?: NullSafeDefaults.initTime

    override val endAt get() = _endAt ?: NullSafeDefaults.initTime

    override val id get() = _id.orEmpty()
}
