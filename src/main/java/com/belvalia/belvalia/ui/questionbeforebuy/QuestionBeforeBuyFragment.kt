/*
 * Shows a course's questions in Compose through CourseViewModel and routes the user to a
 * question's detail, the new-comment form, login or back. Every route takes the courseId from this
 * fragment's navigation arguments. The comment screens set the QUESTION_BEFORE_BUY_NEED_REFRESH
 * result after a change, and the listener registered here answers it by reloading the course's
 * questions, so replies, edits and new posts show on return.
 */
package com.belvalia.belvalia.ui.questionbeforebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.comment.CourseViewModel
import app.comment.QuestionBeforeBuyContent
import app.comment.QuestionBeforeBuyFragmentArgs
import app.analytics2.AnalyticsTracker
import app.weldelio.CommentDetailAction
import app.weldelio.NavigateToCreateComment

class QuestionBeforeBuyFragment : Fragment(R.layout.compose_view) {

    // The activity's singletons and its Hilt factory: this fragment has no component of its own.
    val dependency: AnalyticsTracker get() = (requireActivity() as MainActivity).analyticsManager

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    private lateinit var binding: ComposeViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The result listener is registered again on each view creation and replaces any earlier one
     * for the key; a result set while this fragment is below STARTED is kept until it is started
     * again, and only the latest per key, so an edit followed by a reply before returning triggers
     * one refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            // openQuestion passes the tapped item's id as the comment id, together with the course
            // id.
            QuestionBeforeBuyContent(
                viewModel = viewModel,
                backPressed = { findNavController().popBackStack() },
                navigateToLogin = { findNavController().navigate(R.id.loginMainDialog) },
                onListEmpty = {},
                onListNonEmpty = {},
                openQuestion = { findNavController().navigate(CommentDetailAction(detailViewModel.courseId, it.id, null, false)) },
                ask = { findNavController().navigate(NavigateToCreateComment(detailViewModel.courseId, null)) },
            )
        }

        // Reload the questions when a comment screen reports a change
        setFragmentResultListener("QUESTION_BEFORE_BUY_NEED_REFRESH") { _, _ ->
            viewModel.refresh(detailViewModel.courseId)
        }
    }

    /**
     * Lives in the fragment's store rather than the view's, so the loaded list survives the view
     * being recreated.
     */
    val viewModel  by viewModels<CourseViewModel>()
    /**
     * Read lazily from the fragment's arguments on first use; each navigation and each refresh
     * takes courseId from here.
     */
    private val detailViewModel  by navArgs<QuestionBeforeBuyFragmentArgs>()
}
