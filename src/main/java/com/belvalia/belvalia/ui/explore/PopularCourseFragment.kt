/*
 * Hosts a Compose course list in a fragment view. onViewCreated reads the courses from the open
 * courses() hook and the title from titleId, and gives openCourse to the screen as its tap
 * handler, so a subclass can change the list without touching the screen. A tap records the
 * course-location event through the shared view model, and only after that navigates to the
 * course.
 */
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
 * The explore tab's "more" list of the popular courses: a view model of the explore tab's back-stack
 * entry, built by the activity's Hilt factory, so the list is the one the tab synced. A course is tracked, then opens the course intro.
 */
open class PopularCourseFragment : Fragment(R.layout.compose_view) {

    /**
     * A Lazy that is read through value. Its owner is the explore destination's back-stack entry,
     * so that entry must be on the back stack at the first read, or getBackStackEntry throws.
     */
    @JvmField
    val viewModel = viewModels<ExploreViewModel>(ownerProducer = { findNavController().getBackStackEntry(R.id.exploreFragment) },
        factoryProducer = { defaultViewModelProviderFactory })

    private lateinit var binding: ComposeViewBinding

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once each time the view is created; the screen keeps this value.
        val courses = courses()
        binding.composeView.setContent {
            AppTheme(false) { ExploreCourseListScreen(getString(titleId), courses, ::openCourse) }
        }
    }

    open val titleId = R.string.explore_popular

    open fun courses() = viewModel.value.popularCourses

    fun openCourse(course: CourseSummary) {
        val courseId = course.id ?: return
        // Tied to the view's lifecycle: if the view is destroyed before loadCourseEvent returns,
        // the coroutine is cancelled and no navigation happens.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.loadCourseEvent(courseId) { analyticsManager, _ ->
                analyticsManager.sendCourseLocationEvent(course, "explore_more")
            }
            findNavController().navigate(WeldeLioAction(courseId, course.title, course.coverImageUrl, "", false))
        }
    }
}
