package com.belvalia.belvalia.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.AnalyticsTracker
import app.auth.TokenStore
import app.course.CategoryFragmentArgs
import app.course.CourseViewModel
import app.course.ForwardingObserver
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentCategoryBinding
import app.course2.CourseAdapter
import dagger.hilt.android.AndroidEntryPoint
import dispatch.CategoryClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loading.LoadingAdapter
import widget.onReduceVerticalOverScroll

@AndroidEntryPoint
class CategoryFragment : Fragment(R.layout.fragment_category) {

    @Inject
    lateinit var sessionManager: TokenStore

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Null until the view is built; the ?. calls do nothing while it is null.
     */
    private var adapter: CourseAdapter? = null

    @Inject
    lateinit var loadingAdapter: LoadingAdapter

    private val sharedViewModel: CategoryFragmentArgs by navArgs()
    private lateinit var binding: FragmentCategoryBinding

    private val viewModel: CourseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            // Plain launch on the view scope keeps the title in sync until the view is destroyed,
            // not just while started.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.categoryTitle.collect { title = it } }
            setNavigationOnClickListener { findNavController().navigateUp() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.search -> {
                        // Search and filter both need a login; otherwise the user is sent to the
                        // login screen instead.
                        if (sessionManager.isLogin()) {
                            // The search destination takes the category id as a String, so it is
                            // converted here.
                            findNavController().navigate(CategoryFragmentDirections.fromCategoryToCourseSearch(sharedViewModel.categoryId.toString(), sharedViewModel.isBought))
                        } else {
                            findNavController().navigate(CategoryFragmentDirections.fromCategoryToLogin())
                        }
                    }
                    R.id.refresh -> {
                        adapter?.refresh()
                    }
                    R.id.filter -> {
                        if (sessionManager.isLogin()) {
                            findNavController().navigate(CategoryFragmentDirections.fromCategoryToCourseFilter(sharedViewModel.categoryId))
                        } else {
                            findNavController().navigate(CategoryFragmentDirections.fromCategoryToLogin())
                        }
                    }
                }
                // Always reports the click handled, even for ids not matched above.
                true
            }
        }

        adapter = CourseAdapter(
            clickListener = CategoryClickListener(this),
            sessionManager = sessionManager,
        )
        with(binding.recyclerView) {
            // The !! cannot fail because the adapter was assigned just above. Change animations
            // are off so rebinding an item does not flash.
            this.adapter = this@CategoryFragment.adapter!!.withLoadStateFooter(loadingAdapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.courseList(sharedViewModel.categoryId, sharedViewModel.isBought) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the refresh state drives the spinner; append loading is left to the footer
            // adapter.
            adapter!!.loadStateFlow.collectLatest { binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading }
        }
        with(binding.swipeRefresh) {
            setOnRefreshListener { adapter?.refresh() }
            onReduceVerticalOverScroll()
        }
        viewModel.courses.observe(viewLifecycleOwner, ForwardingObserver(0, { adapter?.submitData(viewLifecycleOwner.lifecycle, it) }, false))
        // Each new emission also scrolls back to the top, so a reloaded list starts at the first
        // item.
        viewModel.courses.observe(viewLifecycleOwner) { binding.recyclerView.scrollToPosition(0) }
    }
}
