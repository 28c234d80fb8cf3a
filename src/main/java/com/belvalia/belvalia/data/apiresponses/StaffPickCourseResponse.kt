/*
 * Moshi-parsed staff pick entry that can be passed around as an Enrollment.
 */
package com.belvalia.belvalia.data.apiresponses

import course2.Enrollment
import com.squareup.moshi.Json

data class StaffPickCourseResponse(
    @Json(name = "callToAction") val callToAction: String?,
    @Json(name = "course") override val course: CourseResponse?,
    @Json(name = "appReason") private val _appReason: String?
) : Enrollment {
    /**
     * Returns appReason unchanged, so this is null when it is absent.
     */
    override val reason: String?
        get() = _appReason
}
