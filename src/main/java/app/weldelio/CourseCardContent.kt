/*
 * Renders a course card body in a ConstraintLayout with two rows. The first row holds a title with
 * a tag chip beside it. The second holds an icon, the price and a trailing arrow, and a
 * struck-through original price goes beneath it only when a discount applies. Each child is
 * positioned against the title or the price text, so the price text anchors the whole second row.
 * A transparent spacer stretched across that row carries the click handler.
 */
package app.weldelio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.components.CourseTagChip
import course2.CourseDetail
import app.model.CourseTag
import theme.cardTitleStyle
import theme.originalPriceStyle
import theme.priceStyle
import app.util.clickableArea
import app.util.formatPrice
import java.math.BigDecimal

@Composable
fun CourseCardContent(
    course: CourseDetail,
    price: BigDecimal,
    showDiscount: Boolean,
    originalPrice: BigDecimal,
    onClick: () -> Unit,
) {
    ConstraintLayout {
        // Each reference names one child, so a constraint can point at a sibling declared later,
        // as the icon does with priceRef.
        val (titleRef, tagRef, iconRef, priceRef, arrowRef, originalPriceRef, clickAreaRef) = createRefs()

        Text(
            text = stringResource(2132017530),
            modifier = Modifier.constrainAs(titleRef) {
                // The title is pinned to the top-start corner, and every other child is placed
                // relative to it, directly or through the price text.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            color = colorResource(2131100621),
            style = MaterialTheme.typography.cardTitleStyle(),
        )

        // The first tag of the course decides which label is shown.
        val courseTag = course.tags?.firstOrNull()?.let { tag ->
            when (tag) {
                "COBRANDING" -> CourseTag.Cobranding
                "POPULAR" -> CourseTag.Popular
                "PRAISED" -> CourseTag.Praised
                "STAFF_PICK" -> CourseTag.StaffPick
                "CLASSIC" -> CourseTag.Classic
                else -> CourseTag(null, null)
            }
        }
        // courseTag is null when tags is null or empty. Any string outside the five exact,
        // case-sensitive matches, such as "popular", gives CourseTag(null, null) instead. The chip
        // is centred vertically on the title by linking both its top and bottom to the title's
        // edges.
        CourseTagChip(
            modifier = Modifier.constrainAs(tagRef) {
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
                start.linkTo(titleRef.end)
            },
            tag = courseTag,
        )

        Image(
            painter = painterResource(2131231180),
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef) {
                // The icon is centred on the price line and starts at the title's start, so the
                // second row lines up with the title's left edge.
                top.linkTo(priceRef.top)
                bottom.linkTo(priceRef.bottom)
                start.linkTo(titleRef.start)
            }.size(20.dp),
        )

        Text(
            text = stringResource(2132017434, formatPrice(price)),
            modifier = Modifier.constrainAs(priceRef) {
                // The price sits under the title and right of the icon. Its colour switches on
                // showDiscount, so a discounted price gets a different colour from a regular one.
                top.linkTo(titleRef.bottom)
                start.linkTo(iconRef.end)
            },
            color = if (showDiscount) colorResource(2131099804) else colorResource(2131100618),
            style = MaterialTheme.typography.priceStyle().merge(TextStyle(fontWeight = e1.m_2.k0)),
        )

        // The modifiers run as padding(4.dp) and then size(12.dp), so a 12 dp icon occupies a 20
        // dp box (4 + 12 + 4).
        Icon(
            painter = painterResource(2131231147),
            contentDescription = null,
            modifier = Modifier.constrainAs(arrowRef) {
                top.linkTo(priceRef.top)
                bottom.linkTo(priceRef.bottom)
                start.linkTo(priceRef.end)
            }.padding(4.dp).size(12.dp),
            tint = colorResource(2131100632),
        )

        // The original price is composed only for a discount. It goes below the price, starts at
        // the price's start, and uses the same format resource and formatPrice as the price
        // itself.
        if (showDiscount) {
            Text(
                text = stringResource(2132017434, formatPrice(originalPrice)),
                modifier = Modifier.constrainAs(originalPriceRef) {
                    top.linkTo(priceRef.bottom)
                    start.linkTo(priceRef.start)
                },
                color = colorResource(2131100621),
                style = MaterialTheme.typography.originalPriceStyle().merge(TextStyle(textDecoration = k1.j_2.d)),
            )
        }

        // The spacer spans from the icon's start to the arrow's end and fills the price line's
        // height through fillToConstraints. It is declared last, so it sits above the icon, price
        // and arrow, and a tap anywhere in that row reaches onClick.
        Spacer(
            modifier = Modifier.constrainAs(clickAreaRef) {
                top.linkTo(priceRef.top)
                bottom.linkTo(priceRef.bottom)
                start.linkTo(iconRef.start)
                end.linkTo(arrowRef.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }.clickableArea(onClick),
        )
    }
}
