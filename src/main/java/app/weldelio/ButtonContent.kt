/*
 * Renders one bold label for a button row, with its text taken from string resources and its base
 * style from the theme's button text style, recolored to the theme's neutral medium color.
 */
package app.weldelio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.TextStyleFactory
import theme.getColorFromTheme
import com.belvalia.belvalia.R

/**
 * Declared on RowScope, so it can only be called inside a Row's content.
 */
@Composable
internal fun RowScope.ButtonContent(
) {
    Text(
        text = stringResource(R.string.curses_users),
        modifier = Modifier.padding(bottom = 1.dp),

        // 設置文本的基礎樣式（例如顏色）
        style = TextStyleFactory.buttonTextStyle(MaterialTheme.typography)
            .copy(
                color = getColorFromTheme(R.color.neutral_medium),
                fontWeight = FontWeight.Bold
            )
    )
}
