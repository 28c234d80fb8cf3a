package app.purchase

import com.belvalia.belvalia.ui.purchase.PurchaseViewModel

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal class StartupFlowCollector(
    private val repository: PurchaseViewModel
) {
    /**
     * Feeds each purchase event to ErrorStateUpdater; collectLatest cancels an unfinished update
     * when a newer event arrives.
     */
    suspend fun start() {
        repository.billingManager.purchaseEvents.asSharedFlow()
            .collectLatest(ErrorStateUpdater(repository)::update)
    }
}
