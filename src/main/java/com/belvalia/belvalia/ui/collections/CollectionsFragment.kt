/*
 * Shows the user's bookmarked courses in a paging list and lets them open or unbookmark each one.
 * The view model comes from the activity's factory, and the analytics tracker comes from the app
 * component in onCreateView. Each onViewCreated builds a fresh adapter wired to openCourse and
 * toggleBookmark. The adapter's bookmarkStates map, keyed by course id, is the state shared
 * between the rows and toggleBookmark: it is written before the server call and then corrected or
 * cleared afterwards. Both collectors and every bookmark request run in the view lifecycle scope,
 * so they stop when the view goes away.
 */
package com.belvalia.belvalia.ui.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.AnalyticsTracker
import app.di.AppComponent
import app.explore.WeldeLioAction
import collections.courses.CollectionsViewModel
import collections.courses.CourseListPagingAdapter
import collections.courses.collectCourseList
import collections.courses.collectPagingRefresh
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.databinding.FragmentCollectionsBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.launch

/**
 * The bookmarked courses, paged, with pull-to-refresh. Unticking a course's bookmark removes it
 * (the list is refreshed) and offers an undo that bookmarks it again; a course opens its intro.
 */
class CollectionsFragment : Fragment(R.layout.fragment_collections) {

    /**
     * Set in onCreateView and onViewCreated; reading any of them before the first view exists
     * throws.
     */
    lateinit var binding: FragmentCollectionsBinding
    lateinit var courseListPagingAdapter: CourseListPagingAdapter
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Created through the overridden factory below, so the instance comes from the activity's
     * factory.
     */
    val collectionsViewModel: CollectionsViewModel by viewModels()

    // The activity's Hilt factory (MainComponent and SwitchingProvider, case 8).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        analyticsManager = ((requireActivity().application as BelvaliaApp).generatedComponent() as AppComponent)
            .analyticsManager.get() as AnalyticsTracker
        binding = FragmentCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            title = requireContext().getString(R.string.collections)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // A new adapter for every view, so it never refers to a previous view's RecyclerView.
        courseListPagingAdapter = CourseListPagingAdapter(::openCourse, ::toggleBookmark)
        binding.recyclerView.adapter = courseListPagingAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Separate launches let the two collectors run side by side, and both are cancelled with
        // the view.
        viewLifecycleOwner.lifecycleScope.launch { collectCourseList() }
        viewLifecycleOwner.lifecycleScope.launch { collectPagingRefresh() }
        binding.swipeRefresh.setOnRefreshListener { courseListPagingAdapter.refresh() }
    }

    fun openCourse(course: CourseResponse) {
        analyticsManager.sendCourseLocationEvent(course, "myBookmark")
        findNavController().navigate(WeldeLioAction(course.id, course.title, course.coverImageUrl, "", false))
    }

    /**
     * The row's state flips at once; a removal that the server confirms refreshes the list and
     * offers the undo, a failure puts the state back.
     */
    fun toggleBookmark(course: CourseResponse, position: Int, bookmarked: Boolean) {
        // This is an optimistic flip: for a bookmarked course (bookmarked = true) the entry
        // becomes false before removeBookmark answers.
        courseListPagingAdapter.bookmarkStates[course.id] = !bookmarked
        viewLifecycleOwner.lifecycleScope.launch {
            val result = if (bookmarked) collectionsViewModel.removeBookmark(course.id) else collectionsViewModel.addBookmark(course.id)
            // If the view is gone by the time the server answers, nothing is reverted or shown.
            val root = view ?: return@launch
            if (result.isFailure) {
                courseListPagingAdapter.bookmarkStates[course.id] = bookmarked
                // Position -1 comes from the undo action, which has no row to redraw, so only the
                // map entry is reset.
                if (position >= 0) courseListPagingAdapter.notifyItemChanged(position)
                Snackbar.make(root, R.string.collections_favorite_failed_text, Snackbar.LENGTH_SHORT).show()
            } else if (bookmarked) {
                // The undo calls back with bookmarked = false, so it takes the addBookmark branch
                // and ends in a refresh.
                Snackbar.make(root, R.string.collections_removed_text, Snackbar.LENGTH_LONG)
                    .setAction(R.string.collections_undo) { toggleBookmark(course, -1, false) }
                    .show()
                courseListPagingAdapter.refresh()
            } else {
                // After a confirmed add, the override is dropped so that the refreshed page data
                // decides the row's state.
                courseListPagingAdapter.bookmarkStates.remove(course.id)
                courseListPagingAdapter.refresh()
            }
        }
    }
}
