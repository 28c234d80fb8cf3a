/*
 * Publishes a bill and sets the loading flag to true if it is not already true.
 */
package app.checkout

import course2.Payment

suspend fun ResetCheckoutStateCoroutine(viewModel: CheckoutViewModel, bill: Payment) {
    with(viewModel) {
        billLiveData.value = bill
        with(isLoadingLiveData) {
            if (value != true) value = true
        }
    }
}
