/*
 * Reads the checkout view model's LiveData into Compose state and draws the order summary from the
 * current bill. Every user action goes back to the fragment through CheckoutFragmentHandler or
 * CheckoutFragmentCallback, each built with a different integer argument, while EffectData values
 * always go through the handler built with 3. Plans, the points offer, the payment method and the
 * totals all come from the bill, and the order buttons stay disabled until it exists. The bottom
 * area switches between an ordering message, a status retry once an order id exists, and the order
 * buttons.
 */
package com.belvalia.belvalia.ui.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.BuyingFail
import app.checkout.CheckoutFragmentCallback
import app.checkout.CheckoutFragmentHandler
import app.checkout.ErrorState
import app.checkout.LoadingState
import checkout.EffectData
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import course2.PaymentMethod
import course2.StandardDeliveryType
import java.math.BigDecimal

/**
 * The checkout of CheckoutFragment: the plans, the coupon, the gift's recipient when a campaign
 * sends one, Belvalia points, the payment method and the price; placing the order is an effect the
 * fragment handles (CheckoutFragment.handleCheckoutEffect).
 */
@Composable
fun CheckoutScreen(fragment: CheckoutFragment) {
    val viewModel = fragment.viewModel
    // billLazy.value is itself a LiveData, observed here like the other values.
    val bill by viewModel.billLazy.value.observeAsState()
    val courses by viewModel.courseListLiveData.observeAsState(emptyList())
    val usePoints by viewModel.usePoints.observeAsState(false)
    val balance by viewModel.purchaseBalanceLiveData.observeAsState(BigDecimal.ZERO)
    // The recipient starts as SentToRequest.BLANK_VALUE, which is also the value that hides the
    // recipient details below.
    val recipient by viewModel.campaignInfoLiveData.observeAsState(SentToRequest.BLANK_VALUE)
    val warning by viewModel.warnings.observeAsState()
    val coupon by viewModel.couponCode.observeAsState()
    val orderId by viewModel.orderIdLiveData.observeAsState()
    // A campaign of the courses that sends something physical asks for a recipient.
    val types = courses.orEmpty().firstNotNullOfOrNull { it?.campaign }?.types.orEmpty()
    // Only the first course that has a campaign is checked, and null courses are skipped; no
    // campaign or no types means no recipient section.
    val physical = types.contains(StandardDeliveryType.Physical)
    // Every EffectData goes through a handler built with the same argument, so all effects take
    // one route into the fragment.
    val effect = { e: EffectData -> CheckoutFragmentHandler(fragment, 3).invoke(e) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.checkout_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.checkout_items), style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 16.dp))
        // toPlainString keeps prices out of exponent form, so a price of 1E+2 prints as 100.
        bill?.purchasePlans.orEmpty().forEach { plan ->
            Text("${plan.course?.title.orEmpty()}  ${plan.price.toPlainString()}")
        }
        Text(stringResource(R.string.checkout_coupon), style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 16.dp))
        Row {
            Text(coupon ?: stringResource(R.string.checkout_no_coupon), Modifier.padding(end = 8.dp))
            // With a bill, the handler first receives the bill, built with an argument that
            // depends on whether a coupon is set; then the coupon selection effect is sent either
            // way.
            TextButton(onClick = {
                bill?.let { CheckoutFragmentHandler(fragment, if (coupon == null) 0 else 1).invoke(it) }
                effect(EffectData.ShowCouponSelection)
            }) { Text(stringResource(R.string.checkout_choose_coupon)) }
        }
        if (physical) {
            Text(stringResource(R.string.checkout_recipient), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 16.dp))
            // Details show only once the value differs from BLANK_VALUE; null fields print as
            // empty lines.
            if (recipient != SentToRequest.BLANK_VALUE) {
                Text(listOf(recipient.receiverName, recipient.phoneNumber, recipient.postCode, recipient.address)
                    .joinToString("\n") { it.orEmpty() })
            }
            TextButton(onClick = { effect(EffectData.ShowCampaignInfo) }) {
                Text(stringResource(R.string.checkout_fill_recipient))
            }
        }
        // The points the user could use on this bill; ticking them recalculates it.
        val pointsOffer = bill?.whenUseDiscountByHp ?: BigDecimal.ZERO
        // The points row shows only for a positive offer; zero, a negative value or a missing bill
        // hide it.
        if (pointsOffer.signum() > 0) {
            // Tapping the row sends the opposite of the current usePoints, the same handler that
            // the checkbox calls with its new value.
            Row(Modifier.clickable { CheckoutFragmentHandler(fragment, 4).invoke(!usePoints) }) {
                Checkbox(checked = usePoints, onCheckedChange = { CheckoutFragmentHandler(fragment, 4).invoke(it) })
                Text(stringResource(R.string.checkout_use_points, pointsOffer.toPlainString()), Modifier.padding(top = 12.dp))
            }
        }
        Text(stringResource(R.string.checkout_payment_method), style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 16.dp))
        // A code-redeem payment method counts as free: it changes the payment text and the main
        // button's effect, and it hides the buy-points button.
        val free = bill?.paymentMethod == PaymentMethod.BELVALIA_CODEREDEEM
        Text(if (free) stringResource(R.string.checkout_pay_nothing)
            else stringResource(R.string.checkout_pay_money_points, balance.toPlainString()))
        bill?.let {
            Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.checkout_subtotal, it.subtotal.toPlainString()))
                Text(stringResource(R.string.checkout_coupon_discount, it.currDiscountByCoupon.toPlainString()))
                Text(stringResource(R.string.checkout_points_discount, it.currDiscountByHp.toPlainString()))
                Text(stringResource(R.string.checkout_total, it.totalAmount.toPlainString()),
                    style = MaterialTheme.typography.titleMedium)
            }
        }
        // While ordering, only the message shows, so neither the order buttons nor the retry are
        // available.
        if (warning == LoadingState.instance) {
            Text(stringResource(R.string.checkout_ordering), Modifier.padding(top = 16.dp))
        } else if (orderId != null && (warning == ErrorState.`instance$3` || warning is BuyingFail)) {
            // The order is placed but its status timed out or failed: the status is asked again.
            Button(onClick = { CheckoutFragmentCallback(fragment, 5).invoke() }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.checkout_retry_status))
            }
        } else {
            // A free bill sends FreePurchase and any other bill sends PayWithPoints; the button is
            // disabled until a bill exists.
            Button(onClick = { effect(if (free) EffectData.FreePurchase else EffectData.PayWithPoints) },
                enabled = bill != null, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.checkout_place_order))
            }
            // Only paid bills also offer buying points, sent as PayWithCredit.
            if (!free) {
                OutlinedButton(onClick = { effect(EffectData.PayWithCredit) }, enabled = bill != null,
                    modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.checkout_buy_points))
                }
            }
        }
    }
}
