/*
 * Read-only course summary shared by list and detail screens: identity, covers, pricing, ratings,
 * purchase and progress state, schedule dates, campaign and status. isReviewed is the only mutable
 * member.
 */
package course2

import java.math.BigDecimal
import java.util.Date

/**
 * Read-only except for setReviewed, which lets callers change the reviewed flag after loading.
 */
interface CourseSummary {
    val owner: Creator?

    val id: String?

    val coverImageUrl: String

    val squareCoverImageUrl: String

    val title: String?

    val viewTime: Date?

    val isBought: Boolean

    val lectureVideoProgress: Double

    val currencyCode: String

    val bookmarked: Boolean

    val hasAnyRating: Boolean

    val averageRating: Double

    val numRating: Int

    /**
     * The only var here, so every implementation must provide a setter and keep mutable state for
     * it.
     */
    var isReviewed: Boolean

    val isReachThreshold: Boolean

    val threshold: Int

    /**
     * Of the shown subclasses of StatusBase, this can be a ProductStatus or an UnknownStatus.
     */
    val status: StatusBase

    val paidTime: Date?

    val uniqueCategory: String?

    val uniqueSubcategory: String?

    val defaultSortTime: Date?

    val proposalDueTime: Date?

    val totalVideoLengthInSeconds: Int

    val incubateTime: Date?

    val purchasedCount: Int

    /**
     * Prices are BigDecimal. Compare them with compareTo, because equals also checks scale, so 1.0
     * and 1.00 differ.
     */
    val price: BigDecimal

    /**
     * Null when no limited-time price is set; compare it with price using compareTo, as with the
     * other BigDecimal prices.
     */
    val limitedTimePrice: BigDecimal?

    val suggestPrice: BigDecimal?

    val tags: List<Any?>

    val estimatedCourseStartTime: Date

    /**
     * Returns a kotlin.time.Duration measured against the date that is passed in.
     */
    fun durationBetweenProposalDueTime(date: Date): kotlin.time.Duration

    val campaign: CampaignInfo?

    val externalClassroomUrl: String?

    val isBriefRatingLevel0: Boolean

    val isContentRatingLevel0: Boolean

    val preOrderedPrice: BigDecimal
}
