package course2

import course.FullCourseImpl

/** A course that the staff picked, with their reason. */
interface StaffPickCourse {
    val reason: String?
    val course: FullCourseImpl?
}
