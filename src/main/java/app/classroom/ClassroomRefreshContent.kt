/*
 * Draws the notes area of the classroom screen. While not loading, a column shows the sort bar and
 * then the grouped list, the plain list or the empty view, chosen from the items and the sort
 * type. A retry button, a loading overlay and a note dialog are drawn on top of it. The caller
 * owns every State holder, and the callbacks write back into them, so sort choice, selection,
 * pending actions and progress flow out through those holders.
 */
package app.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.data.classroom.LectureNote
import app.compose.util.clickableWithoutRipple
import app.compose.util.withScreenInsets
import app.belvalia.DefaultNoteSort
import app.belvalia.GroupedNoteSort
import app.belvalia.NoteSortType
import app.notes.ui.FloatingButton
import app.notes.ui.GroupedNoteList
import app.notes.ui.NoteList
import app.notes.ui.NoteSortBar
import app.ui.compose.EmptyNotesView
import app.ui.loading.LoadingView

// Content placed inside the BelvaliaSwipeRefresh box of the classroom notes screen.
@Composable
internal fun BoxScope.ClassroomRefreshContent(
    refreshing: Boolean,
    onRetry: () -> Unit,
    loading: State<Boolean>,
    loadState: MutableState<NoteSortType>,
    hasMore: MutableState<Boolean>,
    onItemClick: (Any) -> Unit,
    onRefresh: (Any) -> Unit,
    onLoadMore: (Any) -> Unit,
    onSelect: (Any) -> Unit,
    progressMap: MutableState<Map<String, Any>>,
    scrollState: MutableIntState,
    items: State<List<Any>>,
    isRefreshing: State<Boolean>,
    selectedNote: MutableState<LectureNote?>,
    pendingAction: MutableState<Any?>,
    onNoteAction: (Any) -> Unit
) {
    // The whole column is skipped while loading, so no list is composed under the overlay.
    if (!loading.value) {
        Column(modifier = Modifier.fillMaxSize().background(colorResource(id = 2131099688))) {
            // The sort bar hides only when there are no items and hasMore is false; with empty
            // items and hasMore true it still shows above the empty view.
            if (!(items.value.isEmpty() && !hasMore.value)) {
                NoteSortBar(
                    modifier = Modifier.fillMaxWidth().withScreenInsets(),
                    sortType = loadState.value,
                    hasMore = hasMore.value,
                    isRefreshing = isRefreshing.value,
                    onSortTypeChange = { loadState.value = it },
                    onHasMoreChange = { hasMore.value = !hasMore.value }
                )
            }
            // Non-empty items with a sort type that is neither grouped nor default leave the
            // column body blank.
            if (items.value.isNotEmpty() && loadState.value == GroupedNoteSort) {
                // The progress callback assigns a new map instead of mutating the old one, so the
                // State sees a changed value and recomposes.
                GroupedNoteList(
                    modifier = Modifier.weight(1f).fillMaxWidth().withScreenInsets(),
                    notes = items.value,
                    progressMap = progressMap.value,
                    onItemClick = onItemClick,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onNoteSelect = { selectedNote.value = it },
                    onSelect = onSelect,
                    onProgressChange = { key, progress -> progressMap.value = progressMap.value + (key to progress) },
                    onPendingAction = { pendingAction.value = it }
                )
            } else if (items.value.isNotEmpty() && loadState.value == DefaultNoteSort) {
                NoteList(
                    modifier = Modifier.weight(1f).fillMaxWidth().withScreenInsets(),
                    notes = items.value,
                    onItemClick = onItemClick,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onNoteSelect = { selectedNote.value = it },
                    onSelect = onSelect,
                    onPendingAction = { pendingAction.value = it }
                )
            } else if (items.value.isEmpty()) {
                // Empty items reach this view whatever the sort type; its action stores an int in
                // scrollState.
                EmptyNotesView(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    onAction = { scrollState.intValue = it }
                )
            }
        }
    }
    // Drawn whether or not loading; its visibility follows refreshing alone.
    FloatingButton(
        visible = refreshing,
        onClick = onRetry,
        modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 32.dp)
    )
    // Placed after the button so it draws over it in the Box; the empty click handler swallows
    // taps meant for the content beneath.
    if (loading.value) {
        LoadingView(
            modifier = Modifier.fillMaxSize(),
            overlayModifier = Modifier.clickableWithoutRipple {}
        )
    }
    // The dialog stays up while selectedNote is non-null; dismissing clears it, and both buttons
    // receive the same holder.
    if (selectedNote.value != null) {
        AlertDialog(
            backgroundColor = colorResource(id = 2131099692),
            onDismissRequest = { selectedNote.value = null },
            confirmButton = { NoteDialogConfirmButton(onNoteAction = onNoteAction, selectedNote = selectedNote) },
            dismissButton = { NoteDialogDismissButton(selectedNote = selectedNote) },
            title = { NoteDialogTitle() }
        )
    }
}
