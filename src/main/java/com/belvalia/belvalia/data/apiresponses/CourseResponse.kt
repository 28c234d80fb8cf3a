/*
 * Holds one course as decoded from JSON by Moshi, and exposes it through the CourseDetail and
 * CourseSummary interfaces. Most JSON fields land in nullable private properties, and public
 * overrides turn missing values into fixed defaults: empty strings or lists, zero, false, or
 * initTime. Derived answers such as threshold status, display price, rating presence and time
 * until proposal due are handed to AppHelpers with the whole object. Because the raw fields are
 * private, those helpers only see the defaulted public members. isReviewed has no @Json name and
 * starts as false, and both it and purchasePlan are var, so either can be changed after decoding.
 */
package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.apiresponses.video.VideoResponse
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import course2.CourseDetail
import course2.CourseSummary
import course2.CourseVideo
import course2.StatusBase
import app.compose.util2.AppHelpers
import course2.toStatus
import java.math.BigDecimal
import java.util.Date
import com.squareup.moshi.Json
import kotlin.time.Duration
import app.core2.initTime
import app.core2.orFalse
import app.core2.orZeroDecimal
import app.core2.orZeroInt

/**
 * Every constructor parameter has a default (null, or false for isReviewed), so a payload may
 * leave out any field and still decode.
 */
data class CourseResponse(
    @Json(name = "successCriteria")
    private val _successCriteria: SuccessCriteriaResponse? = null,
    @Json(name = "campaign")
    override val campaign: CampaignResponse? = null,
    @Json(name = "numSoldTickets")
    private val _numSoldTickets: Int? = null,
    @Json(name = "status")
    private val _status: String? = null,
    @Json(name = "reviewing")
    val reviewing: Boolean? = null,
    @Json(name = "priceInMoneyPoint")
    private val _priceInMoneyPoint: BigDecimal? = null,
    @Json(name = "preOrderedPriceInMoneyPoint")
    private val _preOrderedPriceInMoneyPoint: BigDecimal? = null,
    @Json(name = "currencyCode")
    private val _currencyCode: String? = null,
    @Json(name = "estimatedCourseStartIntervalInDays")
    val estimatedCourseStartIntervalInDays: Int? = null,
    @Json(name = "estimatedCourseVideoLengthInMins")
    override val estimatedCourseVideoLengthInMinutes: Int? = null,
    @Json(name = "isReject")
    val isReject: Boolean? = null,
    @Json(name = "skipIncubating")
    val skipIncubating: Boolean? = null,
    @Json(name = "averageRating")
    private val _averageRating: Double? = null,
    @Json(name = "numRating")
    private val _numRating: Int? = null,
    @Json(name = "tags")
    private val _tags: List<String>? = null,
    @Json(name = "_id")
    private val _id: String? = null,
    @Json(name = "owner")
    override val owner: UserBasicResponse? = null,
    @Json(name = "uniquename")
    val uniqueName: String? = null,
    @Json(name = "draftRevisionUpdateTime")
    val draftRevisionUpdateTime: String? = null,
    @Json(name = "revisionReleaseTime")
    val revisionReleaseTime: String? = null,
    @Json(name = "estimatedCourseStartTime")
    private val _estimatedCourseStartTime: Date? = null,
    @Json(name = "incubateTime")
    override val incubateTime: Date? = null,
    @Json(name = "latestCourseStartTime")
    val latestCourseStartTime: String? = null,
    @Json(name = "proposalDueTime")
    private val _proposalDueTime: Date? = null,
    @Json(name = "modules")
    val modules: List<String>? = null,
    @Json(name = "title")
    private val _title: String? = null,
    @Json(name = "metaDescription")
    val _metaDescription: String? = null,
    @Json(name = "descriptionContentBlocks")
    val _descriptionContentBlocks: List<ContentBlockItem>? = null,
    @Json(name = "requiredTools")
    private val _requiredTools: String? = null,
    @Json(name = "recommendedBackground")
    private val _recommendedBackground: String? = null,
    @Json(name = "willLearn")
    private val _willLearn: String? = null,
    @Json(name = "targetGroup")
    private val _targetGroup: String? = null,
    @Json(name = "video")
    private val _video: VideoResponse? = null,
    @Json(name = "coverImage")
    val coverImage: CoverImageResponse? = null,
    @Json(name = "squareCoverImage")
    val squareCoverImage: Any? = null,
    @Json(name = "chargePlan")
    val chargePlan: ChargePlanResponse? = null,
    @Json(name = "basePricingInfo")
    val basePricingInfo: BasePricingInfoResponse? = null,
    @Json(name = "totalVideoLengthInSeconds")
    private val _totalVideoLengthInSeconds: Int? = null,
    @Json(name = "bookmarked")
    private val _bookmarked: Boolean? = null,
    @Json(name = "contentRating")
    private val _contentRating: ContentRatingResponse? = null,
    @Json(name = "group")
    val group: Group? = null,
    @Json(name = "lecturesVideoProgress")
    private val _lecturesVideoProgress: Double? = null,
    @Json(name = "defaultSortTime")
    override val defaultSortTime: Date? = null,
    @Json(name = "viewTime")
    private val _viewTime: Date? = null,
    @Json(name = "paidTime")
    private val _paidTime: Date? = null,
    @Json(name = "externalClassroomUrl")
    override val externalClassroomUrl: String? = null,
    override var isReviewed: Boolean = false,
    @Json(name = "purchasePlan")
    var purchasePlan: PurchasePlanResponse? = null,
    @Json(name = "feedbackSent")
    val feedbackSent: Boolean? = null,
) : CourseDetail,
    CourseSummary {
    // Always false, whatever the payload says, because no JSON field feeds this property.
    override val isBought: Boolean
        get() = false

    // Yields an empty string when group is absent or its uniquename is null, and likewise for
    // subGroup below.
    override val uniqueCategory: String
        get() = group?.uniquename ?: ""

    override val uniqueSubcategory: String
        get() = group?.subGroup?.uniquename ?: ""

    // Passes this object rather than raw fields, so the helper works with proposalDueTime after it
    // has fallen back to initTime.
    override fun durationBetweenProposalDueTime(target: Date): Duration =
        AppHelpers.durationUntilProposalDue(this, target)

    override val id: String
        get() = _id ?: ""
    override val title: String
        get() = _title ?: ""
    override val metaDescription: String
        get() = _metaDescription ?: ""
    override val descriptionContentBlocks: List<ContentBlockItem>
        get() = _descriptionContentBlocks ?: emptyList()
    override val requiredTools: String
        get() = _requiredTools ?: ""
    override val recommendedBackground: String
        get() = _recommendedBackground ?: ""
    override val willLearn: String
        get() = _willLearn ?: ""
    override val targetGroup: String
        get() = _targetGroup ?: ""
    // squareCoverImage is typed Any, so a URL comes back only when the stored value is a
    // CoverImageResponse instance; any other value, or null, gives an empty string.
    override val squareCoverImageUrl: String
        get() = (squareCoverImage as? CoverImageResponse)?.url ?: ""
    override val coverImageUrl: String
        get() = coverImage?.url ?: ""
    // Comes from the nested successCriteria, not from the top-level numSoldTickets that feeds
    // purchasedCount. For example, successCriteria {numSoldTickets: 50} gives 50, while a missing
    // successCriteria or count gives 30.
    override val threshold: Int
        get() = _successCriteria?.numSoldTickets ?: 30
    // Falls back to initTime so callers never receive a null due date; the same fallback applies
    // to estimatedCourseStartTime.
    override val proposalDueTime: Date
        get() = _proposalDueTime ?: initTime
    override val tags: List<String>
        get() = _tags ?: emptyList()

    // The safe cast gives null both when no video was sent and when the decoded VideoResponse is
    // not a CourseVideo.
    override val video: CourseVideo?
        get() = _video as? CourseVideo
    override val estimatedCourseStartTime: Date
        get() = _estimatedCourseStartTime ?: initTime
    // The raw, possibly null status string is passed to toStatus unchanged, so mapping unknown or
    // missing values is left to that function.
    override val status: StatusBase
        get() = toStatus(_status)

    // Recomputed on every access from the current public members, never cached.
    override val isReachThreshold: Boolean
        get() = AppHelpers.isThresholdReached(this)

    override val bookmarked: Boolean
        get() = _bookmarked.orFalse()

    override val currencyCode: String
        get() = _currencyCode ?: ""

    override val price: BigDecimal
        get() = _priceInMoneyPoint.orZeroDecimal()
    override val preOrderedPrice: BigDecimal
        get() = _preOrderedPriceInMoneyPoint.orZeroDecimal()

    override val averageRating: Double
        get() = _averageRating ?: 0.0
    override val numRating: Int
        get() = _numRating.orZeroInt()
    override val totalVideoLengthInSeconds: Int
        get() = _totalVideoLengthInSeconds.orZeroInt()
    override val lectureVideoProgress: Double
        get() = _lecturesVideoProgress ?: 0.0
    // A missing contentRating makes the safe call produce null, which orFalse turns into false;
    // the next property works the same way.
    override val isBriefRatingLevel0: Boolean
        get() = _contentRating?.isBriefRatingLevel0().orFalse()
    override val isContentRatingLevel0: Boolean
        get() = _contentRating?.isContentRatingLevel0().orFalse()
    // The let ignores the value of defaultSortTime and only checks whether it is present. For
    // example, if paidTime is missing and defaultSortTime is set, the result is Date(0), the
    // epoch; if both are missing, the result is null. viewTime below follows the same rule.
    override val paidTime: Date?
        get() = _paidTime ?: defaultSortTime?.let { Date(0) }
    override val viewTime: Date?
        get() = _viewTime ?: defaultSortTime?.let { Date(0) }
    // Computed by the helper from this object on each read, unlike price, which is the decoded
    // value.
    override val suggestPrice: BigDecimal
        get() = AppHelpers.getDisplayPrice(course = this)
    // Reads the top-level numSoldTickets and gives 0 when it is absent.
    override val purchasedCount: Int
        get() = _numSoldTickets.orZeroInt()
    override val hasAnyRating: Boolean
        get() = AppHelpers.hasAverageRating(course = this)
    // Null until purchasePlan is set. Since purchasePlan is a var, this reflects any plan assigned
    // after decoding.
    override val limitedTimePrice: BigDecimal?
        get() = purchasePlan?.limitedTimePrice
}
