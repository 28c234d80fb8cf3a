/*
 * Emits whether a coupon code matches at least one valid coupon. A null or empty code emits false
 * at once without a lookup. A failed lookup is logged and treated as an empty list, so it also
 * emits false.
 */
package app.checkout

import androidx.lifecycle.LiveDataScope
import course2.Coupon
import app.logging.Logger2.logger
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2

suspend fun couponFilter(viewModel: CheckoutViewModel2, couponCode: String?, liveData: LiveDataScope<Boolean>) {
    if (couponCode.isNullOrEmpty()) {
        liveData.emit(false)
        return
    }
    kotlin.runCatching {
        viewModel.purchaseRepository.getPurchasePlanCoupons(listOf(couponCode))
    }.getOrElse {
        logger.d("getPurchasePlanCoupons error: $it")
        emptyList<Coupon>()
    }.let { coupons ->
        liveData.emit(coupons.filter { it.isValid }.isNotEmpty())
    }
}
