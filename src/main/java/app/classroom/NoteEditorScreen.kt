/*
 * Composables for the note editor: the note's time, a text field bound to the view model, and a
 * close button. A second composable draws a spacer the height of the status bar.
 */
package app.classroom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvalia.belvalia.R

/** The note editor: the note's time (m:ss), its text to edit, and a close button. */
@Composable
fun NoteEditorScreen(onDismiss: () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so other code
    // using that owner sees the same note.
    val viewModel: EditNoteViewModel = viewModel()
    val time by viewModel.noteTime.collectAsState()
    val text by viewModel.noteText.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Negative time is shown as 0, so -1 gives "0:00"; 125 seconds gives 125/60 = 2 and 125%60
        // = 5, shown as "2:05".
        Text("%d:%02d".format(time.coerceAtLeast(0) / 60, time.coerceAtLeast(0) % 60))
        // Each keystroke writes the whole text back to noteText, which recomposes the field with
        // it.
        TextField(value = text, onValueChange = { viewModel.noteText.value = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.classroom_note_hint)) })
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
    }
}

/** The space of the status bar above the editor (phones). */
@Composable
fun StatusBar() {
    // Height follows the status bar inset, so it is zero where there is none.
    Spacer(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars))
}
