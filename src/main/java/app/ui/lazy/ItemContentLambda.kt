/*
 * Composable item content that serves two layouts, selected by kind. Kind 0 renders a navigation
 * back stack entry inside an animated content scope, wrapping EntryContent with the entry's local
 * owners from the SaveableStateHolder in items. Any other kind renders one search result row. The
 * untyped fields are cast per branch: for kind 0, visibleState is a boolean MutableState and
 * contentFn a State holding the visible entries; otherwise items is the result list, visibleState
 * the click callback and contentFn a second callback.
 */
package app.ui.lazy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import app.search.SearchResult
import app.search.SearchStatus
import app.ui.entry.EntryContent
import app.ui.search.SearchResultItem
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    val items: Any?,
    val visibleState: Any?,
    val contentFn: Any?,
    val kind: Int,
) : Lambda<Unit>(4), @Composable (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, index: Any?) {
        when (kind) {
            0 -> {
                val contentScope = scope as AnimatedContentScope
                val target = index as NavBackStackEntry
                // Outside of predictive back only the last matching visible entry is shown
                val entry = if (!((visibleState as MutableState<*>).value as Boolean)) {
                    ((contentFn as State<*>).value as List<*>).lastOrNull { target == it } as NavBackStackEntry?
                } else {
                    // During predictive back the target is shown as given, even when it is no
                    // longer in the visible list.
                    target
                }
                // When no visible entry equals the target, entry is null and nothing is composed.
                entry?.LocalOwnersProvider(items as SaveableStateHolder) {
                    EntryContent(contentScope, entry)
                }
            }
            else -> {
                // index must lie within items; an out-of-range index throws.
                val item = (items as List<*>)[index as Int] as SearchResult
                val modifier = Modifier.background(colorResource(2131099692), RectangleShape)
                val onItemClick = visibleState as (Any?) -> Any?
                val onClick = remember(onItemClick) { { clicked: Any? -> onItemClick(clicked) } }
                // Every row is drawn with SearchStatus.Searching.
                SearchResultItem(
                    modifier,
                    item,
                    onClick,
                    contentFn as (Any?, Any?) -> Any?,
                    SearchStatus.Searching,
                )
            }
        }
    }
}
