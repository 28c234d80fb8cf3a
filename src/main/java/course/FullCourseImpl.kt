/*
 * Represents a fully loaded course as a data record implementing CourseDetail. Optional text
 * fields arrive nullable and stay private; public getters swap in an empty string or empty list,
 * so interface callers never get null for them. Display price, rating presence, threshold status
 * and time until the proposal deadline are not stored: each read passes this instance to
 * AppHelpers, so the result follows the current field values. Campaign, default sort time, view
 * time and paid time are fixed at null.
 */
package course

import app.compose.util2.AppHelpers
import app.db.entity.MemberEntity
import course2.CampaignInfo
import course2.CourseDetail
import course2.StatusBase
import java.math.BigDecimal
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the
 * private ones and the mutable extIsReviewed, so setting isReviewed changes equality.
 */
data class FullCourseImpl(
    override val id: String,
    override val title: String,
    override val coverImageUrl: String,
    override val squareCoverImageUrl: String,
    override val status: StatusBase,
    override val price: BigDecimal,
    override val preOrderedPrice: BigDecimal,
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
    override val externalClassroomUrl: String?,
    override val incubateTime: Date?,
    val ownerId: String,

    private val courseWillLearn: String?,
    private val courseTargetGroup: String?,
    private val courseRequiredTools: String?,
    private val courseRecommendedBackground: String?,

    override val estimatedCourseVideoLengthInMinutes: Int?,
    val videoId: String?,
    val extIsBought: Boolean?,
    private var extIsReviewed: Boolean?,
    override val lectureVideoProgress: Double,
    override val bookmarked: Boolean,

    override val uniqueCategory: String?,
    override val uniqueSubcategory: String?,

    override val video: FullVideoInfoImpl?,

    override val owner: MemberEntity?,

    override val limitedTimePrice: BigDecimal?,

    private val courseMetaDescription: String?,
    private val courseDescriptionContentBlocks: List<String>?
) : CourseDetail {

    // This type never carries campaign data, whatever its price fields hold.
    override val campaign: CampaignInfo? = null

    // Computed on every call from this instance and the given target; nothing is cached.
    override fun durationBetweenProposalDueTime(target: Date) =
        AppHelpers.durationUntilProposalDue(this, target)

    // Absent and empty text look the same here: a null courseTargetGroup and a stored "" both read
    // as "".
    override val targetGroup: String
        get() = courseTargetGroup ?: ""
    override val willLearn: String
        get() = courseWillLearn ?: ""
    override val requiredTools: String
        get() = courseRequiredTools ?: ""
    override val recommendedBackground: String
        get() = courseRecommendedBackground ?: ""
    override val descriptionContentBlocks: List<String>
        get() = courseDescriptionContentBlocks ?: listOf()
    override val metaDescription: String
        get() = courseMetaDescription ?: ""

    // Recomputed on each read, so a copy with a new price or limitedTimePrice gives a new value.
    override val suggestPrice: BigDecimal?
        get() = AppHelpers.getDisplayPrice(this)
    override val hasAnyRating: Boolean
        get() = AppHelpers.hasAverageRating(this)
    override val isReachThreshold: Boolean
        get() = AppHelpers.isThresholdReached(this)
    override val defaultSortTime: Date?
        get() = null

    // A null flag counts as not bought.
    override val isBought: Boolean
        get() = this.extIsBought ?: false
    override var isReviewed: Boolean
        get() = this.extIsReviewed ?: false
        // Any assignment marks the course as reviewed.
        set(value) { this.extIsReviewed = true }
    override val viewTime: Date?
        get() = null
    override val paidTime: Date?
        get() = null
}
