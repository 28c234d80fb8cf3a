/*
 * Holds the minimum course fields as a CourseSummary and answers the rest of the interface with
 * fixed defaults: no campaign, owner, categories or limited-time price, zero progress, and never
 * bought or bookmarked. Price, threshold, rating and proposal-due values are computed by
 * AppHelpers from this object on every read, so they follow the constructor fields.
 */
package course

import course2.CampaignInfo
import course2.CourseSummary
import course2.Creator
import course2.StatusBase
import app.compose.util2.AppHelpers
import java.math.BigDecimal
import java.util.Date
import kotlin.time.Duration

/**
 * Minimum info of a Course
 */
data class PartialCourse(
    override val id: String,
    override val title: String,
    override val coverImageUrl: String,
    override val squareCoverImageUrl: String,
    override val status: StatusBase,
    override val price: BigDecimal,
    override val preOrderedPrice: BigDecimal,

    /**
     * billing currency code. e.g. "USD"
     */
    override val currencyCode: String,

    override val averageRating: Double,
    override val numRating: Int,
    override val totalVideoLengthInSeconds: Int,
    override val purchasedCount: Int,
    override val threshold: Int,
    override val proposalDueTime: Date,
    override val estimatedCourseStartTime: Date,
    override val isBriefRatingLevel0: Boolean,
    override val isContentRatingLevel0: Boolean,
    override val tags: List<String>,
    override val defaultSortTime: Date?,
    override val viewTime: Date?,
    override val paidTime: Date?,
    override val incubateTime: Date?,
    override val externalClassroomUrl: String?,
    val ownerId: String?,


    ) : CourseSummary {
    /**
     * These fixed values ignore ownerId and the other fields, so owner stays null even when
     * ownerId is set.
     */
    override val campaign: CampaignInfo? get() = null
    override val lectureVideoProgress: Double get() = 0.0
    override val uniqueCategory: String? get() = null
    override val uniqueSubcategory: String? get() = null
    override val owner: Creator? get() = null
    override val limitedTimePrice: BigDecimal? get() = null
    override val isBought: Boolean get() = false
    /**
     * The only mutable member. Because it is outside the constructor, equals and hashCode ignore
     * it and copy resets it to false.
     */
    override var isReviewed: Boolean = false

    override fun durationBetweenProposalDueTime(date: Date): Duration =
        AppHelpers.durationUntilProposalDue(this, date)

    override val bookmarked: Boolean
        get() = false

    override val suggestPrice: BigDecimal
        get() = AppHelpers.getDisplayPrice(this)

    override val isReachThreshold: Boolean
        get() = AppHelpers.isThresholdReached(this)

    override val hasAnyRating: Boolean
        get() = AppHelpers.hasAverageRating(this)
}
