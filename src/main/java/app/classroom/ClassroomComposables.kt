/*
 * Draws one piece of the classroom screen from a single string, with the integer selector choosing
 * the styling and the composables used. Most branches style the string as a title, button label or
 * link label, in the title or description colour. Others pass the string into a category, course
 * or divider item, or use it only to choose a status label. Any selector outside 0 to 10 falls to
 * the else branch.
 */
package app.classroom

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.search.ui.CategoryItem
import app.ui.screens2.CourseItem
import app.ui.screens2.VerticalDivider
import theme.bodyTextStyle
import theme.buttonTextStyle
import theme.labelTextStyle
import theme.linkTextStyle
import theme.titleTextStyle
import com.belvalia.belvalia.R

/**
 * Both values are fixed when the instance is built, so each invocation of one instance draws the
 * same branch; showing other content means building a new instance.
 */
internal class ClassroomComposables(private val text: String, private val type: Int) {
    // type selects which of the classroom screen's text contents is drawn
    @Composable
    operator fun invoke(scope: Any) {
        // Branches 3 and else emit a Text, Spacer and Icon without a Row of their own, so whether
        // these line up side by side depends on the layout the caller invokes this from.
        when (type) {
            0 -> {
                // Branch 0 is the only text branch padded on every side: 24 dp on start, top and
                // end, and 16 dp below.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
                    color = colorResource(R.color.colorTitleText),
                    style = MaterialTheme.typography.titleTextStyle()
                )
            }
            1 -> {
                Text(
                    text = text,
                    style = MaterialTheme.typography.buttonTextStyle()
                )
            }
            2 -> {
                Text(
                    text = text,
                    color = colorResource(R.color.colorDescriptionText),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.buttonTextStyle()
                )
            }
            3 -> {
                // The colour is resolved once and used for both the label and the icon tint, so
                // the two always match.
                val color = colorResource(R.color.colorTitleText)
                Text(
                    text = text,
                    color = color,
                    style = MaterialTheme.typography.buttonTextStyle()
                )
                Spacer(modifier = Modifier.size(4.dp))
                // A null content description keeps the icon out of accessibility output, leaving
                // the label text to carry the meaning.
                Icon(
                    painter = painterResource(2131231051),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
            }
            4 -> {
                Text(
                    text = text,
                    color = colorResource(R.color.colorDescriptionText),
                    style = MaterialTheme.typography.linkTextStyle()
                )
            }
            5 -> {
                Text(
                    text = text,
                    color = colorResource(R.color.colorTitleText),
                    style = MaterialTheme.typography.linkTextStyle()
                )
            }
            6 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The string itself is not shown here; only its emptiness matters, so any
                    // non-empty text picks the first listed string resource and the empty string
                    // picks the second.
                    Text(
                        text = stringResource(if (text.length > 0) 2132018499 else 2132018497),
                        color = colorResource(2131100618),
                        style = MaterialTheme.typography.labelTextStyle()
                    )
                }
            }
            7 -> {
                // The category, course and divider branches hand the raw string to those
                // composables, which decide how it is rendered.
                CategoryItem(text = text)
            }
            8 -> {
                CourseItem(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                    text
                )
            }
            9 -> {
                // The modifier puts the 86 dp top padding before fillMaxWidth, so the padding is
                // part of the space the divider is given.
                VerticalDivider(
                    Modifier.padding(top = 86.dp, bottom = 20.dp).fillMaxWidth(),
                    text
                )
            }
            10 -> {
                // Colour and weight go through a copy of the body style rather than through Text
                // parameters, so they replace the style's own values.
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyTextStyle().copy(
                        color = colorResource(2131100618),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            else -> {
                // Any type outside 0 to 10, negative values included, ends up here.
                Text(
                    text = text,
                    style = MaterialTheme.typography.titleTextStyle().copy(
                        color = colorResource(R.color.colorDescriptionText),
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // This icon has no tint argument, so Material's Icon falls back to the current
                // content colour instead of the description colour used by the text.
                Icon(
                    painter = painterResource(2131231051),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    }
}
