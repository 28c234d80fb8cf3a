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
import dagger.hilt.android.AndroidEntryPoint
import app.compose.util2.DbUtil
import app.comment.CommentDetailContent
import app.comment.CommentDetailFragmentArgs
import app.comment.CommentViewModel
import app.analytics2.AnalyticsTracker
import javax.inject.Inject

/**
 * Shows one comment's detail in Compose and, whenever that detail is emitted, tells the question
 * list to reload through a fragment result.
 */
@AndroidEntryPoint
class CommentDetailFragment : Fragment(R.layout.compose_view) {

    @Inject
    lateinit var dependency: AnalyticsTracker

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
            CommentDetailContent(
                detailViewModel = viewModel,
                postComment = { findNavController().navigate(CommentDetailFragmentDirections.actionCommentDetailFragmentToCreateCommentFragment(commentId = detailViewModel.commentId, ownerId = detailViewModel.ownerId, nickname = detailViewModel.nickname, courseId = detailViewModel.courseId)) } ,
                onBackPressedDispatcher = activity?.onBackPressedDispatcher,
                onBackCallback = {findNavController().popBackStack()},
                onListEmpty = {dependency.logViewEmptyEvent()},
                onListNonEmpty = {dependency.logViewNonEmptyEvent()}
            )
        }

        // Collected only while the view lifecycle is at least STARTED
        DbUtil.collectWithLifecycle(viewModel.commentDetail, viewLifecycleOwner, Lifecycle.State.STARTED){
            // The key has to match the one QuestionBeforeBuyFragment listens on exactly. The
            // bundle is empty because the result is only a reload signal.
            setFragmentResult("QUESTION_BEFORE_BUY_NEED_REFRESH", Bundle())
        }
    }

    /**
     * Lazy delegates are resolved on first access, which happens in onViewCreated after the
     * fragment is attached.
     */
    private val viewModel  by viewModels<CommentViewModel>()
    private val detailViewModel  by navArgs<CommentDetailFragmentArgs>()
}
