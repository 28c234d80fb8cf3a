package app.checkout

suspend fun PreloadContinuation(viewModel: CheckoutViewModel2) {
    // Any value returned by fetchUserInfo is discarded here.
    viewModel.userInfoRepository.fetchUserInfo()
}
