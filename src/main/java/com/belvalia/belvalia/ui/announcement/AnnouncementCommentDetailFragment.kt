package com.belvalia.belvalia.ui.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.databinding.ComposeViewBinding
import hh.BaseFragment
import ih.AnnouncementCommentDetailFragmentArgs
import com.belvalia.belvalia.R
import kotlinx.coroutines.launch

class AnnouncementCommentDetailFragment : BaseFragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    val viewModel: AnnouncementCommentDetailViewModel by viewModels()

    private val navArgs: AnnouncementCommentDetailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation, so nav args overwrite the view
        // model's fields before the view is built.
        viewModel.apply {
            commentIdFlow.value = navArgs.commentId
            modifyCommentIdFlow.value = navArgs.modifyCommentId
            courseOwnerId = navArgs.courseOwnerId
            announcementId = navArgs.announcementId
            titleFlow.value = navArgs.announcementTitle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned here before onViewCreated reads it. attachToParent is false because the
        // fragment adds the returned root itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            AnnouncementCommentDetailContent(this)
        }

        // Bound to the view lifecycle, so event collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectEvents()
        }
    }

}
