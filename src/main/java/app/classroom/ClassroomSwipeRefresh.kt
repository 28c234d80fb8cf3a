/*
 * Draws a full-size lecture list and, while isLoading is true, lays a full-size loading indicator
 * over it that takes clicks without a ripple. The constructor holds the list items, the playing
 * and selected indices and the callbacks. invoke hands them to a LectureListContent block that is
 * remembered, so list content is rebuilt only when one of those keys changes. isLoading is read
 * during composition, so flipping it recomposes and adds or removes the overlay.
 */
package app.classroom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.OverlayClickAction
import app.core2.noIndicationClickable
import app.loading.LoadingIndicator

internal class ClassroomSwipeRefresh(
  private val expandedState: MutableState<*>,
  private val playingIndex: Int,
  private val selectedIndex: Int,
  private val onLectureClick: Function1<*, *>,
  private val currentLectureId: String,
  private val onModuleClick: Function1<*, *>,
  private val onSectionClick: Function1<*, *>,
  private val onItemLongClick: Function1<*, *>,
  private val lectureItems: ArrayList<*>,
  private val onMoreClick: Function1<*, *>,
  private val onStatusChange: Function2<*, *, *>,
  private val onShareClick: Function1<*, *>,
  private val isLoading: MutableState<Boolean>,
) {

  @Composable
  operator fun invoke(scope: BoxScope) {
    // isLoading is deliberately not a key here, so showing or hiding the overlay never rebuilds
    // the list content.
    val listContent = remember(
      expandedState, playingIndex, selectedIndex, onLectureClick, currentLectureId, onModuleClick,
      onSectionClick, onItemLongClick, lectureItems, onMoreClick, onStatusChange, onShareClick,
    ) {
      LectureListContent(
        lectureItems, playingIndex, selectedIndex, onLectureClick, currentLectureId, onModuleClick,
        onSectionClick, onItemLongClick, expandedState, onMoreClick, onStatusChange, onShareClick,
      )
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
    // Emitted after the LazyColumn inside the caller's Box, so the overlay draws above the list
    // and receives taps meant for it.
    if (isLoading.value) {
      // Remembered only while the overlay is in composition, so a fresh handler is made each time
      // loading starts again.
      val onOverlayClick = remember { OverlayClickAction(0) }
      // Overlay that catches clicks while loading
      LoadingIndicator(Modifier.fillMaxSize(), Modifier.noIndicationClickable(onOverlayClick))
    }
  }
}
