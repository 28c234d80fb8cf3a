/*
 * Lays out one row of an icon and up to two lines of text inside a ConstraintLayout scope owned by
 * the caller, as an object that is called like any @Composable () -> Unit. Each call resets the
 * scope, creates three refs and links them: an anchor label sits at the parent's top start, the
 * icon is centered on it, and the text starts after it, centered vertically on the icon. The index
 * picks one of two styles. If the scope's helper hash differs after the pass, onChanged is called
 * so the owner can react.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.weldelio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belvalia.belvalia.R
import theme.bodyStyle
import theme.titleStyle

class AnnouncementContent(private val scope: ConstraintLayoutScope,
                          private val onChanged: () -> Unit,
                          private val icon: Painter,
                          private val text: String,
                          private val index: Int):
  @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Index 0 gets the tinted icon, a 24dp placeholder and the title style; every other index,
    // negatives included, takes the else branch with an empty label and the body style.
    when (index) {
      0 -> {
        val c = scope
        // The hash is read before reset, so the comparison after the with block reflects only what
        // this pass built.
        val x = c.helpersHashCode
        c.reset()
        with(c) {
          // Reset runs first, so createRefs starts from a cleared scope on every call.
          val (iconRef, labelRef, textRef) = createRefs()
          // Invisible placeholder that gives the icon a 24dp slot
          Text(
            text = "01",
            modifier = Modifier
              .constrainAs(labelRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
              }
              .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
              .padding(horizontal = 4.dp)
              .alpha(0f),
            style = MaterialTheme.typography.titleMedium
          )
          Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
              .constrainAs(iconRef) {
                // The icon has no size constraint of its own; centering on the label places it
                // inside the label's box.
                centerTo(labelRef)
              },
            colorFilter = ColorFilter.tint(colorResource(id = R.color.text_primary))
          )
          Text(
            text = text,
            modifier = Modifier
              .constrainAs(textRef) {
                start.linkTo(labelRef.end)
                centerVerticallyTo(iconRef)
              },
            style = MaterialTheme.typography.titleStyle(),
            color = colorResource(id = R.color.text_primary),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
          )
        }
        // Layout helpers changed, so the constraints have to be rebuilt
        if (c.helpersHashCode != x) {
          onChanged()
        }
      }

      else -> {
        val c = scope
        val x = c.helpersHashCode
        c.reset()
        with(c) {
          val (iconRef, labelRef, textRef) = createRefs()
          Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier
              .constrainAs(iconRef) {
                centerTo(labelRef)
              }
          )
          // This label's text is empty, so unlike index 0 it has no fixed minimum width, and its
          // height comes from the body style.
          Text(
            text = "",
            modifier = Modifier
              .constrainAs(labelRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
              },
            style = MaterialTheme.typography.bodyStyle()
              .copy(color = colorResource(id = R.color.text_body))
          )
          Text(
            text = text,
            modifier = Modifier
              .constrainAs(textRef) {
                start.linkTo(labelRef.end)
                centerVerticallyTo(iconRef)
              },
            style = MaterialTheme.typography.bodyStyle()
              .copy(color = colorResource(id = R.color.text_body)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
          )
        }
        if (c.helpersHashCode != x) {
          onChanged()
        }
      }
    }
  }
}
