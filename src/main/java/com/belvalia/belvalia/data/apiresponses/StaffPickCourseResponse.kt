package com.belvalia.belvalia.data.apiresponses

import course2.Enrollment
import com.squareup.moshi.Json as o_2

/**
 * reason passes _appReason through unchanged, so it stays null when absent.
 */
data class StaffPickCourseResponse(
    @o_2(name = "callToAction") val callToAction: String?,
    @o_2(name = "course") override val course: CourseResponse?,
    @o_2(name = "appReason") private val _appReason: String?
) : Enrollment {
    override val reason: String?
        get() = _appReason
}
