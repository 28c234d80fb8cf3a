/*
 * Renders one of seven menu text items as a composable called like a function. The item is picked
 * by the screenIndex fixed at construction. Each branch takes its text from a menu string resource
 * and its color from a color resource, and some also apply a header or body style. Any index
 * outside 0 to 6 falls back to the same text and color as index 2.
 */
package app.classroom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import theme.bodyStyle
import theme.headerStyle
import ui.contentWidth

class ClassroomMenuComposables(private val screenIndex: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        when (screenIndex) {
            // Index 0 is the only header. It fills the width, pads 16dp at the sides and 24dp at
            // the top, then applies contentWidth, and overrides the header style's color and
            // weight.
            0 -> Text(
                text = stringResource(R.string.menu_0),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .contentWidth(),
                style = MaterialTheme.typography.headerStyle.copy(
                    color = colorResource(2131100618),
                    fontWeight = e1.m_2.q0
                )
            )
            // Indices 1, 2 and 6 set only a color and keep the default text style.
            1 -> Text(
                text = stringResource(R.string.menu_1),
                color = colorResource(2131099804)
            )
            2 -> Text(
                text = stringResource(R.string.menu_2),
                color = colorResource(2131100621)
            )
            // Indices 3 to 5 take bodyStyle from e4.r_2.F with the current composer. Indices 3 and
            // 4 differ only in their string, and index 5 uses a different color.
            3 -> Text(
                text = stringResource(R.string.menu_3),
                color = colorResource(2131100618),
                style = e4.r_2.F(currentComposer).bodyStyle
            )
            4 -> Text(
                text = stringResource(R.string.menu_4),
                color = colorResource(2131100618),
                style = e4.r_2.F(currentComposer).bodyStyle
            )
            5 -> Text(
                text = stringResource(R.string.menu_5),
                color = colorResource(2131099804),
                style = e4.r_2.F(currentComposer).bodyStyle
            )
            6 -> Text(
                text = stringResource(R.string.menu_6),
                color = colorResource(2131099804)
            )
            else -> Text(
                text = stringResource(R.string.menu_2),
                color = colorResource(2131100621)
            )
        }
    }
}
