package app.wallet.ui

/**
 * Suspending shortcut that lets callers trigger the view model's refreshUserInfo.
 */
suspend fun WalletViewModel.refreshWallet() {
    refreshUserInfo()
}
