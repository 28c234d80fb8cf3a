/*
 * Before buying, waits up to ten seconds for any stored failed order to settle, then starts the
 * purchase for orderId, or returns to step one on failure.
 */
package app.purchase

import com.belvalia.belvalia.ui.purchase.PurchaseViewModel

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.withTimeout

internal class FailedOrderRetry(
    private val repository: PurchaseViewModel,
    private val fragmentManager: FragmentManager,
    private val orderId: String
) {
    suspend fun retry() {
        // A timeout throws inside runCatching, so it lands in onFailure and no purchase starts.
        runCatching {
            repository.sharedPreferenceRepository.preferences.getString(
                "failed_order_id",
                null
            )?.takeIf { it.isNotEmpty() }?.also { orderId ->
                PollOrderStatus(repository, orderId).run {
                    withTimeout(10000L) { poll() }
                }
            }
            // A missing or empty stored id skips polling and still counts as success.
            Unit
        }.onSuccess {
            repository.billingManager.purchase(
                fragmentManager,
                orderId,
                emptyArray()
            )
        }.onFailure {
            repository.uiEvents.emit(PurchaseStep.STEP_ONE)
        }
    }
}
