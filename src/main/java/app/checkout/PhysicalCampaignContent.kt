/*
 * Builds the checkout form for a physical campaign from the fragment's view model and a set of
 * shared mutable states, and draws a dialog on top while isExpanded is true. Each callback is
 * wrapped in remember, keyed on the fragment and, for the order callback, on the dialog state, so
 * recompositions reuse the same instances. Because the states' values are read inside invoke, the
 * content recomposes when any of them changes.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.ui.checkout.PhysicalCampaignFragment
import kotlin.Function2

class PhysicalCampaignContent(private val dialogVisible: MutableState<Boolean>, private val fragment: PhysicalCampaignFragment, private val isExpanded: MutableState<Boolean>, private val selectedRequest: MutableState<SentToRequest>, private val isTermsAccepted: MutableState<Boolean>, private val isPaymentEnabled: MutableState<Boolean>, private val isLoading: MutableState<Boolean>) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val onPlaceOrderCallbackIntent = remember(dialogVisible, fragment) { CheckoutActionLambda(isExpanded, fragment, dialogVisible, 1) }
        val isCheckOrderBtnEnabled = fragment.viewModel.isCheckoutEnabled()
        // isNeed is true whenever a coupon id is set, that is, whenever it differs from
        // SentToRequest.BLANK_VALUE.
        val isNeed = fragment.viewModel.couponIdLiveData.value != SentToRequest.BLANK_VALUE
        val requestOption = selectedRequest.value
        val onRequestExpandedCallbackIntent = remember(fragment) { CampaignFragmentCallback(fragment, 0) }
        val onRequestUpdatedCallbackIntent = remember(fragment) { CampaignFragmentCallback(fragment, 1) }
        val onAddMailingAddressCallbackIntent = remember(fragment) { CampaignActionLambda(fragment, 0) }
        val onAddRecipientCallbackIntent = remember(fragment) { CampaignActionLambda(fragment, 1) }
        CheckoutFragment.CheckoutForm(onPlaceOrderCallbackIntent, isCheckOrderBtnEnabled, isNeed, requestOption, onRequestExpandedCallbackIntent, onRequestUpdatedCallbackIntent, onAddMailingAddressCallbackIntent, onAddRecipientCallbackIntent, isTermsAccepted.value, isPaymentEnabled.value, isLoading.value, p1, 0, 0, 0)
        // The dialog's dismiss callback is built over isExpanded, the same flag that decides here
        // whether the dialog is drawn at all.
        if (isExpanded.value) {
            val onSentClickedCallbackIntent = remember(fragment) { CampaignActionLambda(fragment, 2) }
            // This callback is remembered without keys, so it is created once and kept for as long
            // as this part of the composition stays.
            val onDismissRequestCallbackIntent = remember { FlagSetterLambda(isExpanded, 0) }
            CheckoutFragment.CheckoutDialog(onSentClickedCallbackIntent, onDismissRequestCallbackIntent, p1, 48)
        }
    }
}
