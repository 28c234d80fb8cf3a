/*
 * Shows a loading state, waits two seconds, then waits for the stored order's status and resyncs
 * categories before showing completion. A timeout ends in an error state and any other failure in
 * a buying failure.
 */
package app.checkout

import com.belvalia.belvalia.ui.checkout.CheckoutViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * 重新查詢訂單狀態
 */
internal suspend fun CheckoutViewModel.retryOrderStatus() {
    warnings.value = LoadingState.instance
    delay(2.seconds)

    try {
        val id = orderIdLiveData.value ?: ""
        awaitOrderStatus(id)

        // Sync failures are only logged, so a confirmed order still reaches the completed state.
        try {
            courseRepository.syncAllCategories()
        } catch (e: Throwable) {
            Timber.e(e)
        }
        warnings.value = CompletedState
    } catch (e: Throwable) {
        // Ordinary cancellation is rethrown so the coroutine stops, while a timeout falls through
        // as a failure.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        Timber.d("retryOrderStatus error: $e")
        warnings.value = if (e is TimeoutCancellationException) ErrorState.`instance$3` else BuyingFail(e)
    }
}
