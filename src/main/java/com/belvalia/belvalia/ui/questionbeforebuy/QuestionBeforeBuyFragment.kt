package com.belvalia.belvalia.ui.questionbeforebuy

import Ga.LoginViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.comment.CourseViewModel
import app.comment.QuestionBeforeBuyContent
import app.comment.QuestionBeforeBuyFragmentArgs
import app.analytics2.AnalyticsTracker
import javax.inject.Inject

/**
 * Lists pre-purchase questions. It reloads whenever a comment screen sends the shared refresh
 * result.
 */
@AndroidEntryPoint
class QuestionBeforeBuyFragment : Fragment(R.layout.compose_view) {

    @Inject
    lateinit var dependency: AnalyticsTracker

    private lateinit var binding: ComposeViewBinding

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
            QuestionBeforeBuyContent(
                detailViewModel = detailViewModel,
                backPressed = { findNavController().popBackStack() },
                navigateToLogin = { findNavController().navigate(QuestionBeforeBuyFragmentDirections.actionQuestionBeforeBuyFragmentToLoginFragment()) },
                navigateToVerificationAlert = { findNavController().navigate(QuestionBeforeBuyFragmentDirections.actionQuestionBeforeBuyFragmentToVerificationAlertDialogFragment())},
                onListEmpty = {dependency.logViewEmptyEvent()},
                onListNonEmpty = {dependency.logViewNonEmptyEvent()}
            )
        }

        // Reload the questions when a comment screen reports a change
        setFragmentResultListener("QUESTION_BEFORE_BUY_NEED_REFRESH") { _, _ ->
            viewModel.refresh(detailViewModel.courseId)
        }
    }

    private val viewModel  by viewModels<CourseViewModel>()
    private val sharedViewModel  by activityViewModels<LoginViewModel>()
    /**
     * The course id for refresh comes from these arguments, so the reload targets the same course
     * this screen opened with.
     */
    private val detailViewModel  by navArgs<QuestionBeforeBuyFragmentArgs>()
}
