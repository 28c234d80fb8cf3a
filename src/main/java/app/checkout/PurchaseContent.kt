/*
 * Builds the scrollable body of a purchase screen inside a caller's ConstraintLayout: a column of
 * titled sections sitting above a bottom bar that is pinned to the parent's bottom. The column's
 * top is linked to the parent's top and its bottom to the bar's top, so its height is whatever
 * space the bar leaves. The enabled flag chooses between a highlighted banner block and the
 * payment options section, and status decides whether the recipient section appears. Most
 * parameters pass straight through to the section composables. The shared scrollState and
 * coroutineScope let the recipient section ask for animated scrolls of this column.
 */
package app.checkout

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.bottombar.PurchaseBottomBar
import app.items.ItemList
import course2.Payment
import app.payment.PaymentOptions
import app.price.PriceSummary
import app.sendto.SentToSection
import theme.highlight
import theme.sectionTitle
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Declared on ConstraintLayoutScope, so it can only be called inside a ConstraintLayout body,
 * where createRefs and constrainAs are available.
 */
@Composable
fun ConstraintLayoutScope.PurchaseContent(
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    callbacks: PurchaseCallbacks,
    product: Payment,
    price: BigDecimal,
    showBanner: Boolean,
    enabled: Boolean,
    onBuy: (Any?) -> Unit,
    onRestore: (Any?) -> Unit,
    onCancel: (Any?) -> Unit,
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
    // The column's constraints use bottomBar before PurchaseBottomBar is declared further down;
    // ConstraintLayout links references no matter what order the children come in.
    val (bottomBar, content) = createRefs()

    // Scrollable content placed above the bottom bar
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomBar.top)
                // fillToConstraints sets the height to exactly the span from the parent's top to
                // the bar's top. This gives verticalScroll a bounded viewport instead of letting
                // the column take its full wrapped height.
                height = Dimension.fillToConstraints
            }
    ) {
        // When enabled is true only this banner block appears; the payment options section below
        // is shown only when enabled is false, so exactly one of the two is composed.
        if (enabled) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(colorResource(2131099692))
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(2132017232),
                    modifier = Modifier,
                    color = colorResource(2131100618),
                    style = MaterialTheme.typography.highlight(),
                )
                // This second banner line sits 4dp below the first and uses the section-title
                // style rather than the highlight style.
                Text(
                    text = stringResource(2132017231),
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(2131100621),
                    style = MaterialTheme.typography.sectionTitle(),
                )
            }
        }

        Text(
            text = stringResource(2132017243),
            modifier = Modifier.padding(start = 22.dp, top = 16.dp),
            color = colorResource(2131100621),
            style = MaterialTheme.typography.sectionTitle(),
        )
        // The item list is always shown and receives the items pairs unchanged.
        ItemList(Modifier.fillMaxWidth().padding(vertical = 8.dp), items)

        // The recipient heading and section are left out only when status equals
        // PurchaseStatus.None.
        if (status != PurchaseStatus.None) {
            Text(
                text = stringResource(2132017227),
                modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                color = colorResource(2131100621),
                style = MaterialTheme.typography.sectionTitle(),
            )
            // The trailing lambda gets a pixel offset and launches animateScrollTo in the shared
            // scope, because it suspends and cannot run directly from a callback.
            // animateContentSize animates changes in this section's size.
            SentToSection(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .animateContentSize(),
                callbacks,
                status,
                primaryRecipient,
                secondaryRecipient,
                onRetry,
                onChange,
            ) { offset: Int ->
                coroutineScope.launch { scrollState.animateScrollTo(offset) }
            }
        }

        if (!enabled) {
            Text(
                text = stringResource(2132017230),
                modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                color = colorResource(2131100621),
                style = MaterialTheme.typography.sectionTitle(),
            )
            // Gets onCancel, the same callback the bottom bar receives.
            PaymentOptions(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                options,
                product,
                loading,
                ready,
                showBanner,
                count,
                onClickA,
                onClickB,
                onCancel,
                onDismiss,
            )
        }

        Text(
            text = stringResource(2132017239),
            modifier = Modifier.padding(start = 22.dp, top = 24.dp),
            color = colorResource(2131100621),
            style = MaterialTheme.typography.sectionTitle(),
        )
        PriceSummary(Modifier.fillMaxWidth().padding(vertical = 8.dp), product, showBanner)
        // 40dp of top padding plus 48dp of height leaves 88dp of blank space at the end of the
        // scrollable column.
        Spacer(modifier = Modifier.padding(top = 40.dp).height(48.dp))
    }

    // START_ALIGNED (mode 0) links the bar's bottom to the parent's bottom and its start and end
    // to the parent's edges, and it sets no width or height. The column above is sized against the
    // bar's top.
    PurchaseBottomBar(
        Modifier.constrainAs(bottomBar, AnchorConstraints.START_ALIGNED),
        price,
        product,
        callbacks,
        showBanner,
        onBuy,
        onRestore,
        onCancel,
    )
}
