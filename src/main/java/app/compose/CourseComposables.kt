/*
 * Inline composable pieces for course screens, each an extension on a lazy grid, lazy list or row
 * scope, so it can only be called inside that scope. Colors, strings and the icon come from
 * resource ids, and both button labels reuse the shared button label typography.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.util.SectionFooter
import app.compose.util.SectionHeader
import app.compose.util.buttonLabel

@Composable
internal inline fun LazyGridItemScope.ChapterHeaderItem() {
    // Modifier order matters here: the outer 16dp top padding sits outside the background and
    // stays unpainted, while the 24dp top and 4dp bottom padding fall inside the colored area
    // around the title.
    SectionHeader(
        modifier = Modifier
            .padding(top = 16.dp)
            .background(colorResource(2131099692))
            .padding(top = 24.dp, bottom = 4.dp),
        title = stringResource(2132017664),
    )
}

@Composable
internal inline fun LazyGridItemScope.IncubatingFooterItem() {
    SectionFooter(0L)
}

@Composable
internal inline fun RowScope.IncubatingTextButtonItem() {
    // Label and trailing icon share the same color
    val color = colorResource(2131100621)
    Text(
        text = stringResource(2132017659),
        color = color,
        style = MaterialTheme.typography.buttonLabel,
    )
    // The 4dp spacer separates the label from the icon, since a row lays its children out side by
    // side.
    Spacer(modifier = Modifier.size(4.dp))
    // A null content description makes the icon decorative, so accessibility services announce
    // only the label text.
    Icon(
        painter = painterResource(2131231051),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = color,
    )
}

@Composable
internal inline fun LazyItemScope.IncubatingSpacerItem() {
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
internal inline fun RowScope.IncubatingButtonItem() {
    // Merge keeps every buttonLabel attribute and overrides only the font weight, because the
    // merged style sets nothing else.
    Text(
        text = stringResource(2132018442),
        style = MaterialTheme.typography.buttonLabel.merge(TextStyle(fontWeight = FontWeight.Z)),
    )
}
