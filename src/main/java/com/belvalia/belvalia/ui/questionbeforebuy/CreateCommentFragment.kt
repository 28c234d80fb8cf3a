/*
 * Takes a comment through CreateCommentContent and CreateCommentViewModel, with the course and
 * announcement ids read from this fragment's navigation arguments. Posting calls submit on the
 * view model, and the fragment reacts to its submitState only while the view is at least STARTED.
 * On SUCCESS the comment held in posted supplies the id for the follow-up page, so what happens
 * next depends on both the view model's state and the arguments.
 */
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
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import flowutil.collectWithLifecycle
import app.comment.CreateCommentContent
import app.comment.CreateCommentFragmentArgs
import comment.SubmitState

/**
 * Compose screen for writing a comment (navigateToCreateCommentAction). On a successful post it
 * signals a refresh and returns to the question list, or, for a reply to an announcement, opens
 * that reply's page. Without login the page goes to login.
 */
class CreateCommentFragment : Fragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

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
            // postComment turns a null courseId into an empty string and passes announcementId as
            // given; the lambda ignores any return value, and the outcome is read from submitState
            // below.
            CreateCommentContent(
                detailViewModel = detailViewModel,
                viewModel = viewModel,
                postComment = { viewModel.submit(detailViewModel.courseId.orEmpty(), detailViewModel.announcementId) },
                close = { findNavController().navigateUp() },
            )
        }

        viewModel.submitState.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            if (state == SubmitState.LOGIN_REQUIRED) {
                findNavController().navigate(R.id.loginMainDialog)
                // Without clearing the held state, a collection restarted after the login dialog
                // closes would see LOGIN_REQUIRED again and reopen login.
                viewModel.submitState.value = SubmitState.NONE
            }
            // Every other state, including the LOGIN_REQUIRED just handled and NONE, ends the
            // handler here, so only SUCCESS refreshes and navigates.
            if (state != SubmitState.SUCCESS) return@collectWithLifecycle
            setFragmentResult("QUESTION_BEFORE_BUY_NEED_REFRESH", Bundle())
            val nav = findNavController()
            // The form is popped before any further navigation, so the reply page, when opened,
            // sits on the page below the form and Back from it skips the finished form.
            nav.navigateUp()
            val announcementId = detailViewModel.announcementId
            // Read at SUCCESS time: posted must already hold the new comment, or no reply page
            // opens.
            val posted = viewModel.posted.value
            // Example: announcementId "a1" with a posted comment opens that comment's page; a null
            // or empty id, or a null posted, leaves the user on the page below the form.
            if (!announcementId.isNullOrEmpty() && posted != null) {
                // courseId goes into the bundle unchanged and possibly null, unlike the
                // empty-string form passed to submit.
                nav.navigate(R.id.navigate_to_announcement_comment_detail, bundleOf(
                    "courseId" to detailViewModel.courseId, "commentId" to posted.id, "announcementId" to announcementId))
            }
        }
    }

    /**
     * Scoped to this fragment's store, so each newly opened form starts with a fresh view model.
     */
    private val viewModel  by viewModels<CreateCommentViewModel>()
    private val detailViewModel  by navArgs<CreateCommentFragmentArgs>()
}
