/*
 * Pairs an optional course detail with the staff's optional reason.
 */
package course2

import course2.CourseDetail

/** A course that the staff picked, with their reason. */
interface StaffPickCourse {
    val reason: String?
    val course: CourseDetail?
}
