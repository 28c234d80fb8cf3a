/*
 * Draws the member page as one scrolling column over the login view model, and leaves every action
 * to lambdas from the caller. Two LiveData values feed it. The user fills the header and decides
 * what the password row does. The cooling-off days are requested once and shown in the
 * confirmation dialog, which only the delete row opens.
 */
package com.belvalia.belvalia.ui.member

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.signup.LoginViewModel
import com.belvalia.belvalia.R

/** The analytics categories of the member page's actions. */
internal const val ITEM = "item"
internal const val MEMBERSHIP = "membership"
internal const val MEMBER_CENTER = "member_center"

/**
 * The profile tab (member centre): the signed-in user's name, account and e-mail, the last login,
 * the password link (change, or add for an account signed in through a provider only), linking
 * Facebook or Google (the account settings), the membership plan, the LINE
 * official account, account deletion (after confirming the cooling-off period), logout and the
 * version. MemberFragment handles every action.
 */
@Composable
fun MemberScreen(
    viewModel: LoginViewModel,
    navigateBack: () -> Unit,
    onChangePassword: () -> Unit,
    onAddPassword: () -> Unit,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    getDeleteCoolingPeriod: () -> Unit,
    getLastLoginAt: () -> String?,
    onLineLink: (String) -> Unit,
    firebaseUrl: String,
    version: String,
    type: String,
    showFacebook: (String?) -> Unit,
    showGoogle: (String?) -> Unit,
    openExpiredDate: (String) -> Unit,
) {
    // Null until the LiveData has a value; the name block is skipped until then.
    val user by viewModel.userInfoLiveData.observeAsState()
    val coolingDays by viewModel.deleteCoolingDays.observeAsState()
    var confirmDelete by remember { mutableStateOf(false) }
    // Runs once when the screen enters composition. The result arrives through deleteCoolingDays,
    // not from this call.
    LaunchedEffect(Unit) { getDeleteCoolingPeriod() }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp).testTag("member_screen")) {
        Text(stringResource(R.string.member_center_title), fontSize = 20.sp)
        user?.let { info ->
            Text(info.name, Modifier.padding(top = 12.dp), fontSize = 18.sp)
            Text(stringResource(R.string.member_username, info.username))
            Text(stringResource(R.string.member_email, info.email))
        }
        // Called on every recomposition; null leaves out the last-login line.
        getLastLoginAt()?.let { Text(stringResource(R.string.member_last_login, it)) }
        Divider(Modifier.padding(vertical = 12.dp))
        // True only when the user's auth methods include username. A user not loaded yet, a null
        // list, or a list without that entry gives false, so the row offers to add a password.
        val hasPassword = user?.authMethods?.contains("username") == true
        // The label and the action come from the same flag, so they always agree.
        MemberRow(stringResource(if (hasPassword) R.string.member_change_password else R.string.member_add_password)) {
            if (hasPassword) onChangePassword() else onAddPassword()
        }
        // The e-mail is null while the user is not loaded.
        MemberRow(stringResource(R.string.member_bind_facebook)) { showFacebook(user?.email) }
        MemberRow(stringResource(R.string.member_bind_google)) { showGoogle(user?.email) }
        MemberRow(stringResource(R.string.member_subscribe_plan)) { openExpiredDate("") }
        MemberRow(stringResource(R.string.member_line_official)) { onLineLink(firebaseUrl) }
        // Only opens the confirmation; deletion waits for its confirm button.
        MemberRow(stringResource(R.string.member_delete_account)) { confirmDelete = true }
        MemberRow(stringResource(R.string.member_logout), onLogout)
        Text("$version ($type)", Modifier.padding(top = 24.dp), fontSize = 12.sp)
    }

    // Drawn after the column, as a dialog over it, whenever the flag is set.
    if (confirmDelete) {
        // The text falls back to the view model's default until the days arrive. The confirm
        // button closes the dialog before calling onDeleteAccount.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(R.string.member_delete_account)) },
            text = { Text(stringResource(R.string.member_delete_cooling, coolingDays ?: LoginViewModel.DEFAULT_DELETE_COOLING_DAYS)) },
            confirmButton = {
                TextButton(onClick = { confirmDelete = false; onDeleteAccount() }) {
                    Text(stringResource(R.string.member_delete_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.back)) }
            },
        )
    }
}

/**
 * A full-width text row. clickable comes before padding, so the padded area is part of the touch
 * target.
 */
@Composable
private fun MemberRow(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp))
}
