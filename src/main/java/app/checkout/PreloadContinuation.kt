package app.checkout

import com.belvalia.belvalia.ui.checkout.CheckoutViewModel as CheckoutViewModel2

suspend fun PreloadContinuation(viewModel: CheckoutViewModel2) {
    // Any value returned by refreshUserInfo is discarded here.
    viewModel.userInfoRepository.refreshUserInfo()
}
