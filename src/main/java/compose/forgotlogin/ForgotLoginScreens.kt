/*
 * Holds two request forms and two confirmation pages, each pair sharing one private layout.
 * ForgotForm binds a text field both ways to a view model's LiveData and shows the message of a
 * UiError state. ResetComplete shows a message and a finish button. The done pages' NavArgs
 * classes carry nothing, and fromBundle builds them without reading the bundle.
 */
package compose.forgotlogin

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavArgs
import app.signin.UiError
import app.signin.UiState
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountViewModel
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordViewModel

/** The forgot-password page: a username or e-mail, and the button that asks for the reset mail. */
@Composable
fun ForgotPasswordContent(viewModel: ForgotPasswordViewModel, onForgotPasswordButtonClick: () -> Unit) =
    ForgotForm(R.string.forgot_password_title, R.string.forgot_password_hint, viewModel.email, viewModel.uiState, onForgotPasswordButtonClick)

/** The forgot-account page: an e-mail, and the button that asks for the mail listing its accounts. */
@Composable
fun ForgotAccountContent(viewModel: ForgotAccountViewModel, onForgotAccountButtonClick: () -> Unit) =
    ForgotForm(R.string.forgot_account_title, R.string.forgot_account_hint, viewModel.email, viewModel.uiState, onForgotAccountButtonClick)

/**
 * Works with any view model that exposes its input and state as MutableLiveData; the title and
 * hint are string resource ids.
 */
@Composable
private fun ForgotForm(title: Int, hint: Int, input: MutableLiveData<String>, uiState: MutableLiveData<UiState>, onSend: () -> Unit) {
    // Starts as an empty string until the LiveData has a value. The field shows whatever the
    // LiveData holds, so a change made elsewhere shows up too.
    val text by input.observeAsState("")
    // With no value, or with any state that is not a UiError, no error line is shown.
    val state by uiState.observeAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(title), fontSize = 20.sp)
        // Each keystroke is written to the LiveData and comes back through observeAsState, which
        // redraws the field.
        OutlinedTextField(text, { input.value = it }, Modifier.fillMaxWidth().padding(top = 16.dp), label = { Text(stringResource(hint)) })
        (state as? UiError)?.messageRes?.let { Text(stringResource(it), Modifier.padding(top = 8.dp)) }
        // The text is not checked here; the click only calls onSend.
        Button(onSend, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.forgot_send)) }
    }
}

/** The arguments of the password-reset done page (it has none). */
class PasswordResetCompleteViewModel : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PasswordResetCompleteViewModel()
    }
}

/** The arguments of the account-reminder done page (it has none). */
class AccountResetCompleteViewModel : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AccountResetCompleteViewModel()
    }
}

/** The password-reset done page: the mail is on its way; finishing goes back to the login page. */
@Composable
fun PasswordResetCompleteContent(viewModel: PasswordResetCompleteViewModel, onFinishButtonClick: () -> Unit) =
    ResetComplete(R.string.forgot_password_sent, onFinishButtonClick)

/** The account-reminder done page: the mail with the accounts is on its way. */
@Composable
fun AccountResetCompleteContent(viewModel: AccountResetCompleteViewModel, onFinishButtonClick: () -> Unit) =
    ResetComplete(R.string.forgot_account_sent, onFinishButtonClick)

@Composable
private fun ResetComplete(message: Int, onFinish: () -> Unit) {
    // No state is read here: the message and the finish callback are all the page has.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(message))
        Button(onFinish, Modifier.fillMaxWidth().padding(top = 16.dp)) { Text(stringResource(R.string.forgot_finish)) }
    }
}
