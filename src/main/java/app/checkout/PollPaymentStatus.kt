/*
 * Suspends the caller until checkDeliveryStatus stops returning false for the token, checking once
 * immediately and then once per second after that.
 */
package app.checkout

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2

suspend fun pollPaymentStatus(viewModel: CheckoutViewModel2, token: String) {
    var isChecked = viewModel.checkDeliveryStatus(token)

    // Re-check once per second until the status is confirmed.
    while (isChecked == false) {
        delay(1.seconds)
        isChecked = viewModel.checkDeliveryStatus(token)
    }

}
