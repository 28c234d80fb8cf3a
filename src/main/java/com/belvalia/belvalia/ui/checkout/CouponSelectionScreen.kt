/*
 * Builds the coupon picker from three view-model streams (the coupon list, the chosen coupon id
 * and the state of the last code lookup) plus the code text held locally. Tapping a coupon row or
 * its radio button sets the chosen id through setCouponCode, while the none row writes an empty id
 * straight into couponCodeLiveData, so a null or empty id always means no coupon. Confirm reads
 * whichever id is chosen at that moment, reports Empty or Loading to the fragment, posts the id as
 * the fragment result and navigates up.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.checkout.ClickState
import app.checkout.CouponSelectionHandler
import app.ui.compose.SelectFromExistsCoupon
import app.ui.compose.SubmitStateIdle
import app.ui.compose.Success
import com.belvalia.belvalia.R

/**
 * The coupon selection: the user's coupons that fit the plans, a coupon code to apply, and the
 * choice handed back to the checkout as the "couponSelectionRequestKey" result.
 */
@Composable
fun CouponSelectionScreen(fragment: CouponSelectionFragment) {
    val viewModel = fragment.viewModel
    val coupons by viewModel.couponList.observeAsState(emptyList())
    // Until the live data emits, the selected row is taken from viewModel.currentCoupon.
    val chosen by viewModel.couponCodeLiveData.observeAsState(viewModel.currentCoupon)
    // The initial value is SubmitStateIdle, so no error line shows until a lookup has reported a
    // state.
    val codeState by viewModel.couponErrorLiveData.observeAsState(SubmitStateIdle)
    // The typed code lives only in this composition. It reaches the view model only when Apply
    // passes it to the handler, and it is lost if the screen leaves composition.
    val code = remember { mutableStateOf("") }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.coupon_selection_title), style = MaterialTheme.typography.titleLarge)
        Row(Modifier.padding(top = 8.dp)) {
            OutlinedTextField(value = code.value, onValueChange = { code.value = it },
                label = { Text(stringResource(R.string.coupon_code_hint)) }, singleLine = true,
                modifier = Modifier.weight(1f))
            // A well-formed code is matched against the list first, then asked of the server.
            TextButton(onClick = { CouponSelectionHandler(fragment, 4).invoke(code.value.trim()) }) {
                Text(stringResource(R.string.coupon_apply))
            }
        }
        // Any state other than idle, Success or SelectFromExistsCoupon counts as a failed code.
        // SelectFromExistsCoupon is treated like Success here and shows no error.
        if (codeState != SubmitStateIdle && codeState !is Success && codeState !is SelectFromExistsCoupon) {
            Text(stringResource(R.string.coupon_code_failed), color = MaterialTheme.colorScheme.error)
        }
        coupons.forEach { coupon ->
            val id = coupon.id.orEmpty()
            Row(Modifier.fillMaxWidth().clickable { viewModel.setCouponCode(id, true) }) {
                RadioButton(selected = chosen == id, onClick = { viewModel.setCouponCode(id, true) })
                Text(coupon.code, Modifier.padding(top = 12.dp).weight(1f))
                // The detail button passes the raw id to the mode-5 handler and leaves the chosen
                // coupon unchanged.
                TextButton(onClick = { CouponSelectionHandler(fragment, 5).invoke(id) }) {
                    Text(stringResource(R.string.coupon_detail))
                }
            }
        }
        // This row writes the live data directly instead of calling setCouponCode, so whatever
        // setCouponCode does with its second argument does not happen here.
        Row(Modifier.fillMaxWidth().clickable { viewModel.couponCodeLiveData.value = "" }) {
            RadioButton(selected = chosen.isNullOrEmpty(), onClick = { viewModel.couponCodeLiveData.value = "" })
            Text(stringResource(R.string.coupon_use_none), Modifier.padding(top = 12.dp))
        }
        // The result is posted before leaving, so the checkout gets it once it is started again.
        Button(onClick = {
            fragment.handleCouponState(if (chosen.isNullOrEmpty()) ClickState.Empty else ClickState.Loading)
            fragment.setFragmentResult("couponSelectionRequestKey", bundleOf("couponId" to chosen.orEmpty()))
            fragment.findNavController().navigateUp()
        }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.confirm))
        }
    }
}
