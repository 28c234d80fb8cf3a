/*
 * Decorates a text field. A padded box shows the placeholder beneath the field, then a full-width
 * divider in lineColor and an 8 dp spacer follow. The placeholder and the field share one Box, so
 * the field draws over the placeholder. The hint takes its colour from a resource and its style
 * from the theme.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import theme.hintTextStyle

// Text field decoration: shows the placeholder while the value is empty, with a line below.
@Composable
fun PlaceholderTextField(
    value: String,
    placeholder: String,
    lineColor: Color,
    innerTextField: @Composable () -> Unit
) {
    Column {
        Box(modifier = Modifier.padding(start = 2.dp, top = 12.dp, end = 2.dp, bottom = 8.dp)) {
            // The placeholder shows only while value is empty and vanishes with the first
            // character typed.
            if (value.length == 0) {
                Text(
                    text = placeholder,
                    color = colorResource(R.color.text_hint),
                    style = MaterialTheme.typography.hintTextStyle
                )
            }
            // As a decoration box, this must call innerTextField exactly once.
            innerTextField()
        }
        Divider(modifier = Modifier.fillMaxWidth(), color = lineColor)
        Spacer(modifier = Modifier.height(8.dp))
    }
}
