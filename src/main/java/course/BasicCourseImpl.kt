/*
 * Holds one course's summary as values fixed at construction and implements CourseSummary on top
 * of them. Plain properties return what was passed in. hasAnyRating, suggestPrice,
 * isReachThreshold and the proposal-due duration are not stored: each read passes this object to
 * AppHelpers, which works out the result. Apart from isReviewed, no property can be reassigned, so
 * equals and hashCode give the same answer for the object's whole life.
 */
package course

import course2.CampaignInfo
import course2.CourseSummary
import course2.StatusBase
import app.compose.util2.AppHelpers
import app.db.entity.MemberEntity
import java.math.BigDecimal
import java.util.Date
import kotlin.time.Duration

/**
 * Every constructor value takes part in equals, hashCode and toString. The ext-prefixed values are
 * held beside the interface members, and extIsBought and extIsReviewed supply the starting values
 * of isBought and isReviewed.
 */
class BasicCourseImpl(
    override val id: String,
    override val title: String,
    override val coverImageUrl: String,
    override val squareCoverImageUrl: String,
    override val status: StatusBase,
    override val price: BigDecimal,
    override val preOrderedPrice: BigDecimal,
    override val currencyCode: String,
    override val averageRating: Double,
    override val numRating:Int,
    override val totalVideoLengthInSeconds:Int,
    override val purchasedCount:Int,
    override val threshold: Int,
    override val proposalDueTime: Date,
    override val estimatedCourseStartTime: Date,


    override val isBriefRatingLevel0: Boolean,
    override val isContentRatingLevel0: Boolean,
    override val tags: List<*>,
    override val defaultSortTime: Date?,
    override val viewTime: Date?,
    override val paidTime: Date?,
    override val incubateTime: Date?,
    override val externalClassroomUrl: String?,
    val ownerId: String,
    val extIsBought: Boolean?,
    val extIsReviewed: Boolean?,
    override val lectureVideoProgress: Double,
    override val bookmarked: Boolean,
    override val uniqueCategory: String?,
    override val uniqueSubcategory: String?,
    override val owner: MemberEntity?,
    override val limitedTimePrice: BigDecimal?,
    val extDefaultSortTime: Date?,
    val extViewTime: Date?,
    val extPaidTime: Date?,
    val extFeedbackSent: Boolean
) : CourseSummary
{
    // Always null, so code that reads campaign through this type never gets campaign data.
    override val campaign: CampaignInfo?
        get() = null

    // Not stored; it is re-evaluated on every read from this object's current values by
    // AppHelpers.hasAverageRating.
    override val hasAnyRating: Boolean
        get() = AppHelpers.hasAverageRating(this)


    // Derived on each read by AppHelpers.getDisplayPrice. It stays out of equals and hashCode
    // because it follows from fields that are already compared there.
    override val suggestPrice: BigDecimal
        get() = AppHelpers.getDisplayPrice(this)

    // Hands this course and endTime to AppHelpers.durationUntilProposalDue and returns that
    // Duration unchanged; the local alias adds no behaviour.
    override fun durationBetweenProposalDueTime(endTime: Date): Duration {
        val course = this

        return AppHelpers.durationUntilProposalDue(course, endTime)

    }

    // Evaluated on every read by AppHelpers.isThresholdReached from the current object, so it is
    // never cached.
    override val isReachThreshold: Boolean
        get() = AppHelpers.isThresholdReached(this)

    // Compares the 36 constructor values in declaration order and returns false at the first
    // difference. The other object must itself be a BasicCourseImpl, so a different CourseSummary
    // holding the same values is never equal. isReviewed is not compared, so assigning it leaves
    // equality unchanged.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicCourseImpl) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (squareCoverImageUrl != other.squareCoverImageUrl) return false
        if (status != other.status) return false
        // BigDecimal equality counts scale, so a price of 1.0 and one of 1.00 make two courses
        // unequal. Their hash codes differ to match.
        if (price != other.price) return false
        if (preOrderedPrice != other.preOrderedPrice) return false
        if (currencyCode != other.currencyCode) return false
        // compareTo orders doubles totally: NaN equals NaN, while 0.0 and -0.0 are unequal. This
        // agrees with the Double hashCode used below.
        if (averageRating.compareTo(other.averageRating) != 0) return false
        if (numRating != other.numRating) return false
        if (totalVideoLengthInSeconds != other.totalVideoLengthInSeconds) return false
        if (purchasedCount != other.purchasedCount) return false
        if (threshold != other.threshold) return false
        if (proposalDueTime != other.proposalDueTime) return false
        if (estimatedCourseStartTime != other.estimatedCourseStartTime) return false
        if (isBriefRatingLevel0 != other.isBriefRatingLevel0) return false
        if (isContentRatingLevel0 != other.isContentRatingLevel0) return false
        // List equality checks the elements in order, so two tag lists with the same items in the
        // same order match even if they are different list classes.
        if (tags != other.tags) return false
        if (defaultSortTime != other.defaultSortTime) return false
        if (viewTime != other.viewTime) return false
        if (paidTime != other.paidTime) return false
        if (incubateTime != other.incubateTime) return false
        if (externalClassroomUrl != other.externalClassroomUrl) return false
        if (ownerId != other.ownerId) return false
        if (extIsBought != other.extIsBought) return false
        if (extIsReviewed != other.extIsReviewed) return false
        // Uses the same compareTo rule as averageRating, so NaN progress values compare equal.
        if (lectureVideoProgress.compareTo(other.lectureVideoProgress) != 0) return false
        if (bookmarked != other.bookmarked) return false
        if (uniqueCategory != other.uniqueCategory) return false
        if (uniqueSubcategory != other.uniqueSubcategory) return false
        if (owner != other.owner) return false
        if (limitedTimePrice != other.limitedTimePrice) return false
        if (extDefaultSortTime != other.extDefaultSortTime) return false
        if (extViewTime != other.extViewTime) return false
        if (extPaidTime != other.extPaidTime) return false
        if (extFeedbackSent != other.extFeedbackSent) return false

        return true
    }

    // Folds the same 36 values that equals compares, starting from id's hash and applying result =
    // 31 * result + next each time. A null adds 0, and Int fields are added as they are. For
    // example, an id hash of 7 and a title hash of 2 give 31 * 7 + 2 = 219 after two steps.
    // Overflow wraps as Int arithmetic does.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + coverImageUrl.hashCode()
        result = 31 * result + squareCoverImageUrl.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + preOrderedPrice.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + averageRating.hashCode()
        result = 31 * result + numRating
        result = 31 * result + totalVideoLengthInSeconds
        result = 31 * result + purchasedCount
        result = 31 * result + threshold
        result = 31 * result + proposalDueTime.hashCode()
        result = 31 * result + estimatedCourseStartTime.hashCode()
        result = 31 * result + isBriefRatingLevel0.hashCode()
        result = 31 * result + isContentRatingLevel0.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (defaultSortTime?.hashCode() ?: 0)
        result = 31 * result + (viewTime?.hashCode() ?: 0)
        result = 31 * result + (paidTime?.hashCode() ?: 0)
        result = 31 * result + (incubateTime?.hashCode() ?: 0)
        result = 31 * result + (externalClassroomUrl?.hashCode() ?: 0)
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (extIsBought?.hashCode() ?: 0)
        result = 31 * result + (extIsReviewed?.hashCode() ?: 0)
        result = 31 * result + lectureVideoProgress.hashCode()
        result = 31 * result + bookmarked.hashCode()
        result = 31 * result + (uniqueCategory?.hashCode() ?: 0)
        result = 31 * result + (uniqueSubcategory?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (limitedTimePrice?.hashCode() ?: 0)
        result = 31 * result + (extDefaultSortTime?.hashCode() ?: 0)
        result = 31 * result + (extViewTime?.hashCode() ?: 0)
        result = 31 * result + (extPaidTime?.hashCode() ?: 0)
        result = 31 * result + extFeedbackSent.hashCode()
        return result
    }

    // Prints every constructor value in declaration order. The derived properties, isBought and
    // isReviewed are not included.
    override fun toString(): String {
        return "BasicCourseImpl(id=$id, title=$title, coverImageUrl=$coverImageUrl, squareCoverImageUrl=$squareCoverImageUrl, status=$status, price=$price, preOrderedPrice=$preOrderedPrice, currencyCode=$currencyCode, averageRating=$averageRating, numRating=$numRating, totalVideoLengthInSeconds=$totalVideoLengthInSeconds, purchasedCount=$purchasedCount, threshold=$threshold, proposalDueTime=$proposalDueTime, estimatedCourseStartTime=$estimatedCourseStartTime, isBriefRatingLevel0=$isBriefRatingLevel0, isContentRatingLevel0=$isContentRatingLevel0, tags=$tags, defaultSortTime=$defaultSortTime, viewTime=$viewTime, paidTime=$paidTime, incubateTime=$incubateTime, externalClassroomUrl=$externalClassroomUrl, ownerId=$ownerId, extIsBought=$extIsBought, extIsReviewed=$extIsReviewed, lectureVideoProgress=$lectureVideoProgress, bookmarked=$bookmarked, uniqueCategory=$uniqueCategory, uniqueSubcategory=$uniqueSubcategory, owner=$owner, limitedTimePrice=$limitedTimePrice, extDefaultSortTime=$extDefaultSortTime, extViewTime=$extViewTime, extPaidTime=$extPaidTime, extFeedbackSent=$extFeedbackSent)"
    }

    /** The stored flags; a course without them reads as not bought and not reviewed. */
    override val isBought: Boolean get() = extIsBought ?: false
    // Copied once from extIsReviewed at construction, with null read as false, and held separately
    // after that. Assigning it later changes neither extIsReviewed, equals, hashCode nor toString.
    override var isReviewed: Boolean = extIsReviewed ?: false
}
