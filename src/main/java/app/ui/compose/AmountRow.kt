/*
 * Draws a checkout summary: a centered headline, a dashed divider, then a row with a "total"
 * caption, the formatted value and a round action button. The isNegative flag picks between two
 * modes and drives the headline text, colors and style, the amount color, the button color and
 * what a click does. The caller holds all the state. Results go back through onFinish and onPay,
 * and showKeyboard is a shared MutableState that this composable writes to. The button only
 * responds while checkoutState equals IdleState.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.checkout.CheckoutButtonContent
import app.checkout.CheckoutState
import app.checkout.IdleState
import app.ui.components.DashedDivider
import theme.amountStyle
import theme.captionStyle
import theme.headerStyle
import app.util.formatAmount
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import course2.Payment
import java.math.BigDecimal

@Composable
fun AmountRow(
    isNegative: Boolean,
    total: BigDecimal,
    value: BigDecimal,
    isLoading: Boolean,
    highlight: PlaceholderHighlight,
    onFinish: (Boolean) -> Unit,
    onPay: (Payment) -> Unit,
    payment: Payment,
    checkoutState: CheckoutState,
    showKeyboard: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // In the negative mode the headline shows the total. Otherwise it shows the change, value
        // minus total. For example, value 50 and total 42.30 give 7.70.
        val label = if (isNegative) {
            stringResource(R.string.label_purchase, formatAmount(total))
        } else {
            val change = value.subtract(total)
            stringResource(R.string.label_change, formatAmount(change))
        }

        Text(
            text = label,
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = if (isNegative) colorResource(R.color.text_primary) else colorResource(R.color.text_accent),
            style = if (isNegative) {
                MaterialTheme.typography.headerStyle
            } else {
                // merge replaces only the font weight, so the change headline keeps every other
                // attribute of headerStyle.
                MaterialTheme.typography.headerStyle.merge(TextStyle(fontWeight = FontWeight.Normal))
            }
        )

        // These arguments are passed by position, so their order must match DashedDivider's
        // parameter list.
        DashedDivider(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            null,
            2.dp,
            colorResource(R.color.divider),
            listOf(6.dp, 6.dp),
            2.dp
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // Five references are destructured here, one for each child constrained below.
            val (titleRef, amountRef, extraRef, buttonRef, spacerRef) = createRefs()

            Text(
                text = stringResource(R.string.label_total),
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    // The caption's top lines up with the button's top, so the caption and amount
                    // sit beside the button rather than above it.
                    top.linkTo(buttonRef.top)
                },
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.captionStyle
            )

            Text(
                text = stringResource(R.string.amount_value, formatAmount(value)),
                modifier = Modifier
                    .constrainAs(amountRef) {
                        start.linkTo(titleRef.start)
                        top.linkTo(titleRef.bottom)
                        // The amount's top is tied to the caption's bottom and its bottom to the
                        // button's bottom. With ConstraintLayout's default bias, this centers it
                        // in the gap between them.
                        bottom.linkTo(buttonRef.bottom)
                    }
                    .placeholder(
                        visible = isLoading,
                        color = colorResource(R.color.divider),
                        highlight = highlight
                    ),
                color = if (isNegative) colorResource(R.color.text_accent) else colorResource(R.color.text_secondary),
                style = MaterialTheme.typography.amountStyle
            )

            // The button is pinned to the top-end corner with a fixed 158 by 48 dp size, and the
            // caption and amount are laid out against it.
            Button(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .size(158.dp, 48.dp),
                onClick = if (isNegative) {
                    {
                        // In the negative mode the shared keyboard state is cleared before
                        // onFinish(true) is reported.
                        showKeyboard.value = false
                        onFinish(true)
                    }
                } else {
                    {
                        // In the other mode onPay receives the payment first, and only then is
                        // onFinish(false) called.
                        onPay(payment)
                        onFinish(false)
                    }
                },
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isNegative) {
                        colorResource(R.color.button_accent)
                    } else {
                        colorResource(R.color.button_primary)
                    }
                ),
                enabled = checkoutState == IdleState,
                shape = CircleShape
            ) {
                CheckoutButtonContent(isNegative)
            }

            // The Spacer has no size modifier, and only its top is constrained, to the button's
            // bottom.
            Spacer(
                Modifier.constrainAs(spacerRef) {
                    top.linkTo(buttonRef.bottom)
                }
            )
        }
    }
}
