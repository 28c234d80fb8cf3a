/*
 * Loads coupons for the given list and emits them into the live data scope, emitting an empty list
 * if loading throws.
 */
package app.checkout

import androidx.lifecycle.LiveDataScope
import course2.Coupon

suspend fun ListLoadCoroutine(
    scope: LiveDataScope<List<Coupon>>,
    viewModel: CheckoutViewModel,
    list: List<Coupon>
) {
    val result = try {
        viewModel.purchaseRepository.loadCoupons(list)
    } catch (throwable: Throwable) {
        emptyList<Coupon>()
    }
    scope.emit(result)
}
