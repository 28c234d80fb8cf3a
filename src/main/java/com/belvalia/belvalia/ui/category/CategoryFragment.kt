/*
 * Lists a category's courses in a RecyclerView through a paging adapter, with pull-to-refresh, a
 * refresh menu item, tap-to-open and a bookmark toggle. The view model is built by hand from
 * repositories taken out of the app's generated component. The adapter is created in onViewCreated
 * and exposed as courseListPagingAdapter. The title update, load-state collection, view-model
 * collection and bookmark calls all run in viewLifecycleOwner's scope. A bookmark change is shown
 * at once and reverted if the call fails.
 */
package com.belvalia.belvalia.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.AnalyticsTracker
import app.auth.TokenStore
import app.course.CategoryFragmentArgs
import app.course.CourseViewModel
import app.course.CategoryViewModelCollector
import app.course.ToolbarTitleUpdater
import app.di.AppComponent
import app.explore.WeldeLioAction
import app.repository.CourseRepository
import app.repository.LearningRepository
import collections.courses.CourseListPagingAdapter
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.databinding.FragmentCategoryBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A category's courses (the arguments uniqueName and subcategoryUniqueName), paged 24 at a time,
 * with pull-to-refresh and the bookmark toggle; a course opens its intro.
 */
class CategoryFragment : Fragment(R.layout.fragment_category) {

    /**
     * This is resolved again on each access, and requireActivity throws if the fragment is not
     * attached.
     */
    private val component get() = (requireActivity().application as BelvaliaApp).generatedComponent() as AppComponent

    val sessionManager: TokenStore get() = component.sessionManager.get() as TokenStore

    val analyticsTracker: AnalyticsTracker get() = component.analyticsManager.get() as AnalyticsTracker

    /**
     * This stays null until onViewCreated runs, so the calls below that use ?. do nothing before
     * then.
     */
    private var adapter: CourseListPagingAdapter? = null

    val args: CategoryFragmentArgs by navArgs()
    internal lateinit var binding: FragmentCategoryBinding

    // Built from the app's singletons, with this fragment's arguments as its saved state.
    val viewModel: CourseViewModel by viewModels {
        viewModelFactory {
            initializer {
                CourseViewModel(component.courseRepository.get() as LearningRepository,
                    component.lectureRepository.get() as CourseRepository, createSavedStateHandle())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            // The title is set once it is read (the category table, else the server); the view
            // scope drops it when the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { ToolbarTitleUpdater(this@with, this@CategoryFragment).updateTitle() }
            setNavigationOnClickListener { findNavController().navigateUp() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.refresh -> {
                        // This only reloads the paged data; the spinner follows through the
                        // load-state collector below.
                        adapter?.refresh()
                    }
                }
                true
            }
        }

        adapter = CourseListPagingAdapter(::openCourse, ::toggleBookmark)
        with(binding.recyclerView) {
            this.adapter = this@CategoryFragment.adapter!!
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // collectLatest drops the handling of an older state when a newer one arrives, and the
        // collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state drives the spinner.
            adapter!!.loadStateFlow.collectLatest { binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading }
        }
        with(binding.swipeRefresh) {
            setOnRefreshListener { adapter?.refresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch { CategoryViewModelCollector(this@CategoryFragment).collectViewModel() }
    }

    /**
     * This throws NullPointerException if it is read before onViewCreated has created the adapter.
     */
    val courseListPagingAdapter: CourseListPagingAdapter get() = adapter!!

    fun openCourse(course: CourseResponse) {
        analyticsTracker.sendCourseLocationEvent(course, "category")
        findNavController().navigate(WeldeLioAction(course.id, course.title, course.coverImageUrl, "", false))
    }

    /** Bookmarking needs a login; the row's state flips at once and the course API is called. */
    fun toggleBookmark(course: CourseResponse, position: Int, bookmarked: Boolean) {
        if (!sessionManager.isLoggedIn()) {
            findNavController().navigate(R.id.action_to_Login)
            return
        }
        // The stored state is the opposite of the one passed in. For example, bookmarked=true
        // stores false and then calls unbookmarkCourse.
        adapter?.bookmarkStates?.set(course.id, !bookmarked)
        // The row is drawn again at once, so its next tap sends the opposite.
        if (position >= 0) adapter?.notifyItemChanged(position)
        viewLifecycleOwner.lifecycleScope.launch {
            val api = (component.courseRepository.get() as LearningRepository).courseApi
            // A thrown exception becomes null and a non-2xx response gives isSuccessful false, so
            // both cases count as a failure.
            val ok = runCatching { if (bookmarked) api.unbookmarkCourse(course.id) else api.bookmarkCourse(course.id) }.getOrNull()?.isSuccessful == true
            if (!ok) {
                // This puts back the state the row had before the tap.
                adapter?.bookmarkStates?.set(course.id, bookmarked)
                if (position >= 0) adapter?.notifyItemChanged(position)
            }
        }
    }
}
