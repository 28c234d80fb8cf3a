/*
 * Builds the account form from the view model's MutableState fields, so every read here recomposes
 * when the view model changes them. Each field writes its new text straight into its state and
 * then calls updateSubmitState, which is what keeps canSubmit in step with the input. Focus
 * changes go to an AccountInputObserver built from the view model and the field's kind. The error
 * texts are chosen here from the view model's flags. The submit button only reads canSubmit and
 * calls onCreate; failed comes from the caller.
 */
package com.belvalia.belvalia.ui.createhahowaccount

import account.AccountInputObserver
import account.AccountViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import theme.AppTheme

/**
 * The Belvalia-account form of a social account: a username (checked against the pattern and, once
 * it passes, against the taken names as the field loses focus), its profile address, a password and
 * its confirmation (AccountInputObserver kinds 0 to 2). The top bar's create action is enabled once
 * every check passes; failed shows that the server refused the account.
 */
@Composable
fun CreateBelvaliaAccountScreen(viewModel: AccountViewModel, failed: Boolean, onCreate: () -> Unit) {
    AppTheme(false) {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.create_account_title))
                TextButton(onClick = onCreate, enabled = viewModel.canSubmit.value) {
                    Text(stringResource(R.string.create_account_submit))
                }
            }
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The first matching flag wins, so when both flags are set only the hint shows;
                // with neither set, the field has no error.
                val accountError = when {
                    viewModel.accountValid.value -> stringResource(R.string.create_account_username_hint)
                    viewModel.accountTaken.value -> stringResource(R.string.create_account_username_taken)
                    else -> null
                }
                // Kind 0 is the username field, the only one drawn unmasked.
                Field(viewModel, 0, viewModel.accountInput, R.string.account_label, accountError)
                // The preview is the urlPrefix text followed by whatever is typed, so it changes
                // on every keystroke, including text that fails the checks.
                Text(stringResource(R.string.create_account_profile_url) + " " + viewModel.urlPrefix.value.text + viewModel.accountInput.value.text)
                // takeIf turns a false flag into null, which Field reads as no error, so isError
                // and the supporting text both follow that flag.
                Field(viewModel, 1, viewModel.passwordInput, R.string.create_account_password,
                    stringResource(R.string.create_account_password_hint).takeIf { viewModel.passwordValid.value })
                Field(viewModel, 2, viewModel.confirmPasswordInput, R.string.create_account_confirm,
                    stringResource(R.string.create_account_mismatch).takeIf { viewModel.passwordMismatch.value })
                if (failed) Text(stringResource(R.string.create_account_failed))
            }
        }
    }
}

@Composable
private fun Field(viewModel: AccountViewModel, kind: Int, state: MutableState<TextFieldValue>, label: Int, error: String?) {
    // Every kind other than 0 is masked with PasswordVisualTransformation. The text state is
    // replaced before updateSubmitState runs, so that call sees the new value.
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it; viewModel.updateSubmitState() },
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = { error?.let { Text(it) } },
        visualTransformation = if (kind == 0) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true,
        modifier = Modifier.fillMaxWidth().onFocusChanged(AccountInputObserver(viewModel, kind)),
    )
}
