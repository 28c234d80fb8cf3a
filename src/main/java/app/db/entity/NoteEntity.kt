/*
 * Immutable note tied to a course and module item, carrying creation and update dates.
 */
package app.db.entity

import java.util.Date

data class NoteEntity(
    val id: String,
    val courseId: String,
    val lectureNumber: String,
    val moduleItemId: String,
    val note: String,
    val time: Int,
    val title: String,
    val createdAt: Date,
    val updatedAt: Date
)
