package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * No defaults: each flag stays nullable, so callers must decide what null means.
 */
data class Privacy(
    @o_2(name = "isShowTaughtCourses")
    val isShowTaughtCourses: Boolean?,

    @o_2(name = "isShowBoughtCourses")
    val isShowBoughtCourses: Boolean?,

    @o_2(name = "isShowBookmarkedCourses")
    val isShowBookmarkedCourses: Boolean?,

    @o_2(name = "isShowCreations")
    val isShowCreations: Boolean?,

    @o_2(name = "isShowCertificates")
    val isShowCertificates: Boolean?
)
