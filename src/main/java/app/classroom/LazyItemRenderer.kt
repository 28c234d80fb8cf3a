/*
 * Renders the item at one index from a list whose element type depends on type. Type 0 draws an
 * asset row, type 1 draws a course card, and any other value treats the list as paged
 * announcements. The click callback is passed to every row kind.
 */
package app.classroom

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.data.interfaces.MyAsset
import app.announcement.AnnouncementItem
import app.explore.CategoryItem
import app.ui.compose.CourseCard
import app.common.AssetRow

// type selects which kind of list the renderer draws items from
class LazyItemRenderer(val type: Int, val list: Any, val onItemClick: Function1<Any, Unit>) {
    /**
     * Called once per index by a lazy list, and the caller must pair type with a list of the
     * matching kind.
     */
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // Any type other than 0 or 1 goes to the paging branch, so a plain list given with such a
        // type fails on the cast.
        when (this.type) {
            0 -> {
                val assets = list as List<MyAsset>
                AssetRow(null, assets[index], onItemClick)
            }
            1 -> {
                val courses = list as List<CategoryItem>
                val element = courses[index]
                // This flag is true for every index except the final one; with three courses,
                // indexes 0 and 1 give true and index 2 gives false.
                val last = index != courses.size - 1
                CourseCard(
                    Modifier.fillMaxWidth(1.0f),
                    element,
                    last,
                    onItemClick
                )
            }
            else -> {
                // Indexing LazyPagingItems tells Paging the item was accessed, which can trigger
                // loads, and may return null for a placeholder.
                val kotlinPagingAdapter = list as LazyPagingItems<AnnouncementProps>
                AnnouncementItem(
                    Modifier.fillMaxWidth(1.0f).padding(16.dp),
                    kotlinPagingAdapter[index]
                ) { onItemClick(it) }
            }
        }
    }
}
