/*
 * Requests a bill using the given coupon id; on any failure it logs the error and posts the
 * previous code back to couponCodeLiveData.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun ApplyCouponCoroutine(
    scope: CoroutineScope,
    viewModel: CheckoutViewModel,
    couponCode: String,
    currentCoupon: String,
) {
    try {
        viewModel.purchaseBill(couponId = couponCode)
    } catch (throwable: Throwable) {
        Timber.e(throwable)
        viewModel.couponCodeLiveData.postValue(currentCoupon)
    }
}
