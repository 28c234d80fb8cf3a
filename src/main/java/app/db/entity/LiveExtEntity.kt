/*
 * Pairs a liveId with an optional recommendedIndex, which defaults to null.
 */
package app.db.entity

data class LiveExtEntity(
    val liveId: String,
    val recommendedIndex: Int? = null
)
