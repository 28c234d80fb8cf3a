package app.wallet.ui

import java.math.BigDecimal

/**
 * Immutable balance snapshot that the wallet view model publishes through Compose state.
 */
data class WalletState(
    val moneyPoints: BigDecimal
)
