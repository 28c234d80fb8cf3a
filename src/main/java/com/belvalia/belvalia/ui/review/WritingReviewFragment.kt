/*
 * Hosts the review editor in a fragment view; its state lives in WritingReviewViewModel's flows.
 * The composable fills the fields from an earlier review only when nothing was typed, writes every
 * edit back, and reacts to the dialog state. A failure shows its message; a sent review signals
 * two listeners to refresh and leaves. Leaving any other way saves a draft in onPause.
 */
package com.belvalia.belvalia.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import review.ReviewDialogState

/**
 * Writing a review of a bought course (navigate_to_writingReview / navigateToWritingReview with
 * courseId and isReviewed), or updating the one written before: stars, title and content, kept as
 * a draft on the device until sent. Sent, the reviews and the course page reload and the page
 * closes.
 */
class WritingReviewFragment : Fragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    /**
     * Scoped to this fragment and built with the factory overridden below.
     */
    val viewModel: WritingReviewViewModel by viewModels()

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ReviewScaffold is a member, so it reaches this fragment's view model and navigation.
        binding.composeView.setContent { ReviewScaffold() }
    }

    /**
     * Runs on every pause, so leaving by back, by the bar arrow or to another app all keep the
     * draft; only the sent state skips saving.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.dialogState.value != ReviewDialogState.Sent) viewModel.saveDraft()
    }

    @Composable
    fun ReviewScaffold() {
        val rating by viewModel.rating.collectAsState()
        val title by viewModel.title.collectAsState()
        val content by viewModel.content.collectAsState()
        val myReview by viewModel.myReview.collectAsState()
        val dialog = viewModel.dialogState.value
        // The review written before fills the fields that nothing was typed into yet.
        LaunchedEffect(myReview) {
            val review = myReview ?: return@LaunchedEffect
            // Both texts must be empty, so a draft with any text wins. A draft titled Great with
            // no content keeps its title, its empty content and its rating.
            if (title.isEmpty() && content.isEmpty()) {
                // The stored rating is converted for the float star state.
                viewModel.rating.value = review.rating.toFloat()
                viewModel.title.value = review.title
                viewModel.content.value = review.description
            }
        }
        LaunchedEffect(dialog) {
            if (dialog == ReviewDialogState.Sent) {
                // Both results are set before navigateUp. The fragment result API holds each until
                // a listener for its key is started, so their listeners receive them after this
                // page closes.
                setFragmentResult("REVIEWS_NEED_REFRESH", Bundle())
                setFragmentResult("INTRO_REVIEWS_NEED_REFRESH", Bundle())
                findNavController().navigateUp()
            }
        }
        // Update mode when the arguments say so or an earlier review was loaded; it switches the
        // bar title and the button label.
        val isReviewed = arguments?.getBoolean("isReviewed") == true || myReview != null
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(if (isReviewed) R.string.writing_review_update_title else R.string.writing_review_title)) },
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            },
            backgroundColor = colorResource(R.color.review_background),
        ) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                Row {
                    // Star n is filled when n <= rating: a rating of 3 fills stars 1 to 3, and 3.5
                    // fills the same three.
                    for (star in 1..5) {
                        TextButton(onClick = { viewModel.rating.value = star.toFloat() }) {
                            Text(if (star <= rating) "★" else "☆")
                        }
                    }
                }
                // Each edit stores the text and then calls summon; the content field below does
                // the same.
                OutlinedTextField(title, { viewModel.title.value = it; viewModel.summon() }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.writing_review_title_hint)) })
                OutlinedTextField(content, { viewModel.content.value = it; viewModel.summon() }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = { Text(stringResource(R.string.writing_review_content_hint)) })
                // The message stays until the dialog state changes.
                if (dialog is ReviewDialogState.Failed) {
                    Text(stringResource(R.string.writing_review_failed, dialog.message), Modifier.padding(top = 8.dp), color = colorResource(R.color.report_abuse_error))
                }
                // The result comes back through dialogState, which the effect above and the
                // failure line read.
                Button(onClick = { viewModel.submit() }, Modifier.padding(top = 16.dp)) {
                    Text(stringResource(if (isReviewed) R.string.writing_review_update else R.string.writing_review_send))
                }
            }
        }
    }
}
