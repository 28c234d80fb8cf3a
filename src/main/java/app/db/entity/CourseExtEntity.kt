/*
 * Holds extra flags, progress and list indexes keyed by courseId; every other property defaults to
 * false, 0.0 or null, so courseId alone is enough to build one.
 */
package app.db.entity

data class CourseExtEntity(
    val courseId: String,
    val isBought: Boolean = false,
    val isReviewed: Boolean = false,
    val bookmarked: Boolean = false,
    val lectureVideoProgress: Double = 0.0,
    val uniqueCategory: String? = null,
    val uniqueSubcategory: String? = null,
    val staffPickReason: String? = null,
    val staffPickCallToAction: String? = null,
    val staffPickIndex: Int? = null,
    val continueIndex: Int? = null,
    val latestIncubatingIndex: Int? = null,
    val popularIndex: Int? = null,
    val recommendedIndex: Int? = null
)
