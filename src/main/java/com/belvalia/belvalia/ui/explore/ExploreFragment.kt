package com.belvalia.belvalia.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.explore.ExploreViewModel
import app.explore.WeldeLioAction
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import course2.CourseSummary
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The explore tab (the main graph's start destination): the homepage sections that
 * [ExploreViewModel] reads from the database and prefs, synced on every new view. A course card
 * is tracked, then opens the course intro; "more" opens the popular or recommended list.
 */
class ExploreFragment : Fragment(R.layout.compose_view) {

    // Read as viewModel.getValue() by the screen's content lambda (ExploreScreenContent).
    @JvmField
    val viewModel = viewModels<ExploreViewModel>()

    private lateinit var binding: ComposeViewBinding

    // The activity's Hilt factory (MainComponent and SwitchingProvider), with this fragment's
    // saved state and arguments.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exploreViewModel = viewModel.value
        binding.composeView.setContent {
            AppTheme(false) {
                ExploreScreen(
                    viewModel = exploreViewModel,
                    onCourseClick = ::openCourse,
                    onMoreClick = { popular ->
                        findNavController().navigate(
                            if (popular) R.id.action_exploreFragment_to_popularCourseFragment
                            else R.id.action_exploreFragment_to_recommendedCourseFragment
                        )
                    },
                    onCategoryClick = { findNavController().navigate(app.explore.NavigateToCategoryAction(it.uniqueName, null)) },
                    onLinkClick = { exploreViewModel.openUri(requireContext(), it) },
                )
            }
        }
        exploreViewModel.refresh()
    }

    /** Tracks the card (when the course can be read), then opens the course intro. */
    fun openCourse(course: CourseSummary) {
        val courseId = course.id ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.loadCourseEvent(courseId) { analyticsManager, _ ->
                analyticsManager.sendCourseLocationEvent(course, "explore")
            }
            findNavController().navigate(WeldeLioAction(courseId, course.title, course.coverImageUrl, "", false))
        }
    }
}
