/*
 * Lays out an outlined button's inner row: a resource string label with a changed font weight, a
 * spacer, then an icon. The label and icon share one theme color and one row alignment.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.j
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.resources.stringFromResource
import app.ui.text.handleNegativeTimeSlot
import theme.getColorFromTheme

@Composable
fun RowScope.OutlinedButtonContent() {
    Text(
        text = stringFromResource(2132018648),
        style = handleNegativeTimeSlot(MaterialTheme.typography).copy(fontWeight = e1.m_2.Z),
        color = getColorFromTheme(2131100548),
        modifier = Modifier.align(r0.b_2.r0),
    )

    Spacer(Modifier.j(4.dp))

    Icon(
        painter = painterResource(2131231051),
        contentDescription = null,
        tint = getColorFromTheme(2131100548),
        modifier = Modifier.j(20.dp).align(r0.b_2.r0),
    )
}
