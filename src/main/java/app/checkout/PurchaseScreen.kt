/*
 * Hosts the purchase content in a ConstraintLayout that fills the space inside the given content
 * padding. It also creates the scroll state and coroutine scope that the content shares between
 * its column and its recipient section. Every other parameter is passed through unchanged.
 */
package app.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import course2.Payment
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import java.math.BigDecimal

@Composable
fun PurchaseScreen(
    contentPadding: PaddingValues,
    product: Payment,
    price: BigDecimal,
    showBanner: Boolean,
    callbacks: PurchaseCallbacks,
    onBuy: (Any?) -> Unit,
    onRestore: (Any?) -> Unit,
    onCancel: (Any?) -> Unit,
    enabled: Boolean,
    items: List<Pair<String, String>>,
    status: PurchaseStatus,
    primaryRecipient: SentToRequest?,
    secondaryRecipient: SentToRequest?,
    onRetry: (Any?) -> Unit,
    onChange: (SentToRequest.Recipient, SentToRequest.Recipient?) -> Unit,
    options: List<SentToRequest.Recipient>,
    loading: Boolean,
    ready: Boolean,
    count: Int,
    onClickA: (Any?) -> Unit,
    onClickB: (Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions, so rebuilding the
    // content does not jump back to the top.
    val scrollState = rememberScrollState()
    // This scope is tied to this composable's place in the composition and is cancelled when the
    // composable leaves it, which stops any scroll animations still running.
    val coroutineScope = rememberCoroutineScope()
    // Padding is applied before fillMaxSize, so the layout fills only the area left inside
    // contentPadding.
    ConstraintLayout(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
        // Arguments are passed by name because the two signatures list their parameters in
        // different orders, for example price and product.
        PurchaseContent(
            scrollState = scrollState,
            coroutineScope = coroutineScope,
            price = price,
            product = product,
            callbacks = callbacks,
            showBanner = showBanner,
            onBuy = onBuy,
            onRestore = onRestore,
            onCancel = onCancel,
            enabled = enabled,
            items = items,
            status = status,
            primaryRecipient = primaryRecipient,
            secondaryRecipient = secondaryRecipient,
            onRetry = onRetry,
            onChange = onChange,
            options = options,
            loading = loading,
            ready = ready,
            count = count,
            onClickA = onClickA,
            onClickB = onClickB,
            onDismiss = onDismiss,
        )
    }
}
