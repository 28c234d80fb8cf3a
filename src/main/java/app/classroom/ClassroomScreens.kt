/*
 * Renders one piece of the classroom screen as a composable called like a function, selected by
 * the screenIndex fixed at construction. The piece can be an icon, a title, an empty slot, a
 * background-modified call, a themed content slot or a label. Only the branch that matches the
 * index is emitted. Any index other than 0 to 6 shows classroom_label_7 in body style.
 */
package app.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import theme.bodyStyle
import theme.titleStyle

class ClassroomScreens(private val screenIndex: Int) {
    @Composable
    operator fun invoke() {
        when (screenIndex) {
            0 -> Icon(painterResource(R.drawable.ic_classroom_0), contentDescription = null)
            // The 16dp spacer sits under the title inside the Column, which leaves a vertical gap
            // before whatever the caller places next.
            1 -> Column {
                Text(
                    text = stringResource(2132018424),
                    style = e4.r_2.F(currentComposer).titleStyle.copy(
                        color = colorResource(2131100618),
                        fontWeight = e1.m_2.Z
                    )
                )
                Spacer(Modifier.size(16.dp))
            }
            // Only this icon is sized to 28dp and tinted; the index 0 icon keeps its intrinsic
            // size and default tint.
            2 -> Icon(
                painterResource(R.drawable.ic_classroom_2),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colorResource(2131100617)
            )
            // Index 3 emits nothing, so the caller gets no UI for it.
            3 -> {}
            4 -> e4.r_2.p(Modifier.background(colorResource(2131100592)), currentComposer, 0)
            5 -> theme.AppTheme(false, ClassroomSlots.content)
            // Index 6 uses the same title style, color and weight as index 1, but adds no spacer.
            6 -> Text(
                text = stringResource(R.string.classroom_label_6),
                style = e4.r_2.F(currentComposer).titleStyle.copy(
                    color = colorResource(2131100618),
                    fontWeight = e1.m_2.Z
                )
            )
            else -> Text(
                text = stringResource(R.string.classroom_label_7),
                style = e4.r_2.F(currentComposer).bodyStyle.copy(color = colorResource(2131100618))
            )
        }
    }
}
