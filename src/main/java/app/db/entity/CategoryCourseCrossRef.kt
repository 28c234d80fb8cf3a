/*
 * Links a category, by uniqueName, to a course by courseId.
 */
package app.db.entity

data class CategoryCourseCrossRef(
    val uniqueName: String,
    val courseId: String
)
