/*
 * Full-screen dialog for editing a note's text, filled once from the NoteProps argument into
 * EditNoteViewModel, which reports back to its parent through fragment results. onCreate seeds the
 * view model, and onViewCreated sizes the compose root by device type, hosts NoteEditorScreen and
 * plays a slide-up animation. A tap outside the editor, the editor's close button and the back key
 * all go through closeNote. closeNote sends the delete or edit result and the playing flag, slides
 * the editor down and dismisses 200 ms later.
 */
package app.classroom

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.NoteProps
import com.belvalia.belvalia.databinding.DialogEditNoteBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditNoteDialogFragment : AppCompatDialogFragment() {
  private lateinit var binding: DialogEditNoteBinding

  private val viewModel by viewModels<EditNoteViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.Theme_Classroom_Dialog_FullScreen)

    // Android 13 (TIRAMISU) and later use the typed getParcelable overload, and older versions use
    // the deprecated generic one; either way props is null when there are no arguments or no such
    // key.
    val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable("KEY_NOTE_PROPS", NoteProps::class.java)
    } else {
      @Suppress("DEPRECATION")
      arguments?.getParcelable<NoteProps>("KEY_NOTE_PROPS")
    }

    // -1 means the view model has not been filled from the arguments yet.
    if (props != null && viewModel.state.value == -1) {
      viewModel.noteTime.value = props.time
      viewModel.noteText.value = props.note
      // The original note is kept so closeNote can compare the edited text with props.note and
      // read the note's id and flags.
      viewModel.note = props
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogEditNoteBinding.inflate(inflater, container, false)
    // Lets the layout extend under the system bars while keeping stable insets.
    binding.root.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    return binding.root
  }

  override fun onDestroyView() {
    activity?.window?.decorView?.let {
      ViewCompat.setOnApplyWindowInsetsListener(it, null)
      super.onDestroyView()
    }
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.apply {
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Counts as a phone when the context is gone or the isTablet resource is false.
    val isTablet = context?.resources?.getBoolean(R.bool.isTablet) == true
    context?.let {
      val size = it.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
      // Phones pass 0 and tablets pass spacing_16dp as the width and height of composeViewRoot.
      when (isTablet) {
        false -> ConstraintSet().apply {
          clone(binding.dialogContainer)
          constrainWidth(R.id.composeViewRoot, 0)
          constrainHeight(R.id.composeViewRoot, 0)
          applyTo(binding.dialogContainer)
        }
        true -> ConstraintSet().apply {
          clone(binding.dialogContainer)
          constrainWidth(R.id.composeViewRoot, size)
          constrainHeight(R.id.composeViewRoot, size)
          applyTo(binding.dialogContainer)
        }
      }
    }

    // The Compose status bar is drawn only on phones.
    if (!isTablet) {
      binding.statusBar.setContent {
        StatusBar()
      }
    }

    // The editor's close button saves the text, or deletes a new note left empty.
    binding.composeView.setContent { NoteEditorScreen(onDismiss = { closeNote(viewModel.noteText.value.isBlank()) }) }

    binding.composeView.startAnimation(
      AnimationUtils.loadAnimation(
        requireContext(),
        R.anim.anim_translate_slide_up
      )
    )

    activity?.window?.decorView?.let {
      // Returns the insets unchanged; onDestroyView clears this listener from the same decor view.
      ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
        insets
      }
    }

    // A tap outside the editor closes without deleting, even when the text is blank.
    binding.root.setOnClickListener {
      closeNote(false)
    }

    // Consumes clicks so they don't reach the root's listener.
    binding.composeView.setOnClickListener { }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(this) {
      closeNote(viewModel.noteText.value.isBlank())
    }
    return dialog
  }

  /**
   * Deletion is requested only when deleteIfCreated is set and the note is already created;
   * otherwise a changed text is handed on to be saved (KEY_EDIT_NOTE). The playing flag is always
   * sent, and it is false when there is no note.
   */
  fun closeNote(deleteIfCreated: Boolean) {
    with(viewModel) {
      // Example: a created note whose text was cleared to spaces, closed with the back key, gets
      // only a delete result and no edit result.
      if (note?.isCreated == true && deleteIfCreated) {
        val id = note?.id.orEmpty()
        bundleOf("KEY_DELETE_NOTE_ID" to id).also {
          setFragmentResult("KEY_DELETE_NOTE_ID", it)
        }
      } else if (note != null && noteText.value != note?.note) {
        setFragmentResult("KEY_EDIT_NOTE", bundleOf("KEY_EDIT_NOTE" to noteText.value, "KEY_NOTE_ID" to note?.id))
      }
    }
    bundleOf("KEY_NOTE_PLAYING" to (viewModel.note?.isPlaying == true)).also {
      setFragmentResult("KEY_NOTE_PLAYING", it)
    }

    binding.composeView.startAnimation(
      AnimationUtils.loadAnimation(
        requireContext(),
        R.anim.anim_translate_slide_down
      )
    )

    // Dismiss shortly after the exit animation has started.
    Handler(Looper.getMainLooper()).postDelayed(
      {
        dismiss()
      },
      200
    )
  }

  companion object {
    var lastShownAt = 0L
  }
}
