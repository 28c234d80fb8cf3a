/*
 * Shows the wallet's money-point balance and four actions: buying points, the recharge history in
 * a custom tab, the money-point description and a support chat. The balance is read from the view
 * model on each composition, and the screen's one effect asks for a fresh balance. The two
 * navigation buttons go through the NavController found from the hosting view.
 */
package com.belvalia.belvalia.ui.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.analytics2.AnalyticsTracker
import app.analytics2.ClassroomEvent
import app.analytics2.MoneyPointTrackingLambda
import app.navigation3.UrlOpener
import app.wallet.ui.WalletViewModel
import app.wallet.ui.refreshWallet
import com.belvalia.belvalia.R
import intercom.IntercomWrapper

/**
 * The wallet: the money-point balance, buying points, the recharge history (a web page) and what
 * money points are.
 */
@Composable
fun WalletScreen(
    viewModel: WalletViewModel,
    webViewController: UrlOpener,
    intercomViewModel: IntercomWrapper,
    analyticsTracker: AnalyticsTracker,
) {
    // Captured during composition because the click lambdas below run outside it.
    // findNavController on this view looks up the NavController of the hierarchy the view sits in,
    // and throws if there is none.
    val view = LocalView.current
    // The balance is fetched again each time the screen opens.
    LaunchedEffect(Unit) { viewModel.refreshWallet() }
    val balance = viewModel.moneyPoints.value.moneyPoints
    // Resolved here rather than in the chat button's click, where stringResource cannot be called.
    val contactMessage = stringResource(R.string.wallet_contact_message)
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.wallet_money_points), style = MaterialTheme.typography.titleMedium)
        // toPlainString writes the number without an exponent, so a balance held as 1E+3 shows as
        // 1000.
        Text(balance.toPlainString(), style = MaterialTheme.typography.headlineMedium)
        OutlinedButton(onClick = { view.findNavController().navigate(R.id.purchaseFragment) }) {
            Text(stringResource(R.string.wallet_buy_points))
        }
        TextButton(onClick = {
            // toInt() drops the fraction of the balance for the event.
            analyticsTracker.dispatchEvent(ClassroomEvent.CLICK_RECHARGE_HISTORY, MoneyPointTrackingLambda(balance.toInt(), 4))
            webViewController.openChromeCustomTab("https://platform.example/moneyPoint")
        }) {
            Text(stringResource(R.string.wallet_recharge_history))
        }
        TextButton(onClick = { view.findNavController().navigate(R.id.moneyPointDescriptionFragment) }) {
            Text(stringResource(R.string.wallet_what_are_money_points))
        }
        TextButton(onClick = { intercomViewModel.openMessenger(contactMessage) }) {
            Text(stringResource(R.string.contact_us))
        }
    }
}
