/*
 * Draws a single-line search field with a round search button at its end and an optional error
 * line under it, placed by ConstraintLayout. The field reads and writes the shared query state, so
 * the keyboard Done action and the button both pass its current text to onSubmit. Typing while
 * showError is true calls onClearError, and gaining focus reports ClickState.Failed through
 * onFocused. The enabled flag controls both the decoration and the button, and showError sets the
 * outline's error style and decides whether the message is drawn.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.checkout.ClickState
import com.belvalia.belvalia.R

/**
 * Only query is written here. showError is a plain Boolean, so the error line goes away only when
 * the caller reacts to onClearError and supplies false on a later composition.
 */
class TextFieldContent(
    private val query: MutableState<String>,
    private val onFocused: (ClickState) -> Unit,
    private val onSubmit: (String) -> Unit,
    private val showError: Boolean,
    private val onClearError: () -> Unit,
    private val interactionSource: MutableInteractionSource,
    private val errorMessage: String,
    private val enabled: Boolean,
    private val borderColor: Color,
    private val modifier: Modifier
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        ConstraintLayout(modifier = modifier) {
            // errorRef is created on every composition, but it is only constrained when showError
            // is true.
            val (textFieldRef, errorRef, buttonRef, spacerRef) = createRefs()
            // Lies below whichever of the error text and the field reaches lower
            val barrier = createBottomBarrier(errorRef, textFieldRef)

            val textFieldModifier = Modifier
                .constrainAs(textFieldRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // The field's end is tied to the button's start, and fillToConstraints
                    // stretches the field across all the width the button leaves free.
                    end.linkTo(buttonRef.start)
                    width = Dimension.fillToConstraints
                }
                .onFocusChanged {
                    // This fires only when focus is gained. Losing focus does nothing.
                    if (it.isFocused) onFocused(ClickState.Failed)
                }

            // The inner field and the decoration box share one interactionSource, so the outline
            // follows the field's focus. The decoration is given query.value again so it knows
            // whether the field is empty.
            BasicTextField(
                modifier = textFieldModifier,
                value = query.value,
                keyboardActions = KeyboardActions(onDone = { onSubmit(query.value) }),
                cursorBrush = SolidColor(colorResource(R.color.text_primary)),
                textStyle = TextStyle.Default.copy(color = colorResource(R.color.text_primary)),
                onValueChange = { text ->
                    query.value = text
                    if (showError) onClearError()
                },
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.OutlinedTextFieldDecorationBox(
                        value = query.value,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = showError,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            unfocusedBorderColor = borderColor
                        )
                    )
                }
            )

            // The message is anchored to the field's bottom and start edges, so it lines up under
            // the field's left edge.
            if (showError) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.constrainAs(errorRef) {
                        top.linkTo(textFieldRef.bottom)
                        start.linkTo(textFieldRef.start)
                    },
                    color = colorResource(R.color.share_instagram_snackbar),
                    fontSize = 10.sp
                )
            }

            Spacer(
                modifier = Modifier.constrainAs(spacerRef) {
                    // The barrier sits below the error text when it is shown and below the field
                    // otherwise, so the spacer follows whichever is lower.
                    top.linkTo(barrier)
                }
            )

            val buttonModifier = Modifier.constrainAs(buttonRef) {
                // Linking both top and bottom to the field centres the button vertically against
                // the field's height.
                top.linkTo(textFieldRef.top)
                bottom.linkTo(textFieldRef.bottom)
                end.linkTo(parent.end)
            }
            // With 24 dp on each side, the icon gets 48 dp of padding across and 24 dp in height.
            val contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
            val backgroundColor = colorResource(R.color.account_settings_button)
            val disabledBackgroundColor = colorResource(R.color.account_settings_button_verified)
            // When enabled is false, the button uses the verified color pair and ignores taps, so
            // onSubmit can then only be reached through the keyboard Done action.
            Button(
                modifier = buttonModifier,
                shape = CircleShape,
                contentPadding = contentPadding,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = backgroundColor,
                    contentColor = colorResource(R.color.account_settings_button_text),
                    disabledBackgroundColor = disabledBackgroundColor,
                    disabledContentColor = colorResource(R.color.account_settings_button_text_verified)
                ),
                onClick = { onSubmit(query.value) },
                enabled = enabled
            ) {
                Icon(Icons.Filled.Search, contentDescription = null)
            }
        }
    }

}
