/*
 * Writes a course's title and id into a parameter map in place and returns the same map.
 */
package courseparams

import course2.CourseSummary

/** Puts the course's title and id into the event's params and returns the same map. */
fun withCourse(map: MutableMap<String, Any?>, course: CourseSummary): MutableMap<String, Any?> {
    map["courseTitle"] = course.title
    map["courseId"] = course.id
    return map
}

/**
 * Both forms would compile to the same JVM signature, so this one gets a different JVM name.
 */
@JvmName("withCourseOn")
fun MutableMap<String, Any?>.withCourse(course: CourseSummary): MutableMap<String, Any?> =
    withCourse(this, course)
