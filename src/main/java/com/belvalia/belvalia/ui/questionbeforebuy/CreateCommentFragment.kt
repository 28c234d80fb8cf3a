package com.belvalia.belvalia.ui.questionbeforebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.comment.CreateCommentContent
import app.comment.CreateCommentFragmentArgs
import app.comment.QuestionBeforeBuyViewModel
import app.comment.Repository

/**
 * Compose screen for writing a comment. On a successful post it signals a refresh and returns to
 * the question list with the same ids.
 */
@AndroidEntryPoint
class CreateCommentFragment : Fragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The target type is set to COURSE only when a course id was passed. Otherwise it keeps
        // the view model's own value. It runs in onCreate, before the content can post.
        if (detailViewModel.courseId != null){
            viewModel.targetType.value = Repository.COURSE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            CreateCommentContent(
                detailViewModel = detailViewModel,
                postComment = viewModel::postComment,
                close = { findNavController().navigate(CreateCommentFragmentDirections.actionCreateCommentFragmentToQuestionBeforeBuyFragment()) },
            )
        }

        // The refresh result is set before navigating, so the list picks up the signal once it is
        // started again.
        viewModel.postCommentResult.observe(viewLifecycleOwner){
            setFragmentResult("QUESTION_BEFORE_BUY_NEED_REFRESH", Bundle())
            findNavController().navigate(CreateCommentFragmentDirections.actionCreateCommentFragmentToQuestionBeforeBuyFragment(courseId = detailViewModel.courseId, ownerId = detailViewModel.ownerId, commentDetailId = detailViewModel.commentId))
        }
    }

    private val viewModel  by viewModels<QuestionBeforeBuyViewModel>()
    private val detailViewModel  by navArgs<CreateCommentFragmentArgs>()
}
