/*
 * Carries five visibility flags for taught, bought and bookmarked courses, creations and
 * certificates; each is nullable with no default, leaving callers to decide how a null flag is
 * treated.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class Privacy(
    @Json(name = "isShowTaughtCourses")
    val isShowTaughtCourses: Boolean?,

    @Json(name = "isShowBoughtCourses")
    val isShowBoughtCourses: Boolean?,

    @Json(name = "isShowBookmarkedCourses")
    val isShowBookmarkedCourses: Boolean?,

    @Json(name = "isShowCreations")
    val isShowCreations: Boolean?,

    @Json(name = "isShowCertificates")
    val isShowCertificates: Boolean?
)
