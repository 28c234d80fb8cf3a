/*
 * Holds one course record as an immutable value: the leading properties are required and non-null,
 * and the trailing nullable ones may be absent. As a data class, it compares, hashes and copies by
 * all of its properties.
 */
package app.db.entity

import course2.StatusBase
import java.math.BigDecimal
import java.util.Date

/**
 * Prices are BigDecimal, so amounts keep their exact decimal scale. The tags and
 * descriptionContentBlocks properties are typed List<*>, so their element type is not checked here
 * and readers must cast each element.
 */
data class CourseEntity(
        val id: String,
        val title: String,
        val coverImageUrl: String,
        val squareCoverImageUrl: String,
        val status: StatusBase,
        val price: BigDecimal,
        val preOrderedPrice: BigDecimal,
        val currencyCode: String,
        val averageRating: Double,
        val numRating: Int,
        val totalVideoLengthInSeconds: Int,
        val purchasedCount: Int,
        val threshold: Int,
        val proposalDueTime: Date,
        val estimatedCourseStartTime: Date,
        val isBriefRatingLevel0: Boolean,
        val isContentRatingLevel0: Boolean,
        val tags: List<*>,
        val ownerId: String?,
        val externalClassroomUrl: String?,
        val willLearn: String?,
        val targetGroup: String?,
        val requiredTools: String?,
        val recommendedBackground: String?,
        val estimatedCourseVideoLengthInMinutes: Int?,
        val videoId: String?,
        val defaultSortTime: Date?,
        val viewTime: Date?,
        val paidTime: Date?,
        val incubateTime: Date?,
        val limitedTimePrice: BigDecimal?,
        val metaDescription: String?,
        val descriptionContentBlocks: List<*>?
)
