/*
 * Builds an empty-state header inside a ConstraintLayout from four children: a hidden number text,
 * an icon, a message and a suggestion. Each child claims one reference and is placed relative to
 * another reference through LinkToReference or LinkBetweenReferences. Each constraint object is
 * wrapped in remember, keyed on the references it uses, so it is reused across recompositions.
 */
package app.classroom

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.applyAlpha
import app.layout.LinkBetweenReferences
import theme.captionStyle
import app.ui.screens2.contentColor

@Composable
fun ConstraintLayoutScope.ClassroomHeaderContent(
    emptyIcon: Painter,
    emptyIconTint: Color,
    emptyMessage: String,
    emptyReason: TextStyle,
    emptySuggestion: String
) {
        // createRefs returns the references destructured here, and each one is bound to exactly
        // one child through constrainAs.
        val (iconRef, numberRef, titleRef, descRef) = createRefs()
        // "01" is drawn fully transparent
        Text("01", Modifier.constrainAs(numberRef, remember(titleRef) { LinkToReference(titleRef, 0) }).applyAlpha(0.0f), style = MaterialTheme.typography.contentColor())
        // A null content description marks the icon as decorative for accessibility services.
        Icon(emptyIcon, null, Modifier.constrainAs(iconRef, remember(numberRef) { LinkToReference(numberRef, 1) }), emptyIconTint)
        // The message uses the caller's emptyReason style, and the icon and the suggestion are
        // both positioned against this title reference.
        Text(emptyMessage, Modifier.constrainAs(titleRef, remember(iconRef) { LinkToReference(iconRef, 2) }), style = emptyReason)
        // The suggestion keeps the caption style but replaces its color with a color resource, and
        // it sits between the icon and title references.
        Text(emptySuggestion, Modifier.constrainAs(descRef, remember(iconRef, titleRef) { LinkBetweenReferences(iconRef, titleRef, 3) }), style = MaterialTheme.typography.captionStyle().copy(color = colorResource(2131100621)))
}
