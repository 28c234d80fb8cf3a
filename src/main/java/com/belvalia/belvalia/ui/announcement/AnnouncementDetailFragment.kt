package com.belvalia.belvalia.ui.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import announcement.AnnouncementDetailFragmentArgs
import announcement.AnnouncementViewModel
import app.belvalia.InterestingCoursesState
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import flowutil.collectWithLifecycle
import androidx.navigation.fragment.findNavController
import app.weldelio.NavigateToCreateComment
import com.belvalia.belvalia.R

/**
 * The title comes from the nav args; the body comes from the announcements flow.
 */
class AnnouncementDetailFragment : ContentBlockFragment() {

    private val viewModel2: AnnouncementViewModel by viewModels()
    private val args: AnnouncementDetailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel2.initProps(args.announcementId, args.title, args.isBought)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = args.title
        binding.webView.setOnRefresh { viewModel2.refresh() }
        // Reply: the asking page for this announcement (NavigateToCreateComment), once the
        // announcement, with its course, is loaded.
        binding.toolbar.menu.add(0, R.id.announcement_reply, 0, R.string.announcement_reply).setOnMenuItemClickListener {
            val props = (viewModel2.announcements.value as? InterestingCoursesState<*>)?.data as? AnnouncementProps
            if (props?.courseId != null) findNavController().navigate(NavigateToCreateComment(props.courseId, args.announcementId))
            true
        }
        // Tied to viewLifecycleOwner, so it ends with the view, not the fragment. The loaded
        // announcement's content blocks (else its plain text) go to the web view as HTML.
        viewModel2.announcements.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            val props = (it as? InterestingCoursesState<*>)?.data as? AnnouncementProps ?: return@collectWithLifecycle
            viewModel.mutableAll.value = props.descriptionContentBlocks?.joinToString("") { b -> b.content.orEmpty() }
                ?.ifEmpty { null } ?: props.plaintext.orEmpty()
        }
    }
}
