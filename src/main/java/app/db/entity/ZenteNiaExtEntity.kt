/*
 * Stores three nullable dates for the course given by courseId.
 */
package app.db.entity

import java.util.Date

data class ZenteNiaExtEntity(
    val courseId: String,
    val defaultSortTime: Date?,
    val viewTime: Date?,
    val paidTime: Date?,
)
