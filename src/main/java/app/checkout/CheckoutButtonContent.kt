/*
 * Draws the inside of a checkout button row as a Compose lambda that takes the row scope, the
 * composer and a change-flag integer. The variant picks one of several fixed layouts, and within
 * each layout isPrimary picks the primary or secondary resources. The composer is passed straight
 * to every resource lookup and to each Icon and Text call. Any variant outside 0 to 5 falls
 * through to the last branch, a link-style label followed by a tinted arrow.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.buttonTextStyle
import theme.linkButtonTextStyle
import theme.paymentButtonTextStyle
import theme.secondaryButtonTextStyle
import kotlin.Function3

/**
 * Variant 0 is an icon plus payment-styled text, 1 is button text with a font-weight override, 2
 * is text with an optional leading icon and a trailing arrow, 3 and 4 are button text, and 5 is
 * secondary-styled text.
 */
class CheckoutButtonContent(private val isPrimary: Boolean, private val variant: Int) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer?, p3: Int) {
        val scope = p1
        val composer = p2
        when (variant) {
            0 -> {
                val iconModifier = Modifier.padding(2.dp).size(20.dp)
                val painter = if (isPrimary) painterResource(2131231113, composer, 0) else painterResource(2131231244, composer, 0)
                Icon(painter, null, iconModifier, 0L, composer, 432, 8)
                val text = if (isPrimary) stringResource(2132018476, composer, 0) else stringResource(2132018477, composer, 0)
                val style = MaterialTheme.typography.paymentButtonTextStyle(composer)
                // The text color is the same resource for both primary and secondary, and the
                // style comes from the payment button typography extension.
                Text(text, null, colorResource(2131100548, composer, 0), 0L, null, FontWeight.Y, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65498)
            }
            1 -> {
                val text = if (isPrimary) stringResource(2132017220, composer, 0) else stringResource(2132017222, composer, 0)
                val color = colorResource(2131100612, composer, 0)
                // The base button style is merged with a TextStyle that sets only the font weight,
                // so every other field keeps the theme's value.
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.buttonTextStyle(composer).merge(TextStyle(fontWeight = FontWeight.Z)), composer, 0, 0, 65530)
            }
            2 -> {
                val alignment = Alignment.r0
                // Only the primary layout draws the leading icon; the text and the trailing arrow
                // are drawn in both cases.
                if (isPrimary) {
                    // align is a RowScope modifier, so the modifier has to be built inside
                    // with(scope) to place the icon using the given alignment.
                    val iconModifier = with(scope) { Modifier.size(16.dp).padding(2.dp).align(alignment) }
                    Icon(painterResource(2131231117, composer, 0), null, iconModifier, 0L, composer, 48, 8)
                }
                // The 4dp start padding keeps the text apart from the leading icon, and it still
                // applies when that icon is not drawn.
                val textModifier = Modifier.padding(start = 4.dp)
                val text = if (isPrimary) stringResource(2132017241, composer, 0) else stringResource(2132017240, composer, 0)
                Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                val arrowModifier = with(scope) { Modifier.size(16.dp).align(alignment) }
                Icon(painterResource(2131231051, composer, 0), null, arrowModifier, 0L, composer, 48, 8)
            }
            3 -> {
                val text = stringResource(2132018430, composer, 0)
                val style = MaterialTheme.typography.buttonTextStyle(composer)
                // Only the color depends on isPrimary here; the label and the style are shared by
                // both looks.
                val colorRes = if (isPrimary) 2131100548 else 2131100618
                Text(text, null, colorResource(colorRes, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
            }
            4 -> {
                val text = stringResource(2132018431, composer, 0)
                val style = MaterialTheme.typography.buttonTextStyle(composer)
                val colorRes = if (isPrimary) 2131100548 else 2131100618
                Text(text, null, colorResource(colorRes, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
            }
            5 -> {
                // Both the color and the label switch with isPrimary, and both use the secondary
                // button text style.
                val color = colorResource(if (isPrimary) 2131100619 else 2131100556, composer, 0)
                val text = stringResource(if (isPrimary) 2132017199 else 2132017190, composer, 0)
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.secondaryButtonTextStyle(composer), composer, 0, 0, 65530)
            }
            else -> {
                val color = colorResource(if (isPrimary) 2131100633 else 2131100556, composer, 0)
                val text = stringResource(if (isPrimary) 2132017181 else 2132017186, composer, 0)
                Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.linkButtonTextStyle(composer), composer, 0, 0, 65530)
                // A 6dp spacer separates the link label from the trailing arrow.
                Spacer(Modifier.size(6.dp), composer, 0)
                // The arrow is tinted with the text color.
                Icon(painterResource(2131231051, composer, 0), null, Modifier.size(16.dp), color, composer, 432, 0)
            }
        }
    }
}
