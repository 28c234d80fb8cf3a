/*
 * Lists a course's announcements from the view model's paged results, one clickable row each, with
 * a divider between rows. A row shows the title and the text, or the students-only notice when
 * there is no text. A tap navigates to the detail with the announcement id, title and whether the
 * course is bought. A message replaces the list when loading ends with nothing to show.
 */
package announcement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.AnnouncementProps

/**
 * A course's announcements, a page at a time; one opens its detail. Announcements for students
 * only show their text when the course is bought.
 */
@Composable
fun AnnouncementsContent(viewModel: CourseSearchViewModel) {
    val items = viewModel.results.collectAsLazyPagingItems()
    val view = LocalView.current
    // A null category state counts as not bought.
    val isBought = viewModel.categoryState.value == true
    LazyColumn(Modifier.fillMaxSize()) {
        item { Text(stringResource(R.string.weldelio_announcements), Modifier.padding(16.dp)) }
        items(count = items.itemCount) { index ->
            val props = items[index] as AnnouncementProps? ?: return@items
            Column(
                Modifier.fillMaxWidth().clickable {
                    // The detail opens where the graph holds it.
                    val nav = view.findNavController()
                    val action = NavigateToAnnouncementDetail(props.announcementId.orEmpty(), props.title.orEmpty(), isBought)
                    // Navigates only when the current destination has the action or the graph
                    // holds a node with its id. navigate with neither would throw
                    // IllegalArgumentException.
                    if (nav.currentDestination?.getAction(action.actionId) != null || nav.graph.findNode(action.actionId) != null) {
                        nav.navigate(action)
                    }
                }.padding(16.dp)
            ) {
                Text(props.title.orEmpty())
                // Null plaintext shows the for-students text in place of the body.
                Text(props.plaintext ?: stringResource(R.string.announcement_for_students))
            }
            HorizontalDivider()
        }
        // Shown only with zero items and either a failed refresh or the end of paging reached. For
        // example, a first load that errors shows it, while a first load still running shows
        // nothing.
        if ((items.loadState.refresh is LoadState.Error || items.loadState.append.endOfPaginationReached) && items.itemCount == 0) {
            item { Text(stringResource(R.string.announcement_empty), Modifier.padding(16.dp)) }
        }
    }
}
