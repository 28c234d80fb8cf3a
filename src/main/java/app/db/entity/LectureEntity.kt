/*
 * Immutable lecture record tied to a course by courseId; permission and videoId may be null.
 */
package app.db.entity

data class LectureEntity(
    val id: String,
    val courseId: String,
    val title: String,
    val permission: String?,
    val videoId: String?
)
