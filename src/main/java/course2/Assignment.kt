/*
 * Read-only view of a user's assignment work: ids, owner and status.
 */
package course2

/**
 * getId and getAssignmentId are separate accessors. The status is an AssignmentStatus.
 */
interface Assignment {
    val id: String?

    val courseId: String

    val assignmentId: String

    val ownerId: String

    val status: AssignmentStatus
}
