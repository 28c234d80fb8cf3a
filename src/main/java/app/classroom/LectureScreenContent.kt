/*
 * Lays out a note editor inside the scaffold's inner padding: a focusable text field bound to
 * noteText, a loading indicator while isLoading is true, and a snackbar host pinned to the bottom.
 * Typing does not write noteText here; each change goes to the view model through a
 * TextChangeHandler, so the field shows new text only after something updates noteText.
 * NoteDecorationBox wraps the field using the max length, placeholder, enabled flag and the cancel
 * and save callbacks. The caller can move focus to the field through focusRequester only once this
 * has composed.
 */
package app.classroom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import app.callbacks.TextChangeHandler
import app.common.SnackbarContent
import app.loading.LoadingIndicator
import theme.themeTypography
import theme.noteTextStyle

internal class LectureScreenContent(
  private val focusRequester: FocusRequester,
  private val viewModel: NoteViewModel,
  private val scaffoldState: ScaffoldState,
  private val noteText: MutableState<String>,
  private val maxLength: Int,
  private val placeholder: String,
  private val enabled: Boolean,
  private val onCancel: () -> Unit,
  private val onSave: () -> Unit,
  private val isLoading: MutableState<Boolean>,
  private val snackbarMessage: MutableState<*>,
) {

  @Composable
  operator fun invoke(innerPadding: PaddingValues) {
    Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
      val fieldModifier = Modifier.focusRequester(focusRequester)
      val value = noteText.value
      // Text and cursor take the same color resource, so they always match.
      val textStyle = noteTextStyle(themeTypography()).copy(color = colorResource(2131100618))
      val cursorColor = colorResource(2131100618)
      // The change handler is remembered keyed on viewModel, so recomposition on each keystroke
      // reuses it instead of making a new lambda.
      BasicTextField(
        value = value,
        onValueChange = remember(viewModel) { TextChangeHandler(5, viewModel) },
        modifier = fieldModifier,
        textStyle = textStyle,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = NoteDecorationBox(maxLength, placeholder, enabled, viewModel, onCancel, onSave),
      )
      // Drawn after the text field in the Box, so it covers the field while loading.
      if (isLoading.value) {
        LoadingIndicator(Modifier.fillMaxSize())
      }
      // Shows snackbars queued on the scaffold's host state, with snackbarMessage given to
      // SnackbarContent to render them.
      SnackbarHost(
        hostState = scaffoldState.snackbarHostState,
        modifier = Modifier.align(Alignment.BottomCenter),
        snackbar = SnackbarContent(snackbarMessage, 1),
      )
    }
  }
}
