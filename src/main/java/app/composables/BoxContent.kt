/*
 * Draws one titled section inside a size-constrained box: a title row with a "see all" action, a
 * toggle card for the major item, and then a wrapping grid of other courses. Compose calls it as a
 * three-argument function with the box scope, the composer and the change flags. It first decides
 * whether the scope changed, and it skips all drawing when nothing changed. The box's maximum
 * width is read once and split evenly across the columns to size every course card.
 */
package app.composables

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.common.CourseCard
import app.support.TitleRow
import app.support.ToggleCard

@OptIn(ExperimentalLayoutApi::class)
class BoxContent(
    val title: String,
    val icon: () -> Unit,
    val item: HybridDisplayProps,
    val onPurchase: (String) -> Unit,
    val modifier: Modifier,
    val columns: Int,
    val isLarge: Boolean,
    val onClick: (String) -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    operator override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, n: Int) {
        var changed = n
        // When the two low bits of the flags are clear, the caller has not said whether the scope
        // changed, so the composer is asked and the flags get 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Nothing to recompose when the scope is unchanged
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The maximum width as a plain dp number, used below to size each card.
            val fc = scope.maxWidth.value
            Column(
                modifier = Modifier,
                verticalArrangement = H.m_2.c,
                horizontalAlignment = r0.b_2.t0
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                TitleRow(
                    title = title,
                    actionText = stringResource(R.string.see_all),
                    onAction = icon
                )
                Spacer(modifier = Modifier.height(8.dp))
                ToggleCard(
                    props = item.major,
                    onPurchase = onPurchase,
                    purchaseMode = PriceDisplayMode.NoPrice
                )
                // Each row holds at most `columns` cards and wraps to a new row after that.
                androidx.compose.foundation.layout.FlowRow(
                    modifier = modifier,
                    verticalArrangement = H.m_2.e,
                    maxItemsInEachRow = columns
                ) {
                    // `take` returns fewer items when `others` is shorter, so an empty list draws
                    // no cards.
                    val itemsToDisplay = if (isLarge) {
                        item.others.take(4)
                    } else {
                        item.others.take(2)
                    }
                    for (course in itemsToDisplay) {
                        // Each card is the box width divided by the column count, minus 1 dp; for
                        // example, 360 dp across 2 columns gives 179 dp per card.
                        CourseCard(
                            modifier = Modifier.width((fc / columns - 1).dp),
                            generalCourseProps = course,
                            onClick = onClick,
                            mode = CourseCardMode.Homepage
                        )
                    }
                }
            }
        }
    }
}
