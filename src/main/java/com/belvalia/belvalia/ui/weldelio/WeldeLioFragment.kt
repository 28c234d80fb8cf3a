package com.belvalia.belvalia.ui.weldelio

import H1.a_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.v_2
import com.belvalia.belvalia.R
import app.analytics2.AnalyticsTracker as AnalyticsManager
import com.belvalia.belvalia.auth.AuthManager
import com.belvalia.belvalia.databinding.FragmentWeldeLioBinding
import com.belvalia.belvalia.tracking.LegacyAnalyticsManager
import com.belvalia.belvalia.ui.main.RecentlyOpenedViewModel
import com.belvalia.belvalia.util.ResourceProvider
import com.belvalia.belvalia.util.collectWithLifecycle
import com.belvalia.belvalia.util.ui.SpaceAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class WeldeLioFragment : Fragment() {

    private lateinit var binding: FragmentWeldeLioBinding

    private val vm: WeldeLioViewModel by viewModels()
    private val recentlyOpenedViewModel: RecentlyOpenedViewModel by activityViewModels()
    private val relatedCoursesViewModel: RelatedCoursesViewModel by viewModels()

    private val adapter = ConcatAdapter()

    // Skips the refresh on the first resume after creation.
    private var shouldLoadMore = true

    private var savedMotionProgress = 0.0f

    private val args: WeldeLioFragmentArgs by navArgs()

    private val headerAdapter by lazy { CourseHeaderAdapter(this) }
    private val summaryAdapter by lazy { CourseSummaryAdapter(this) }
    private val noticeAdapter by lazy { CourseNoticeAdapter() }
    private val featureAdapter by lazy { CourseFeatureAdapter(this) }
    private val outlineAdapter by lazy { CourseOutlineAdapter(this) }
    private val teacherAdapter by lazy { CourseTeacherAdapter() }
    private val refundAdapter by lazy { CourseRefundAdapter() }
    private val faqAdapter by lazy { CourseFaqAdapter() }
    private val descriptionAdapter by lazy { CourseDescriptionAdapter(this) }
    private val recommendAdapter by lazy { CourseRecommendAdapter(this) }
    private val spaceAdapter by lazy { SpaceAdapter() }
    private val reviewAdapter by lazy { CourseReviewAdapter(this) }
    private val examAdapter by lazy { CourseExamAdapter(this) }
    private val relatedAdapter by lazy { RelatedCourseAdapter(this) }

    @Inject
    lateinit var resProvider: ResourceProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var legacyAnalyticsManager: LegacyAnalyticsManager

    @Inject
    lateinit var authManager: AuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation, including recreation after a configuration change, so each
        // instance's first onResume skips the reviews refresh.
        shouldLoadMore = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeldeLioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Kept in a field so the collapse position survives the view being destroyed and rebuilt.
        savedMotionProgress = binding.root.progress
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume; registering again under the same key replaces the earlier
        // listener.
        setFragmentResultListener("INTRO_REVIEWS_NEED_REFRESH") { _, _ ->
            vm.ensureHasReview()
        }

        if (shouldLoadMore) {
            vm.reviews.refresh()
        }

        // From here on, every later resume refreshes the reviews.
        shouldLoadMore = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // courseId always follows the nav args, but title, tags and cover only fill gaps, so
        // values already held by the view model are not replaced.
        vm.courseId.value = args.courseId
        // Null args become empty strings, which the checks below treat as "nothing to show".
        val title = args.title ?: ""
        val tags = args.tags ?: ""
        val originalCover = args.originalCover
        if (vm.title.value.isNullOrEmpty()) {
            vm.title.value = title
        }
        if (vm.tags.value.isNullOrEmpty()) {
            vm.tags.value = tags
        }
        // The cover arg is only a placeholder until the course itself has loaded.
        if (vm.course.value == null && !originalCover.isNullOrEmpty()) {
            vm.cover.value = originalCover
        }

        vm.cartAlreadyContainsAlert.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // Observers capture this view's binding instead of reading the field later, when it may
        // point to a newer view.
        val binding = binding
        vm.title.observe(viewLifecycleOwner) { text ->
            binding.titleText.text = text
        }
        vm.tags.observe(viewLifecycleOwner) { text ->
            binding.tagText.text = text
        }
        vm.viewState.observe(viewLifecycleOwner) { state ->
            binding.loadingLayout.isVisible = state == null
        }

        val recyclerView = binding.recyclerView

        // Adapter order is the top-to-bottom order of the sections on screen.
        adapter.apply {
            this.addAdapter(headerAdapter)
            this.addAdapter(summaryAdapter)
            this.addAdapter(descriptionAdapter)
            this.addAdapter(outlineAdapter)
            this.addAdapter(examAdapter)
            this.addAdapter(teacherAdapter)
            this.addAdapter(reviewAdapter)
            this.addAdapter(featureAdapter)
            this.addAdapter(noticeAdapter)
            this.addAdapter(refundAdapter)
            this.addAdapter(faqAdapter)
            this.addAdapter(relatedAdapter)
            this.addAdapter(recommendAdapter)
            this.addAdapter(spaceAdapter)
        }

        recyclerView.addItemDecoration(
            v_2(recyclerView.context).apply {
                a = a_2.b(requireContext(), R.drawable.border_divider_1dp_grey900_8)!!
            }
        )
        recyclerView.adapter = adapter

        // buttons
        binding.navigationIcon.setOnClickListener { findNavController().popBackStack() }
        binding.menuIcon.setOnClickListener {
            findNavController().navigate(WeldeLioFragmentDirections.actionWeldeLioFragmentToMenu(args.courseId))
        }

        binding.shareIcon.setOnClickListener {
            vm.shareCourse(this)
        }

        // Restored after the list is set up; a later collapsingProgress emission overwrites it.
        binding.root.progress = savedMotionProgress

        // Logged only once a course has loaded, and only while at least RESUMED.
        vm.course.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) { course ->
            if (course != null) {
                analyticsManager.courseViewEvent(args.courseId)
            }
        }

        viewLifecycleOwner.lifecycleScope.b {
            vm.cancelFullScreenVideoDialog
                .collect {
                    dismissFullScreenVideoDialog(this@WeldeLioFragment)
                }
        }

        vm.collapsingProgress.observe(viewLifecycleOwner) { progress ->
            binding.root.progress = progress
        }

        vm.isPurchased.observe(viewLifecycleOwner) {
            // Purchase state can change any section, so the whole concatenated list is redrawn.
            adapter.notifyDataSetChanged()
        }

        vm.reviews.observe(viewLifecycleOwner) {
            reviewAdapter.notifyDataSetChanged()
        }

        vm.menuVisible.observe(viewLifecycleOwner) { visible ->
            binding.menuIcon.isVisible = visible
        }

        vm.shareVisible.observe(viewLifecycleOwner) { visible ->
            binding.shareIcon.isVisible = visible
        }

        viewLifecycleOwner.lifecycleScope.b {
            vm.teacherPage
                .collectLatest {
                    findNavController().navigate(
                        WeldeLioFragmentDirections.actionWeldeLioFragmentToTeacherFragment(it.mUserId)
                    )
                }
        }

        vm.toastMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        vm.navigateUp.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // An empty observer keeps courseLoader active, so its work runs for as long as the view
        // lives.
        vm.courseLoader.observe(viewLifecycleOwner, Observer { })
    }

    fun dismissFullScreenVideoDialog(fragment: WeldeLioFragment) {
        // Nothing happens if no fragment has this tag or it is not a DialogFragment.
        val dialogFragment = fragment.childFragmentManager.findFragmentByTag("key.fragment.fullscreen_video_dialog") as? DialogFragment
        dialogFragment?.dismiss()
    }

    companion object {

        val SPECIAL_COURSE_IDS = listOf("6434dbde14726b47b85a7ae4", "643a6b8ea8f3ca48ddbc3b4b")
    }

}
