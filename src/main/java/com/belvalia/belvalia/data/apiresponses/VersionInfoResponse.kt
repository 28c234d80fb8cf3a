/*
 * Maps a Moshi-parsed app version reply. Info and url fall back to empty strings when absent,
 * while status and features are required non-null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import java.util.Date

data class VersionInfoResponse(
    @Json(name = "status") val status: AppUpdateType,
    @Json(name = "info") private val _info: String?,
    @Json(name = "url") private val _url: String?,
    @Json(name = "date") private val _date: Date?,
    @Json(name = "features") val features: List<String>
) {
    val info: String
        get() = _info.orEmpty()

    val url: String
        get() = _url.orEmpty()
}
