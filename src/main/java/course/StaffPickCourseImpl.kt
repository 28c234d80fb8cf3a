/*
 * Pairs an optional FullCourseImpl with a reason as a StaffPickCourse. Private courseId still
 * counts in equals and toString.
 */
package course

import course2.StaffPickCourse

data class StaffPickCourseImpl(private val courseId: String,
                               override val reason: String?,
                               val callToAction: String?,
                               val index: Int?,
                               override val course: FullCourseImpl?
) : StaffPickCourse
