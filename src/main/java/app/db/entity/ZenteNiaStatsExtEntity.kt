/*
 * Nullable flags and float progress values keyed by courseId.
 */
package app.db.entity

data class ZenteNiaStatsExtEntity(
    val courseId: String,
    val feedbackSent: Boolean?,
    val certificateAcquired: Boolean?,
    val lecturesVideoProgress: Float?,
    val creationsProgress: Float?,
)
