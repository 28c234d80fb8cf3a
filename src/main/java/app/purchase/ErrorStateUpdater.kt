/*
 * Handles each purchase event string: a verify error moves the UI to step three, and a new order
 * id starts polling.
 */
package app.purchase

import com.belvalia.belvalia.ui.purchase.PurchaseViewModel

internal class ErrorStateUpdater(
    private val repository: PurchaseViewModel
) {
    suspend fun update(error: String) {
        when (error) {
            "VERIFY_ERROR" -> {
                repository.uiEvents.emit(PurchaseStep.STEP_THREE)
            }
            // Matching the current id skips polling.
            repository.orderId -> {
                // Already tracking this order
            }
            else -> {
                repository.loadingFlow.emit(true)
                repository.orderId = error
                repository.pollOrderStatus()
            }
        }
        // Runs after every branch.
        repository.loadingFlow.emit(false)
    }
}
