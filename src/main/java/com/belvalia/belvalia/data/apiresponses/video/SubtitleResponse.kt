/*
 * Adapts one subtitle JSON entry, its link and language, to Subtitle, reading a missing value as
 * an empty string.
 */
package com.belvalia.belvalia.data.apiresponses.video

import com.squareup.moshi.Json
import course2.Subtitle

data class SubtitleResponse(
    @Json(name = "link")
    private val _link: String?,
    @Json(name = "language")
    private val _language: String?
) : Subtitle {
    override val link: String
        get() = _link.orEmpty()
    override val language: String
        get() = _language.orEmpty()

}
