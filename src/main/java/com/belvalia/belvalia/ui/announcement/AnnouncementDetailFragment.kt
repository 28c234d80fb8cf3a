package com.belvalia.belvalia.ui.announcement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import announcement.AnnouncementDetailFragmentArgs
import announcement.AnnouncementViewModel
import announcement.HiltContentBlockFragment
import flow.collectWithLifecycle

/**
 * Title and cover are filled from nav args and the view model; the body comes from the
 * announcements flow.
 */
class AnnouncementDetailFragment : HiltContentBlockFragment() {

    private val viewModel2: AnnouncementViewModel by viewModels()
    private val args: AnnouncementDetailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set from nav args in onCreate, so the title is present before any view or loaded data
        // exists.
        contentHolder.titleState.value = args.title
        viewModel2.initProps(args.announcementId, args.title, args.isBought)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.setOnRefresh { viewModel2.refresh() }
        // Both collectors are tied to viewLifecycleOwner, so they end with the view, not the
        // fragment.
        viewModel2.props.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            contentHolder.imageUrlState = it.cover
            contentHolder.courseId = it.courseId
        }
        viewModel2.announcements.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            contentHolder.contentBlock(it.bodyHtml)
        }
    }
}
