package com.belvalia.belvalia.ui.questionbeforebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import flowutil.collectWithLifecycle
import app.comment.CommentDetailContent
import app.comment.CommentDetailFragmentArgs
import app.comment.CommentViewModel
import comment.SubmitState

/**
 * Shows one comment's detail in Compose and, whenever a reply or an edit is saved, tells the
 * question list to reload through a fragment result.
 */
class CommentDetailFragment : Fragment(R.layout.compose_view) {

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    private lateinit var binding: ComposeViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            // Replies are written on this page (CommentViewModel.reply) and the user's own
            // comments edited here (CreateCommentViewModel with modifyCommentId).
            CommentDetailContent(
                detailViewModel = viewModel,
                editViewModel = editViewModel,
                title = getString(R.string.weldelio_questions),
                modifyCommentId = detailViewModel.modifyCommentId,
                onBackCallback = {findNavController().popBackStack()},
                navigateToLogin = { findNavController().navigate(R.id.loginMainDialog) },
            )
        }

        // Collected only while the view lifecycle is at least STARTED: a reply sent or an edit
        // saved tells the question list to reload.
        viewModel.isDone.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { done ->
            // The key has to match the one QuestionBeforeBuyFragment listens on exactly. The
            // bundle is empty because the result is only a reload signal.
            if (done) setFragmentResult("QUESTION_BEFORE_BUY_NEED_REFRESH", Bundle())
        }
        editViewModel.submitState.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            if (state == SubmitState.SUCCESS) setFragmentResult("QUESTION_BEFORE_BUY_NEED_REFRESH", Bundle())
        }
    }

    /**
     * Lazy delegates are resolved on first access, which happens in onViewCreated after the
     * fragment is attached.
     */
    private val viewModel  by viewModels<CommentViewModel>()
    private val editViewModel  by viewModels<CreateCommentViewModel>()
    private val detailViewModel  by navArgs<CommentDetailFragmentArgs>()
}
