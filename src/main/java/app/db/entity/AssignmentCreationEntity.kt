/*
 * A plain data class that implements Assignment, with every field overriding one of that
 * interface's properties.
 */
package app.db.entity

import course2.Assignment
import course2.AssignmentStatus

data class AssignmentCreationEntity(
    override val id: String,
    override val status: AssignmentStatus,
    override val ownerId: String,
    override val assignmentId: String,
    override val courseId: String
) : Assignment
