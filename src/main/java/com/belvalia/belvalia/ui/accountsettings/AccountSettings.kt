/*
 * Renders the account settings screen in Compose inside a fragment's view binding: a row for the
 * username sign-in, link and unlink buttons for each provider, a delete-account entry with two
 * confirmation dialogs, an e-mail field with a send button, and logout. User info comes from the
 * activity-scoped LoginViewModel's LiveData and flows down as `me` through every composable. The
 * e-mail request state comes from the fragment-scoped view model's uiEvents and decides the
 * spinner, error and sent views. Link and unlink failures arrive through loginResult and become
 * snackbars. Logout and a successful deletion both end in openLogin, which swaps the back stack
 * for the login graph.
 */
package com.belvalia.belvalia.ui.accountsettings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.auth.signup.LoginViewModel
import buttons.LinkStatusLabel
import com.google.android.material.snackbar.Snackbar
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentAccountSettingsBinding
import androidx.navigation.fragment.findNavController
import app.accountsettings.ObserveContextCoroutine
import app.accountsettings.ObserveContextFlowCoroutine
import app.accountsettings.ObserveSettingsCoroutine
import app.accountsettings.SettingsListener
import app.auth.signup.BindFail
import app.auth.signup.UnbindFail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import loading.LoadingIndicator
import app.auth.SocialSignInObserver
import app.api.AuthProvider
import app.auth.AuthSessionManager
import app.accountsettings.AccountSettingsViewModel
import settings.DisabledTextToolbar
import app.accountsettings.ProgressLabelLambda
import theme.footnote
import theme.inputText
import theme.itemDescription
import theme.itemTitle
import theme.sectionDescription
import theme.sectionTitle
import app.db.entity.UserInfo
import app.core2.clickableWithoutRipple
import util.orZero

/**
 * Account settings screen: linked sign-in providers, account deletion and e-mail settings.
 */
@AndroidEntryPoint
class AccountSettings : Fragment(R.layout.fragment_account_settings) {
    /**
     * Assigned in onCreateView and read in onViewCreated for its compose view, so it must not be
     * used before the view exists.
     */
    lateinit var binding: FragmentAccountSettingsBinding
    /**
     * Scoped to this fragment; its uiEvents LiveData holds the e-mail request state (IDLE,
     * LOADING, ERROR, SUCCESS), which the e-mail form reads and onStop resets.
     */
    internal val userViewModel: AccountSettingsViewModel by viewModels()
    /**
     * Shared with the host activity, so user info, login results, link, unlink, logout and
     * deletion all go through the same instance other screens use.
     */
    private val accountViewModel: LoginViewModel by activityViewModels()
    /**
     * Created in onCreate from the activity's result registry; onActivityResult forwards to it, so
     * it must be set before any result arrives.
     */
    lateinit var observer: SocialSignInObserver

    @Inject
    lateinit var accountService: AuthSessionManager

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected from the application's component, as Hilt would.
        accountService = ((context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent).authManager.get() as AuthSessionManager
    }

    /** The provider's sign-in, handing its token to the link (bind) request. */
    private fun signIn(provider: AuthProvider): suspend () -> String = when (provider) {
        // Each branch returns a suspending lambda built around this fragment; GOOGLE and FACEBOOK
        // each have their own, and every other provider takes the last branch.
        AuthProvider.GOOGLE -> ObserveContextCoroutine(this)
        AuthProvider.FACEBOOK -> ObserveSettingsCoroutine(this)
        else -> ObserveContextFlowCoroutine(this)
    }

    /** After logout or deletion the signed-in screens leave the back stack and the login graph opens, as on the member page. */
    private fun openLogin() {
        // The pop uses the graph's old start id, so it must run before the start destination is
        // switched to the login fragment; inclusive true removes that start entry too, leaving
        // only the login graph that is navigated to next.
        findNavController().let {
            it.popBackStack(it.graph.startDestinationId, true)
            it.graph.setStartDestination(R.id.login_fragment)
            it.navigate(R.id.login_nav_graph)
        }
    }

    @Composable
    fun RenderIcon(icon: Painter, modifier: Modifier) {
        // Decorative icon with no content description, 18dp square with 4dp top and 12dp end
        // padding, so it sits beside the first text line of a row.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = modifier.padding(top = 4.dp, end = 12.dp).size(18.dp)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its request code, goes to the observer set up in onCreate.
        observer.onFacebookActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the activity's result registry and added as a lifecycle observer, so it
        // follows this fragment's lifecycle from creation onward.
        observer = SocialSignInObserver(requireActivity().activityResultRegistry)
        lifecycle.addObserver(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Returning to IDLE on stop clears a LOADING, ERROR or SUCCESS state, so the e-mail form
        // comes back without a stale spinner, error or sent line.
        userViewModel.uiEvents.value = ProgressLabelLambda.IDLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // me is null until the LiveData emits; each new UserInfo recomposes the whole scaffold.
        binding.composeView.setContent {
            val me by accountViewModel.userInfoLiveData.observeAsState()
            RenderScaffold(me = me)
        }
        accountViewModel.loginResult.observe(viewLifecycleOwner) { event ->
            // Only the link and unlink failures are this screen's; other events stay for their screens.
            val failure = event.peekContent()
            // && binds tighter than ||, so any other event type returns before
            // getContentIfNotHandled is called and stays unconsumed; a link or unlink failure is
            // consumed here, and a null result returns without a snackbar.
            if (failure !is BindFail && failure !is UnbindFail || event.getContentIfNotHandled() == null) return@observe
            // A link failure names its provider in the message; an unlink failure uses a fixed
            // text.
            val message = if (failure is BindFail) getString(R.string.account_settings_link_failed, failure.provider.providerName)
                else getString(R.string.account_settings_unlink_failed)
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    @Composable
    fun RenderSettingRow(
        enabled: Boolean,
        icon: Painter,
        text: String,
        onClick: (Boolean) -> Unit
    ) {
        // Row for the username sign-in; the icon is pinned to the top while the text column takes
        // the width left between icon and button.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RenderIcon(icon, Modifier.align(Alignment.Top))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Belvalia " + stringResource(R.string.account_label),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.itemTitle
                )
                Spacer(modifier = Modifier.size(4.dp))
                // text, the display name, is shown only when the username sign-in exists;
                // otherwise a not-set message replaces it.
                Text(
                    text = if (enabled) stringResource(R.string.account_settings_belvalia_linked, text) else stringResource(R.string.account_settings_belvalia_not_set),
                    color = colorResource(R.color.text_secondary),
                    style = MaterialTheme.typography.itemDescription
                )
            }
            // The button reports the current state to onClick and does nothing itself.
            RenderToggleSwitch(checked = enabled, onClick = onClick)
        }
    }

    @Composable
    fun RenderToggleSwitch(
        checked: Boolean,
        onClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // onClick receives the current checked value, not its inverse, so the caller decides what
        // a tap means in each state.
        TextButton(onClick = { onClick(checked) }, modifier = modifier) {
            LinkStatusLabel(linked = checked)
        }
    }

    @Composable
    fun RenderConfirmDialog(
        show: Boolean,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        // remember keeps the typed text while this composable stays in composition, even while
        // hidden, hence the reset below.
        var input by remember { mutableStateOf("") }
        if (!show) {
            // Clear the typed confirmation whenever the dialog is hidden
            input = ""
            return
        }
        // OK stays disabled until something other than whitespace is typed; any such text enables
        // it, and the text is not passed to onConfirm.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = onConfirm, enabled = input.isNotBlank()) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.account_settings_delete_account)) },
            text = { RenderTextField(text = input, onTextChanged = { input = it }) },
            backgroundColor = colorResource(R.color.page_background)
        )
    }

    @Composable
    fun RenderProviderItem(
        linked: Boolean,
        enabled: Boolean,
        icon: Painter,
        title: String,
        subtitle: String,
        provider: AuthProvider
    ) {
        // Same layout as the username row, but the subtitle is the linked account's name and the
        // trailing button links or unlinks provider.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RenderIcon(icon, Modifier.align(Alignment.Top))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title + " " + stringResource(R.string.account_label),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.itemTitle
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = if (linked) stringResource(R.string.account_settings_provider_linked, subtitle) else stringResource(R.string.account_settings_provider_not_linked),
                    color = colorResource(R.color.text_secondary),
                    style = MaterialTheme.typography.itemDescription
                )
            }
            // canUnlink tells the button whether removing this provider would still leave another
            // sign-in method.
            RenderAccountActions(linked = linked, canUnlink = enabled, provider = provider)
        }
    }

    @Composable
    fun RenderLinkedAccounts(modifier: Modifier, me: UserInfo?) {
        val context = LocalContext.current
        Column(modifier = modifier.background(colorResource(R.color.page_background))) {
            // A null user, or one without a username sign-in, counts as not linked.
            val hasAccount = me?.authMethods?.contains(AuthProvider.USERNAME.value) == true
            // hasAccount is also the value onClick receives: true opens the account detail screen,
            // false opens the add-password screen.
            RenderSettingRow(
                enabled = hasAccount,
                icon = painterResource(R.drawable.ic_account_belvalia),
                text = me?.getDisplayName(context) ?: "",
                onClick = { linked -> findNavController().navigate(if (linked) R.id.belvaliaAccountDetail else R.id.fragment_add_password_fragment) }
            )
            AuthProvider.values()
                .filter { it.ordinal in 1..3 }
                .forEach { provider ->
                    val name = provider.providerName
                    // Declared without values; the compiler checks that every branch below assigns
                    // all three before use, and the throwing branch needs none.
                    val icon: Painter
                    val accountName: String
                    val linked: Boolean
                    // Branches on declaration order, not on the enum constant. Ordinals 1, 2 and 3
                    // (Google, Facebook, LINE) are the providers that get a row; EMAIL and USERNAME
                    // name login types, not links. Reordering AuthProvider constants must be
                    // matched here.
                    when (provider.ordinal) {
                        1 -> {
                            icon = painterResource(R.drawable.ic_account_google)
                            accountName = me?.google?.name ?: ""
                            // A provider counts as linked when its entry on the user is non-null,
                            // even if that entry's name is null; the name then shows as an empty
                            // string.
                            linked = me?.google != null
                        }
                        2 -> {
                            icon = painterResource(R.drawable.ic_account_facebook)
                            accountName = me?.facebook?.name ?: ""
                            linked = me?.facebook != null
                        }
                        3 -> {
                            icon = painterResource(R.drawable.ic_account_line)
                            accountName = me?.line?.name ?: ""
                            linked = me?.line != null
                        }
                        else -> throw IllegalArgumentException(name + " not support")
                    }
                    // The divider comes before each provider row, so it also separates the
                    // username row from the first provider.
                    Divider()
                    // enabled is true only with more than one sign-in method: authMethods of size
                    // 2 gives true, size 1 gives false so an unlink tap shows the cannot-unlink
                    // dialog, and a null user or list goes through orZero before the comparison.
                    RenderProviderItem(
                        linked = linked,
                        enabled = (me?.authMethods?.size).orZero() > 1,
                        icon = icon,
                        title = name,
                        subtitle = accountName,
                        provider = provider
                    )
                }
        }
    }

    @Composable
    fun AccountSettingsContent(
        modifier: Modifier,
        me: UserInfo?
    ) {
        // Falls back to IDLE until the LiveData holds a value.
        val emailState by userViewModel.uiEvents.observeAsState(ProgressLabelLambda.IDLE)
        // The e-mail field shows the loading indicator while the request is out.
        val isLoading = emailState == ProgressLabelLambda.LOADING
        val scrollState = rememberScrollState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Tapping anywhere in the scrolling content outside a control drops focus and hides the
        // keyboard.
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .clickableWithoutRipple {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
        ) {
            Spacer(modifier = Modifier.size(24.dp))
            Text(
                text = stringResource(R.string.account_settings_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.sectionTitle
            )
            Text(
                text = stringResource(R.string.account_settings_login_methods_description),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.sectionDescription
            )
            Spacer(modifier = Modifier.size(6.dp))
            RenderLinkedAccounts(Modifier.fillMaxWidth(), me)
            Spacer(modifier = Modifier.size(22.dp))
            // RenderEmailSection draws the delete-account entry and its two confirmation dialogs,
            // placed between the linked accounts and the e-mail form.
            RenderEmailSection()
            Spacer(modifier = Modifier.size(22.dp))
            Text(
                text = stringResource(R.string.account_settings_email_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.sectionTitle
            )
            Text(
                text = stringResource(R.string.account_settings_email_description),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.itemDescription
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The three flags all come from one state value, so at most one of error, loading and
            // sent is true at a time.
            RenderEditForm(
                me = me,
                isError = emailState == ProgressLabelLambda.ERROR,
                isLoading = isLoading,
                isSent = emailState == ProgressLabelLambda.SUCCESS,
                onClearFocus = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
                onSendClick = SettingsListener(this@AccountSettings, 1),
                onFocused = { userViewModel.uiEvents.value = ProgressLabelLambda.IDLE }
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.account_settings_logout),
                    color = colorResource(R.color.text_hint),
                    style = MaterialTheme.typography.footnote
                )
                // logout gets openLogin as its callback, so the login graph opens only when logout
                // calls back.
                TextButton(onClick = { accountViewModel.logout(::openLogin) }) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }

    @Composable
    fun RenderScaffold(
        modifier: Modifier = Modifier,
        me: UserInfo?
    ) {
        // paddingValues keep the content below the top bar.
        Scaffold(
            modifier = modifier,
            topBar = { TopAppBar(title = { Text(text = stringResource(R.string.account_settings_title)) }) }
        ) { paddingValues ->
            AccountSettingsContent(Modifier.padding(paddingValues), me)
        }
    }

    @Composable
    fun RenderAccountActions(
        linked: Boolean,
        canUnlink: Boolean,
        provider: AuthProvider,
        modifier: Modifier = Modifier
    ) {
        // All three flags are remembered per row, so each provider tracks its own dialogs and
        // spinner.
        var showCannotUnlinkDialog by remember { mutableStateOf(false) }
        var showUnlinkDialog by remember { mutableStateOf(false) }
        var isProcessing by remember { mutableStateOf(false) }
        // Intrinsic width and height size the box to the button, so the full-size spinner below
        // covers only the button.
        Box(modifier = Modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Min)) {
            TextButton(
                onClick = {
                    if (linked) {
                        // The last remaining sign-in method cannot be removed
                        if (canUnlink) showUnlinkDialog = true else showCannotUnlinkDialog = true
                    } else {
                        // isProcessing turns true before the request and back to false only in the
                        // callback passed to login, along with the provider's sign-in lambda.
                        isProcessing = true
                        accountViewModel.login(provider, signIn(provider)) { isProcessing = false }
                    }
                },
                modifier = modifier
            ) {
                LinkStatusLabel(linked = linked)
            }
            if (isProcessing) {
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize(),
                    size = 24.dp,
                    backgroundColor = colorResource(R.color.page_background),
                    strokeWidth = 2.dp
                )
            }
        }
        // Shown when the linked provider is the last sign-in method; OK and an outside tap both
        // just close it.
        if (showCannotUnlinkDialog) {
            AlertDialog(
                onDismissRequest = { showCannotUnlinkDialog = false },
                confirmButton = {
                    TextButton(onClick = { showCannotUnlinkDialog = false }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                title = { Text(text = stringResource(android.R.string.dialog_alert_title)) },
                backgroundColor = colorResource(R.color.page_background)
            )
        }
        // Confirming closes this dialog first, then shows the row's spinner until unlink calls
        // back.
        if (showUnlinkDialog) {
            AlertDialog(
                onDismissRequest = { showUnlinkDialog = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showUnlinkDialog = false
                            isProcessing = true
                            accountViewModel.unlink(provider) { isProcessing = false }
                        }
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showUnlinkDialog = false }, enabled = !isProcessing) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(text = provider.providerName) },
                backgroundColor = colorResource(R.color.page_background)
            )
        }
    }

    @Composable
    fun RenderRetryPrompt(
        show: Boolean,
        onDismiss: () -> Unit,
        onRetry: () -> Unit
    ) {
        // First of the two deletion confirmations; OK calls onRetry, which the caller uses to
        // advance to the typed confirmation.
        if (!show) return

        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = onRetry) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
            title = { Text(text = stringResource(android.R.string.dialog_alert_title)) },
            text = { Text(text = stringResource(R.string.account_settings_delete_account)) },
            backgroundColor = colorResource(R.color.page_background)
        )
    }

    @Composable
    fun RenderEmailSection(
        modifier: Modifier = Modifier
    ) {
        // 0: no dialog, 1: first confirmation, 2: typed confirmation
        var step by rememberSaveable { mutableStateOf(0) }
        // rememberSaveable keeps the current step across configuration changes, so an open
        // confirmation dialog comes back after rotation.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(R.color.page_background))
                .padding(16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Tapping the single-line label moves to step 1.
            Text(
                text = stringResource(R.string.account_settings_delete_account),
                modifier = Modifier.clickable { step = 1 },
                maxLines = 1,
                style = MaterialTheme.typography.itemTitle.copy(color = colorResource(R.color.account_settings_delete))
            )
        }
        // Step 1 goes to 2 on OK and back to 0 on cancel or an outside tap.
        RenderRetryPrompt(
            show = step == 1,
            onDismiss = { step = 0 },
            onRetry = { step = 2 }
        )
        // step returns to 0 before deleteAccount is called, so the dialog closes and its typed
        // text is cleared whatever the outcome; success calls openLogin, and a failure shows its
        // status code in a snackbar only while the fragment still has a view.
        RenderConfirmDialog(
            show = step == 2,
            onDismiss = { step = 0 },
            onConfirm = {
                step = 0
                accountViewModel.deleteAccount(::openLogin) { error -> view?.let { Snackbar.make(it, error.statusCode.toString(), Snackbar.LENGTH_SHORT).show() } }
            }
        )
    }

    @Composable
    fun RenderTextField(text: String, onTextChanged: (String) -> Unit) {
        val textColor = colorResource(R.color.text_secondary)
        // Disables the copy/paste toolbar and hides the selection highlight
        CompositionLocalProvider(
            LocalTextToolbar provides DisabledTextToolbar(),
            LocalTextSelectionColors provides TextSelectionColors(Color.Transparent, Color.Transparent)
        ) {
            // Single-line field with no placeholder or decoration; its value lives in the caller's
            // state.
            BasicTextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = textColor),
                singleLine = true
            )
        }
    }

    @Composable
    fun RenderEditForm(
        modifier: Modifier = Modifier,
        me: UserInfo?,
        isError: Boolean,
        isLoading: Boolean,
        isSent: Boolean,
        onClearFocus: () -> Unit,
        onSendClick: (String) -> Unit,
        onFocused: () -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        var isFocused by remember { mutableStateOf(false) }
        var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
        // isInitialized limits the prefill to one run, so a later UserInfo emission does not
        // overwrite what the user typed; these states use remember, not rememberSaveable, so a
        // configuration change resets them and the field is prefilled again.
        var isInitialized by remember { mutableStateOf(false) }
        // Keyed on me, so it runs on first composition and again for every new UserInfo, but the
        // flag lets only the first non-null one through.
        LaunchedEffect(me) {
            // Prefill the field with the user's e-mail once it is known
            if (!isInitialized && me != null) {
                // A null e-mail gives an empty field.
                textFieldValue = TextFieldValue(me.email.orEmpty())
                isInitialized = true
            }
        }
        // decorationBox hands the whole layout, with send, clear and spinner, to RenderInputField,
        // which places the raw field through innerTextField.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { textFieldValue = it },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                    // onFocused fires only when focus is gained, not when it is lost.
                    if (focusState.isFocused) onFocused()
                },
            textStyle = MaterialTheme.typography.inputText.copy(color = colorResource(R.color.text_body)),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colorResource(R.color.text_primary)),
            decorationBox = { innerTextField ->
                RenderInputField(
                    me = me,
                    value = textFieldValue,
                    isError = isError,
                    isLoading = isLoading,
                    isSent = isSent,
                    isFocused = isFocused,
                    onSendClick = onSendClick,
                    onClearFocus = onClearFocus,
                    onResendClick = { onSendClick(textFieldValue.text) },
                    onClearClick = { textFieldValue = TextFieldValue() },
                    innerTextField = innerTextField
                )
            }
        )
    }

    @Composable
    fun RenderInputField(
        modifier: Modifier = Modifier,
        me: UserInfo?,
        value: TextFieldValue,
        isError: Boolean,
        isLoading: Boolean,
        isSent: Boolean,
        isFocused: Boolean,
        onSendClick: (String) -> Unit,
        onClearFocus: () -> Unit,
        onResendClick: () -> Unit,
        onClearClick: () -> Unit,
        innerTextField: @Composable () -> Unit
    ) {
        // The input_line color serves both the divider and the clear icon tint.
        val textColor = colorResource(R.color.account_settings_input_line)
        val clearIcon = painterResource(R.drawable.ic_account_clear)
        val iconTint = colorResource(R.color.account_settings_input_line)
        // The e-mail counts as changed unless it is the verified one already on the account
        val emailChanged = !((me?.emailVerified ?: false) && value.text == me?.email)
        // Example: a verified address left unchanged gives emailChanged false, so the button shows
        // the verified label and is disabled; editing one character, or an unverified address,
        // makes it true, and the button is enabled unless a request is loading.
        val sendEnabled = emailChanged && !isLoading
        // The sent line needs both a SUCCESS state and a non-empty field, so clearing the field
        // hides it.
        val showSentMessage = isSent && value.text.isNotEmpty()
        // The hint shows in IDLE and LOADING, since only SUCCESS and ERROR turn it off.
        val showHint = !isSent && !isError
        // Alpha 0 hides the typed text while loading but keeps its space, so the spinner centred
        // on the field has room.
        val contentAlpha = if (isLoading) 0f else 1f
        val buttonColor = if (emailChanged) colorResource(R.color.account_settings_button) else colorResource(R.color.account_settings_button_verified)
        val buttonTextColor = colorResource(if (emailChanged) R.color.account_settings_button_text else R.color.account_settings_button_text_verified)
        val buttonText = stringResource(if (emailChanged) R.string.account_settings_email_send else R.string.account_settings_email_verified)
        // Not sent and no hint means ERROR, so only an unfocused ERROR state gets 24dp of bottom
        // padding; focus or any other state gives 12dp.
        val bottomPadding = if (!isSent && !showHint && !isFocused) 24.dp else 12.dp
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.page_background))
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = bottomPadding)
        ) {
            // Across the row the refs form a chain from the right: action at the parent end, clear
            // 8dp before action, and the field filling the space up to clear.
            val (field, clear, action, progress, line) = createRefs()
            Box(
                modifier = Modifier
                    .constrainAs(field) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(clear.start)
                        width = Dimension.fillToConstraints
                    }
                    .alpha(contentAlpha)
            ) {
                innerTextField()
            }
            // While unfocused the clear icon is invisible and not clickable, yet keeps its space,
            // so the field width stays the same when focus changes.
            Icon(
                painter = clearIcon,
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier
                    .constrainAs(clear) {
                        end.linkTo(action.start, margin = 8.dp)
                        centerVerticallyTo(field)
                    }
                    .alpha(if (isFocused) 1f else 0f)
                    .clickable(enabled = isFocused, onClick = onClearClick)
            )
            // Focus is cleared and the keyboard hidden before the send callback gets the current
            // text.
            TextButton(
                onClick = {
                    onClearFocus()
                    onSendClick(value.text)
                },
                enabled = sendEnabled,
                colors = ButtonDefaults.textButtonColors(backgroundColor = buttonColor),
                modifier = Modifier.constrainAs(action) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(field)
                }
            ) {
                Text(text = buttonText, color = buttonTextColor)
            }
            // The spinner is centred on the field, whose text is transparent while loading.
            if (isLoading) {
                LoadingIndicator(
                    modifier = Modifier.constrainAs(progress) { centerTo(field) },
                    size = 24.dp,
                    backgroundColor = colorResource(R.color.page_background),
                    strokeWidth = 2.dp
                )
            }
            // In the ERROR state neither condition holds, so no divider shows; otherwise it sits
            // 12dp below the field and accepts a resend tap only while the sent line shows.
            if (showSentMessage || showHint) {
                Divider(
                    color = textColor,
                    modifier = Modifier
                        .constrainAs(line) {
                            top.linkTo(field.bottom, margin = 12.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .clickable(enabled = showSentMessage, onClick = onResendClick)
                )
            }
        }
    }
}
