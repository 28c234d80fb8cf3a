package app.coursetracking

import course2.CourseDetail
import courseparams.withCourse

/** Puts the course's fields (title, id) into the params and returns the same map. */
fun MutableMap<String, Any?>.addCourseDetail(detail: CourseDetail): MutableMap<String, Any?> =
    withCourse(this, detail)
