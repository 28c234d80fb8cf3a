/*
 * Places an order and tracks its outcome in the view model's warnings state. The state is set to
 * loading first, and then, after a two-second pause, the order is placed, its id is stored and its
 * status is awaited. Course categories are then synced and the state is set to completed. Failures
 * become an error or BuyingFail state, except plain cancellation, which is rethrown.
 */
package app.checkout

import app.logging.Logger2.logger
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CancellationException
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import course2.Payment
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun checkout(scope: CoroutineScope, viewModel: CheckoutViewModel2, checkoutRequest: Payment) {
        viewModel.warnings.value = LoadingState.instance
        delay(2.seconds)
    kotlin.runCatching {

            // The campaign value is sent only when it differs from SentToRequest.BLANK_VALUE;
            // otherwise null is passed.
            val orderId = viewModel.purchaseRepository
                .placeOrder(checkoutRequest, viewModel.campaignInfoLiveData.value.takeUnless { it == SentToRequest.BLANK_VALUE }, )

            viewModel.orderIdLiveData.value = orderId
            viewModel.awaitOrderStatus(orderId)
            // A failed course sync is only logged; the checkout still completes.
            kotlin.runCatching {
                viewModel.courseRepository.syncAllCategories()
            }.onFailure {
                logger.e(it)
            }
            viewModel.warnings.value = CompletedState

        }.onFailure {
            // TimeoutCancellationException is itself a CancellationException, so it is excluded
            // here and can reach the ErrorState mapping below instead of being rethrown.
            if (it is CancellationException && it !is TimeoutCancellationException) throw it
            logger.d("doCheckout error: $it")
            // A timeout maps to ErrorState. Any other failure becomes BuyingFail carrying the
            // throwable.
            viewModel.warnings.value = when (it) {
                is TimeoutCancellationException -> ErrorState.`instance$3`
                else -> BuyingFail(it)
            }
        }

}
