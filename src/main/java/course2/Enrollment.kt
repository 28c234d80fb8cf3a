/*
 * Pairs an optional course detail with an optional reason string.
 */
package course2

/**
 * getReason is a plain String, and no fixed set of values is enforced here.
 */
interface Enrollment {
    val course: CourseDetail?

    val reason: String?
}
