/*
 * Maps one input value to a derived value, with the case index fixed at construction choosing the
 * mapping. Cases give ids and point totals from user info, courses and campaigns from purchase
 * plans, a purchase status from a campaign's dates and product types, and coupon lists split or
 * summarised by validity. Many cases only cast their input and return Unit.
 */
package announcement

import checkout.CheckoutEvent
import checkout.CouponState
import app.checkout.PurchaseStatus
import app.composables.SmallCourseCardProps
import core.orFalse
import core.orZeroDecimal
import app.db.entity.UserInfo
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import course2.CampaignInfo
import course2.Coupon
import course2.CourseSummary
import course2.Payment
import course.ProductType
import java.util.Date

class PurchaseSelectorFunction(private val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * A wrong input type throws ClassCastException. The else branch takes every index above 27 and
     * any negative index.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // A null user or null id gives an empty string.
        0 -> (p1 as UserInfo?)?.id ?: ""
        1 -> { p1 as AnnouncementProps; kotlin.Unit }
        2 -> { p1 as SmallCourseCardProps; kotlin.Unit }
        3 -> { p1 as List<*>?; kotlin.Unit }
        4 -> { p1 as Int?; kotlin.Unit }
        5 -> Zc.o_2.C0(p1 as List<PurchasePlanResponse>)?.id
        // Missing points count as zero. toInt keeps only the low 32 bits of a Long outside Int
        // range.
        6 -> ((p1 as UserInfo?)?.totalPoints ?: 0L).toInt()
        7 -> (p1 as List<PurchasePlanResponse>).map { it.course }
        8 -> (p1 as UserInfo?)?.moneyPoint?.totalPoints().orZeroDecimal()
        // A null payment yields an empty plan list.
        9 -> (p1 as Payment?)?.purchasePlans ?: emptyList()
        10 -> (p1 as List<PurchasePlanResponse>).map { it.course }
        11 -> Zc.o_2.C0((p1 as List<CourseSummary?>).mapNotNull { it?.campaign })
        12 -> {
            val campaign = p1 as CampaignInfo?
            val now = Date(System.currentTimeMillis())
            // Only a campaign running right now decides the purchase status
            if (campaign?.let { now.time >= it.startDate.time && now.time < it.expireDate.time }.orFalse()) {
                // The start date is inclusive and the expire date exclusive, so a campaign
                // expiring exactly now counts as over.
                val types = campaign?.types
                if (!types.isNullOrEmpty()) {
                    // Example: types {PHYSICAL, DIGITAL} give PHYSICAL_AND_DIGITAL, {DIGITAL}
                    // gives DIGITAL, and a list with neither gives None.
                    if (types.contains(ProductType.PHYSICAL)) {
                        if (types.contains(ProductType.DIGITAL)) PurchaseStatus.PHYSICAL_AND_DIGITAL
                        else PurchaseStatus.PHYSICAL_ONLY
                    } else if (types.contains(ProductType.DIGITAL)) {
                        PurchaseStatus.DIGITAL
                    } else {
                        PurchaseStatus.None
                    }
                } else {
                    PurchaseStatus.None
                }
            } else PurchaseStatus.None
        }
        13 -> { p1 as Boolean?; kotlin.Unit }
        14 -> { p1 as String; kotlin.Unit }
        15 -> { p1 as String; kotlin.Unit }
        16 -> { p1 as String; kotlin.Unit }
        17 -> { p1 as CheckoutEvent; kotlin.Unit }
        // Cases 18 and 19 split the same list into valid and invalid coupons.
        18 -> (p1 as List<Coupon>).filter { it.isValid() }
        19 -> (p1 as List<Coupon>).filter { !it.isValid() }
        20 -> {
            val coupons = p1 as List<Coupon>
            // Order matters: an empty list is CouponEmpty first. With no valid coupon the result
            // is SuitableEmpty, with no invalid one it is UnsuitableEmpty, and a mix gives None.
            // Example: [invalid] gives SuitableEmpty, and [valid, invalid] gives None.
            when {
                coupons.isEmpty() -> CouponState.CouponEmpty
                coupons.any { it.isValid() }.not() -> CouponState.SuitableEmpty
                coupons.any { !it.isValid() }.not() -> CouponState.UnsuitableEmpty
                else -> CouponState.None
            }
        }
        // A null array is replaced by an empty one before the call.
        21 -> Zc.m_2.W(p1 as Array<String>? ?: emptyArray())
        22 -> { p1 as SentToRequest; kotlin.Unit }
        23 -> { p1 as SentToRequest; kotlin.Unit }
        24 -> { p1 as SentToRequest; kotlin.Unit }
        25 -> { p1 as Int; kotlin.Unit }
        26 -> { p1 as SentToRequest; kotlin.Unit }
        27 -> { p1 as String; kotlin.Unit }
        else -> { p1 as String; kotlin.Unit }
    }
}
