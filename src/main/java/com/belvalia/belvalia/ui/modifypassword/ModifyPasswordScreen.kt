/*
 * Renders the change-password form over BindAccountViewModel's LiveData. The fields show the view
 * model's values and report edits and focus changes back through ActionCallback. The view model's
 * error flags drive each field's message. The button checks both values again and sends through
 * bindAccount, whose result either finishes or shows a failure line.
 */
package com.belvalia.belvalia.ui.modifypassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import kotlinx.coroutines.launch
import login.ActionCallback
import login.BindAccountViewModel
import login.bindAccount
import theme.AppTheme

/**
 * The modify-password form: the new password and its confirmation, checked as the fields lose
 * focus (ActionCallback kinds 0 to 3); the button sends the password (PATCH /api/users/me) once
 * both checks pass, and onDone runs when it is changed.
 */
@Composable
fun ModifyPasswordScreen(viewModel: BindAccountViewModel, onDone: () -> Unit) {
    val password by viewModel.accountState.observeAsState(TextFieldValue())
    val confirm by viewModel.confirmPasswordState.observeAsState(TextFieldValue())
    val passwordError by viewModel.errorState.observeAsState(false)
    val confirmError by viewModel.confirmErrorState.observeAsState(false)
    // True while a send is running, and it disables the button.
    val sending by viewModel.bindingState.observeAsState(false)
    var failed by remember { mutableStateOf(false) }
    // Bound to this composition, so leaving the screen cancels a send still in flight.
    val scope = rememberCoroutineScope()
    AppTheme(false) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.modify_password_title))
            // Kind 0 gets each edit of the new password and kind 1 gets its focus: true on gaining
            // focus, false on losing it. The value shown comes from accountState, so typed text
            // appears only once it reaches that LiveData.
            OutlinedTextField(
                value = password ?: TextFieldValue(),
                onValueChange = { ActionCallback(viewModel, 0)(it) },
                label = { Text(stringResource(R.string.modify_password_new)) },
                isError = passwordError == true,
                supportingText = { if (passwordError == true) Text(stringResource(R.string.belvalia_login_password_error)) },
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth().onFocusChanged { ActionCallback(viewModel, 1)(it.isFocused) },
            )
            // Kinds 2 and 3 do the same for the confirmation, which is shown from
            // confirmPasswordState.
            OutlinedTextField(
                value = confirm ?: TextFieldValue(),
                onValueChange = { ActionCallback(viewModel, 2)(it) },
                label = { Text(stringResource(R.string.modify_password_confirm)) },
                isError = confirmError == true,
                supportingText = { if (confirmError == true) Text(stringResource(R.string.modify_password_mismatch)) },
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth().onFocusChanged { ActionCallback(viewModel, 3)(it.isFocused) },
            )
            if (failed) Text(stringResource(R.string.modify_password_failed))
            Button(
                enabled = sending != true,
                onClick = {
                    if (viewModel.isPasswordValid() && viewModel.isPasswordMatching()) {
                        // Set before the coroutine starts, so the button is disabled before the
                        // request begins.
                        viewModel.bindingState.value = true
                        scope.launch {
                            // true means changed and runs onDone; false shows the failure line
                            // instead.
                            bindAccount(viewModel) { changed -> if (changed) onDone() else failed = true }
                        }
                    }
                },
            ) {
                Text(stringResource(R.string.modify_password_send))
            }
        }
    }
}
