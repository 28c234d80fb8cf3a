/*
 * Polls an order's status until a query answers.
 */
package app.purchase

import com.belvalia.belvalia.ui.purchase.PurchaseViewModel
import kotlinx.coroutines.delay

/** Asks for the order's status once a second until it is paid and delivered (or failed). */
internal class PollOrderStatus(private val repository: PurchaseViewModel, private val orderId: String) {
    suspend fun poll(): Boolean {
        while (true) {
            // Any answer, true or false, is returned; a thrown query waits a second and tries
            // again, with no limit on tries.
            runCatching { repository.queryOrderStatus(orderId) }.onSuccess { return it }
            delay(1000L)
        }
    }
}
