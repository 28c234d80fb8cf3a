/*
 * Emits the plans for planCode into the LiveData scope; a null or empty code skips the repository,
 * and any thrown failure is logged, both cases emitting an empty list.
 */
package app.checkout

import androidx.lifecycle.LiveDataScope
import timber.log.Timber
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2

suspend fun FetchPurchasePlansContinuation(viewModel: CheckoutViewModel2, scope: LiveDataScope<List<*>>, planCode: String?) {
    if (planCode.isNullOrEmpty()) {
        scope.emit(emptyList<Any?>())
        return
    }
    val planList: List<*> = try {
        viewModel.purchaseRepository.getAvailablePlans(planCode)
    } catch (e: Throwable) {
        Timber.d("getPurchasePlans error: " + e)
        emptyList<Any?>()
    }
    scope.emit(planList)
}
