/*
 * Renders the delivery-target section of a purchase form: an e-mail input, a row offering the
 * default value, or a block of address inputs. renderFieldByType picks which one to show from the
 * ordinal of a PurchaseStatus. renderTextField keeps its own saved text state.
 * renderDefaultValueField and renderAddressFields hold no field values of their own; they show
 * what the caller passes in and report each change or click back through callbacks. Each input
 * records its vertical position in the root when laid out and hands that number to onFocusScrollTo
 * when it gains focus, so the caller can scroll it into view.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.ConfirmButtonDisable
import app.checkout.DisableCause
import app.checkout.PurchaseCallbacks
import app.checkout.PurchaseStatus
import theme.description
import theme.sectionTitle
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest

/**
 * Dispatches on the ordinal of type rather than on named constants, so reordering PurchaseStatus
 * values changes which UI each status gets. The e-mail field is seeded from defaultValue, not
 * currentValue. For the default-value row, the chosen SentToRequest is forwarded to
 * onClickPhysicalButton together with the same status, so the caller knows which case was clicked.
 */
@Composable
fun renderFieldByType(
    modifier: Modifier,
    formState: PurchaseCallbacks,
    type: PurchaseStatus,
    defaultValue: SentToRequest,
    currentValue: SentToRequest,
    onValueChange: (String) -> Unit,
    onClickPhysicalButton: (PurchaseStatus, SentToRequest) -> Unit,
    onFocusScrollTo: (Float) -> Unit
) {
    // Ordinal 0 renders nothing, 1 renders the e-mail input, 2 and 3 share the default-value row,
    // and any other ordinal throws NoWhenBranchMatchedException during composition.
    when (type.ordinal) {
        0 -> Unit

        // A null e-mail in the default request becomes an empty string, which also hides the clear
        // button below.
        1 -> renderTextField(
            modifier = modifier,
            formState = formState,
            s = defaultValue.email.orEmpty(),
            onValueChange = { onValueChange(it) },
            onFocusScrollTo = onFocusScrollTo
        )

        // The row's click always reports defaultValue, while currentValue only decides how the row
        // looks.
        2, 3 -> renderDefaultValueField(
            modifier = modifier,
            request = defaultValue,
            currentValue = currentValue,
            onValueChange = { onClickPhysicalButton(type, it) }
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Single e-mail input whose text lives in rememberSaveable state, so it survives recreation. Every
 * edit, and the clear button, goes through stableOnValueChange, which updates that state before
 * telling the caller. The field is marked as an error only while formState is a
 * ConfirmButtonDisable whose causes include IllegalCampaignInfo.
 */
@Composable
fun renderTextField(
    modifier: Modifier,
    formState: PurchaseCallbacks,
    s: String = "",
    onValueChange: (String) -> Unit = {},
    onFocusScrollTo: (Float) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // s only seeds the state on first composition; a later different s does not replace text
    // already held here.
    val inputFieldState = rememberSaveable { mutableStateOf(s) }
    // Any other PurchaseCallbacks subtype, or a ConfirmButtonDisable without that cause, leaves
    // the field in its normal state and hides the warning text.
    val isIllegalCampaign = formState is ConfirmButtonDisable &&
            formState.cause.contains(DisableCause.IllegalCampaignInfo)
    // Writing local state first keeps the displayed text in step with what the caller receives. A
    // single lambda also lets typing and the clear button share one path.
    val stableOnValueChange: (String) -> Unit = { newVal ->
        inputFieldState.value = newVal
        onValueChange(newVal)
    }
    // Vertical position of the input field, reported when it gains focus
    val animationStatus = remember { mutableStateOf(0f) }

    // White block with 16.dp inner padding holding the title, the input, an optional warning, a
    // hint and an optional clear button, top to bottom.
    Column(
        modifier = modifier
            .background(colorResource(R.color.white), RectangleShape)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.sent_to_email_title),
            modifier = Modifier.fillMaxWidth(1.0f),
            color = colorResource(R.color.hh_grey_700),
            style = MaterialTheme.typography.sectionTitle().copy(fontWeight = FontWeight.Bold)
        )

        // The input is bound to the local state, so it updates even if the caller ignores
        // onValueChange.
        OutlinedTextField(
            value = inputFieldState.value,
            onValueChange = { newVal -> stableOnValueChange(newVal) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = 8.dp)
                .onGloballyPositioned { coordinates ->
                    animationStatus.value = coordinates.positionInRoot().y
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Sends the last stored offset. For example, a field laid out at y = 640px
                        // yields onFocusScrollTo(640f).
                        onFocusScrollTo(animationStatus.value)
                    }
                },
            label = { Text(text = stringResource(R.string.sent_to_email)) },
            isError = isIllegalCampaign,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(R.color.text_body),
                unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                focusedBorderColor = colorResource(R.color.hh_orange_100),
                unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                focusedLabelColor = colorResource(R.color.hh_orange_100),
                errorLabelColor = colorResource(R.color.hh_orange_100)
            )
        )

        // The warning line follows the same condition as isError, so the red outline and the
        // message appear and disappear together.
        if (isIllegalCampaign) {
            Text(
                text = stringResource(R.string.sent_to_email_invalid),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = colorResource(R.color.hh_orange_100),
                fontSize = 10.sp
            )
        }

        Text(
            text = stringResource(R.string.sent_to_email_hint),
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = 8.dp),
            color = colorResource(R.color.hh_gray),
            style = MaterialTheme.typography.description()
        )

        // The clear button is shown only when the seeded value s was non-empty. It is enabled only
        // while the current text is non-empty, and clearing it reports an empty string to the
        // caller.
        if (s.isNotEmpty()) {
            TextButton(
                onClick = { stableOnValueChange("") },
                modifier = Modifier.padding(top = 8.dp),
                enabled = inputFieldState.value.isNotEmpty(),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(R.color.hh_orange_100),
                    disabledContentColor = colorResource(R.color.account_settings_input_line)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = stringResource(R.string.sent_to_clear))
            }
        }
    }
}

/**
 * Title plus one right-aligned text button. It shows the already-used label and default colours
 * when currentValue equals SentToRequest.BLANK_VALUE, and otherwise grey text offering to use the
 * default. Clicking reports request in both states.
 */
@Composable
fun renderDefaultValueField(
    modifier: Modifier,
    request: SentToRequest = SentToRequest.BLANK_VALUE,
    currentValue: SentToRequest,
    onValueChange: (SentToRequest) -> Unit = {}
) {
    // Compared by equality with the BLANK_VALUE constant. A currentValue holding any non-blank
    // field counts as different.
    val isSame: Boolean = (currentValue == SentToRequest.BLANK_VALUE)
    val isDifferent: Boolean = !isSame

    Column(
        modifier = modifier
            .background(colorResource(R.color.white), RectangleShape)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.hh_label_text_email),
            modifier = Modifier.fillMaxWidth(1.0f),
            color = colorResource(R.color.hh_grey_700),
            style = MaterialTheme.typography.sectionTitle().copy(fontWeight = FontWeight.Bold)
        )

        // A grey content colour is set only in the different state; the other state takes the
        // library's default text-button colours.
        val colors = if (isDifferent) {
            ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.hh_gray))
        } else {
            ButtonDefaults.textButtonColors()
        }

        // The callback ignores currentValue and always hands back request, the default passed in.
        val onClick: () -> Unit = { onValueChange(request) }

        TextButton(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.End),
            colors = colors,
            contentPadding = PaddingValues(0.dp)
        ) {
            // The label is picked with the same flag as the colours, so text and colour always
            // change together.
            Text(
                text = stringResource(
                    if (isDifferent) R.string.sent_to_use_default else R.string.sent_to_default_used
                )
            )
        }
    }
}

/**
 * Address entry with receiver name, phone, post code, address and an optional e-mail field. The
 * fields are fully controlled by request: each shows one property, with null shown as empty. Each
 * edit passes onValueChange a copy of request with only that property replaced. The caller must
 * pass the updated request back in, or typed characters will not appear.
 */
@Composable
fun renderAddressFields(
    modifier: Modifier,
    showEmail: Boolean = true,
    request: SentToRequest = SentToRequest.BLANK_VALUE,
    onValueChange: (SentToRequest) -> Unit = {},
    onFocusScrollTo: (Float) -> Unit = {},
    hideHint: Boolean = false
) {
    // Reads showEmail once so the address field's IME action and the presence of the e-mail field
    // follow the same flag.
    val displayEmail = showEmail
    Column(
        modifier = modifier
            .background(colorResource(R.color.white), RectangleShape)
            .padding(16.dp)
    ) {
        // Used by the Next and Done keyboard actions to move focus down through the fields or to
        // clear it.
        val focusManager = LocalFocusManager.current
        // Vertical positions of the fields, reported when one gains focus
        val focusState1 = remember { mutableStateOf(0f) }
        // One holder per field, in the same top-to-bottom order as the fields below. The fifth is
        // kept even when the e-mail field is hidden and then stays at 0f.
        val focusState2 = remember { mutableStateOf(0f) }
        val focusState3 = remember { mutableStateOf(0f) }
        val focusState4 = remember { mutableStateOf(0f) }
        val focusState5 = remember { mutableStateOf(0f) }

        // The first field has no top padding because the column's 16.dp padding already separates
        // it. Each later field adds 8.dp.
        OutlinedTextField(
            value = request.receiverName ?: "",
            onValueChange = { onValueChange(request.copy(receiverName = it)) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .onGloballyPositioned { coordinates ->
                    focusState1.value = coordinates.positionInRoot().y
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Reports this field's last laid-out y in root pixels, or 0f before its
                        // first layout.
                        onFocusScrollTo(focusState1.value)
                    }
                },
            label = { Text(text = stringResource(R.string.sent_to_receiver_name)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(R.color.text_body),
                unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                focusedBorderColor = colorResource(R.color.hh_orange_100),
                unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                focusedLabelColor = colorResource(R.color.hh_orange_100),
                errorLabelColor = colorResource(R.color.hh_orange_100)
            )
        )
        // The phone keyboard type and Next action move the user on to the post-code field.
        OutlinedTextField(
            value = request.phoneNumber ?: "",
            onValueChange = { onValueChange(request.copy(phoneNumber = it)) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = 8.dp)
                .onGloballyPositioned { coordinates ->
                    focusState2.value = coordinates.positionInRoot().y
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        onFocusScrollTo(focusState2.value)
                    }
                },
            label = { Text(text = stringResource(R.string.sent_to_phone_number)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(R.color.text_body),
                unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                focusedBorderColor = colorResource(R.color.hh_orange_100),
                unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                focusedLabelColor = colorResource(R.color.hh_orange_100),
                errorLabelColor = colorResource(R.color.hh_orange_100)
            )
        )
        // Uses the number keyboard for the post code, which shapes the on-screen keyboard only.
        // Any text is still passed through to the request.
        OutlinedTextField(
            value = request.postCode ?: "",
            onValueChange = { onValueChange(request.copy(postCode = it)) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = 8.dp)
                .onGloballyPositioned { coordinates ->
                    focusState3.value = coordinates.positionInRoot().y
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        onFocusScrollTo(focusState3.value)
                    }
                },
            label = { Text(text = stringResource(R.string.sent_to_post_code)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(R.color.text_body),
                unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                focusedBorderColor = colorResource(R.color.hh_orange_100),
                unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                focusedLabelColor = colorResource(R.color.hh_orange_100),
                errorLabelColor = colorResource(R.color.hh_orange_100)
            )
        )
        // The address field moves focus down with Next when the e-mail field follows. Otherwise it
        // ends input with Done and clears focus.
        OutlinedTextField(
            value = request.address ?: "",
            onValueChange = { onValueChange(request.copy(address = it)) },
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(top = 8.dp)
                .onGloballyPositioned { coordinates ->
                    focusState4.value = coordinates.positionInRoot().y
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        onFocusScrollTo(focusState4.value)
                    }
                },
            label = { Text(text = stringResource(R.string.sent_to_address)) },
            // The address is the last field unless the e-mail field follows
            keyboardOptions = KeyboardOptions(
                imeAction = if (displayEmail) ImeAction.Next else ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true,
            shape = CircleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(R.color.text_body),
                unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                focusedBorderColor = colorResource(R.color.hh_orange_100),
                unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                focusedLabelColor = colorResource(R.color.hh_orange_100),
                errorLabelColor = colorResource(R.color.hh_orange_100)
            )
        )
        // When displayEmail is false, neither the e-mail input nor its warning is composed, and
        // request.email is left untouched by this block.
        if (displayEmail) {
            // The error state depends only on hideHint, not on the e-mail text, so the field is
            // outlined as an error whenever hideHint is false.
            OutlinedTextField(
                value = request.email ?: "",
                onValueChange = { onValueChange(request.copy(email = it)) },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = 8.dp)
                    .onGloballyPositioned { coordinates ->
                        focusState5.value = coordinates.positionInRoot().y
                    }
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            onFocusScrollTo(focusState5.value)
                        }
                    },
                label = { Text(text = stringResource(R.string.sent_to_email)) },
                isError = !hideHint,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = true,
                shape = CircleShape,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = colorResource(R.color.text_body),
                    unfocusedBorderColor = colorResource(R.color.account_settings_input_line),
                    focusedBorderColor = colorResource(R.color.hh_orange_100),
                    unfocusedLabelColor = colorResource(R.color.account_settings_input_line),
                    focusedLabelColor = colorResource(R.color.hh_orange_100),
                    errorLabelColor = colorResource(R.color.hh_orange_100)
                )
            )
            // Shows the invalid-e-mail message under the same condition as isError above, keeping
            // the outline and the text in step.
            if (!hideHint) {
                Text(
                    text = stringResource(R.string.sent_to_email_invalid),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    color = colorResource(R.color.hh_orange_100),
                    fontSize = 10.sp
                )
            }
        }
    }
}
