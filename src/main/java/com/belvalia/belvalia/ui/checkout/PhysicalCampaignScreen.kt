/*
 * Renders the recipient form from the view model's currentData and sends every edit back through
 * onChange instead of storing it here. The fields therefore show only what the view model
 * publishes again. Confirm's enabled state comes from confirmedLiveData rather than from checks in
 * this file.
 */
package com.belvalia.belvalia.ui.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutArgsViewModel
import app.checkout.RequestValidator
import app.ui.compose.renderAddressFields
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest

/**
 * The physical campaign's recipient form: name, phone, post code, address, and the e-mail when a
 * digital item goes with the gift. Confirm is enabled once the form is complete and valid.
 */
@Composable
fun PhysicalCampaignScreen(
    viewModel: CheckoutArgsViewModel,
    onChange: (SentToRequest) -> Unit,
    onConfirm: (SentToRequest) -> Unit,
) {
    // BLANK_VALUE fills the form until currentData emits, so the fields never read a null request.
    val request by viewModel.currentData.observeAsState(SentToRequest.BLANK_VALUE)
    val confirmed by viewModel.confirmedLiveData.observeAsState(false)
    // A null e-mail is read as empty, and an empty e-mail skips the validator and counts as
    // acceptable for the hint.
    val email = request.email.orEmpty()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.sent_to_title), style = MaterialTheme.typography.titleLarge)
        // The e-mail hint shows only for an e-mail that isn't valid (RequestValidator mode 2).
        renderAddressFields(Modifier.fillMaxWidth(), viewModel.isDigitalEnabled(), request, onChange, {},
            email.isEmpty() || RequestValidator(viewModel, 2).invoke(request))
        // onConfirm gets the request as last collected. The button starts disabled because
        // confirmedLiveData is read as false until it emits.
        Button(onClick = { onConfirm(request) }, enabled = confirmed,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.confirm))
        }
    }
}
