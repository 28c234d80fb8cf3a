/*
 * Supplies the lazy-list content for one recommended category: a full-width row on the primary
 * background, followed by an inset divider except under the last entry.
 */
package app.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R

/**
 * Returns a content lambda instead of drawing directly, so the caller hands it to a lazy list
 * item, and index must be this item's position in categories for the divider check to hold.
 */
fun RecommendedCategoryItem(
    categoryTarget: CategoryItem,
    onItemClick: (CategoryItem) -> Unit,
    index: Int,
    categories: ArrayList<CategoryItem>
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.background_primary))
    ) {
        courseItemRow(categoryTarget, onItemClick)
        // With an empty categories list lastIndex is -1, so any index draws a divider.
        if (index != categories.lastIndex) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.fill_tertiary),
                thickness = 1.dp
            )
        }
    }
}
