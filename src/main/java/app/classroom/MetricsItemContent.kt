/*
 * Renders one lazy-list item for each key of a sorted map of note groups. The item index picks the
 * key, and that key's notes are drawn as chapter sections over a full-width tinted rectangle,
 * followed by a 16 dp spacer. The extras map and every callback are passed straight through to the
 * section renderer, which alone decides when they run.
 */
package app.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.notes.ui.NoteUiUtils
import theme.getColorFromTheme
import com.belvalia.belvalia.R
import ui.SpacerComposable

class MetricsItemContent(
    @JvmField val itemsByKey: java.util.TreeMap<Int, List<RecipeReviewAble>>,
    @JvmField val extras: Map<Int, NoteActionModel>,
    @JvmField val onSelect: (RecipeReviewAble) -> Unit,
    @JvmField val onRetry: (RecipeReviewAble) -> Unit,
    @JvmField val onDismiss: (RecipeReviewAble) -> Unit,
    @JvmField val onLoad: (RecipeReviewAble) -> Unit,
    @JvmField val onRefresh: (RecipeReviewAble) -> Unit,
    @JvmField val content: (RecipeReviewAble, RecipeReviewAble?) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Keys come in the TreeMap's ascending order, so index 0 maps to the smallest key. An
        // index at or past the key count yields null, and nothing is drawn.
        val key = itemsByKey.keys.elementAtOrNull(index)
        if (key != null) {
            // A key whose mapped list is null draws nothing, not even the spacer.
            itemsByKey[key]?.let { chapterNotes ->
                with(NoteUiUtils) {
                    chapterSections(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(getColorFromTheme(R.color.black10), RectangleShape),
                        notes = chapterNotes,
                        items = extras,
                        onSelect = onSelect,
                        onRetry = onRetry,
                        onDismiss = onDismiss,
                        onLoad = onLoad,
                        onRefresh = onRefresh,
                        content = content,
                    )
                }
                SpacerComposable(modifier = Modifier.height(16.dp))
            }
        }
    }
}
