/*
 * Shows one reply to an announcement as Compose content inside a view-binding layout. onCreate
 * starts loading the announcement from the navigation arguments, onCreateView inflates the holder
 * view, and onViewCreated sets Compose content. That content reads the loaded title and hands the
 * view models and navigation callbacks to the shared comment detail screen.
 */
package com.belvalia.belvalia.ui.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.databinding.ComposeViewBinding
import announcement.AnnouncementCommentDetailFragmentArgs
import announcement.AnnouncementViewModel
import app.belvalia.InterestingCoursesState
import app.comment.CommentDetailContent
import app.comment.CommentViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class AnnouncementCommentDetailFragment : Fragment(R.layout.compose_view) {

    /**
     * Set in onCreateView and read in onViewCreated; reading it before onCreateView throws because
     * it is lateinit.
     */
    private lateinit var binding: ComposeViewBinding

    // The reply with its replies (CommentViewModel), its edit (CreateCommentViewModel) and the
    // announcement it answers (AnnouncementViewModel), as the program builds them.
    val viewModel: CommentViewModel by viewModels()
    val editViewModel: CreateCommentViewModel by viewModels()
    val announcementViewModel: AnnouncementViewModel by viewModels()

    /**
     * Supplies announcementId, announcementTitle and modifyCommentId from the navigation arguments
     * bundle.
     */
    private val navArgs: AnnouncementCommentDetailFragmentArgs by navArgs()

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The announcement is loaded for its title; initProps takes only its first call.
        announcementViewModel.initProps(navArgs.announcementId, navArgs.announcementTitle, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this fragment gives the composable its view models and its NavController.
        binding.composeView.setContent {
            AnnouncementCommentDetailContent(this)
        }
    }

    /** The announcement's title over the reply, its replies and the reply box. */
    @Composable
    fun AnnouncementCommentDetailContent(fragment: AnnouncementCommentDetailFragment) {
        // collectAsState recomposes the content each time announcements emits a new state.
        val loaded by fragment.announcementViewModel.announcements.collectAsState()
        // Until the state is an InterestingCoursesState whose data is AnnouncementProps with a
        // title, the title passed in the arguments is shown, for example while loading or on any
        // other state.
        val title = ((loaded as? InterestingCoursesState<*>)?.data as? AnnouncementProps)?.title ?: navArgs.announcementTitle
        // Back pops this screen off the back stack, and navigateToLogin opens loginMainDialog on
        // the same NavController.
        CommentDetailContent(
            detailViewModel = fragment.viewModel,
            editViewModel = fragment.editViewModel,
            title = title,
            modifyCommentId = navArgs.modifyCommentId,
            onBackCallback = { fragment.findNavController().popBackStack() },
            navigateToLogin = { fragment.findNavController().navigate(R.id.loginMainDialog) },
        )
    }
}
