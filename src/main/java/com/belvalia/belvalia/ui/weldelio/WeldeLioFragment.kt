/*
 * Shows a course's detail page. A toolbar and a root layout whose progress tracks a collapse sit
 * over a RecyclerView. Its ConcatAdapter stacks six section adapters in a fixed order: header,
 * summary, description, outline, teacher, reviews. WeldeLioViewModel feeds everything through
 * LiveData and flows observed in onViewCreated. These set the toolbar texts and icons, the action
 * button and the progress bar, and they tell the sections to redraw. Three fields carry state
 * across lifecycle calls. shouldLoadMore pairs onCreate with onResume. savedMotionProgress carries
 * the collapse across view re-creation. openedCommentDetail guards the one-time jump to a comment.
 * Page changes go through open(), which redirects logged-out users to login when a page needs it.
 */
package com.belvalia.belvalia.ui.weldelio

import android.content.Intent
import android.os.Bundle
import app.core2.toSocialShareProps
import app.share.ShareDialogFragment
import share.ShareSource
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvalia.belvalia.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.launch
import app.analytics2.AnalyticsTracker
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentWeldeLioBinding
import app.weldelio.WeldeLioFragmentArgs
import app.weldelio.AnnouncementsAction
import app.weldelio.NavigateToQuestionBeforeBuy
import app.weldelio.NavigateToReviews
import app.weldelio.ReportAbuseAction
import app.weldelio.NavigateToWritingReview
import app.weldelio.CommentDetailAction
import app.weldelio.CourseFragment
import app.classroom.PlayerSettingsDialogFragment
import androidx.core.os.bundleOf
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import kotlinx.coroutines.flow.collectLatest

class WeldeLioFragment : Fragment() {

    private lateinit var binding: FragmentWeldeLioBinding

    /**
     * Lazily created by the factory overridden below, so the first access must come after the
     * fragment is attached.
     */
    val vm: WeldeLioViewModel by viewModels()

    /**
     * Kept for the fragment's whole life, while the RecyclerView is rebuilt with each view;
     * onDestroyView detaches it.
     */
    private val adapter = ConcatAdapter()

    // Skips the refresh on the first resume after creation.
    private var shouldLoadMore = true

    /**
     * Lives only in the fragment instance, not in saved state, so it survives a back-stack view
     * re-creation but not a recreated fragment.
     */
    private var savedMotionProgress = 0.0f

    // commentDetailId opens the comment's page once; back from it shows the course page.
    private var openedCommentDetail = false

    val args: WeldeLioFragmentArgs by navArgs()

    /**
     * Each section is built on first use in onViewCreated and then reused by every later view of
     * this fragment.
     */
    private val headerAdapter by lazy { CourseHeaderAdapter(this) }
    private val summaryAdapter by lazy { CourseSummaryAdapter(this) }
    private val outlineAdapter by lazy { CourseOutlineAdapter(this) }
    private val teacherAdapter by lazy { CourseTeacherAdapter(this) }
    private val descriptionAdapter by lazy { CourseDescriptionAdapter(this) }
    private val reviewAdapter by lazy { CourseReviewAdapter(this) }

    // The activity's singletons: this fragment has no component of its own.
    val analyticsManager: AnalyticsTracker get() = (requireActivity() as MainActivity).analyticsManager

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Trace: onCreate sets false, so the first onResume skips refreshReviews and sets true.
        // Every later resume, such as returning from the reviews page, refreshes.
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

        // Read while the view still exists and restored in onViewCreated. For example, a page half
        // collapsed at 0.5 reopens at 0.5 after a pushed page is popped.
        savedMotionProgress = binding.root.progress
    }

    override fun onDestroyView() {
        // Detaching lets the RecyclerView unregister from the long-lived ConcatAdapter, so the
        // adapter does not keep the destroyed view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume; a later registration for the same key replaces the earlier
        // one, so each key keeps a single listener.
        setFragmentResultListener("INTRO_REVIEWS_NEED_REFRESH") { _, _ ->
            vm.ensureHasReview()
        }
        // A course bought in the checkout: whether it is bought is read again.
        setFragmentResultListener("BOUGHT_COURSES_NEED_REFRESH") { _, _ ->
            vm.refreshPurchased()
        }

        if (shouldLoadMore) {
            vm.refreshReviews()
        }

        shouldLoadMore = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // courseId always follows the nav args, but the title only fills a gap, so a value
        // already held by the view model is not replaced.
        if (vm.courseId.value != args.courseId) vm.courseId.value = args.courseId
        // A null arg becomes an empty string, which the check below treats as "nothing to show".
        val title = args.title ?: ""
        // Null or empty counts as missing, so a title set earlier, for example before a view
        // re-creation, is kept over the nav arg.
        if (vm.title.value.isNullOrEmpty()) {
            vm.title.value = title
        }

        vm.cartAlreadyContainsAlert.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // The local copy makes the observers below capture this view's binding rather than
        // whatever the field holds later.
        val binding = binding
        vm.title.observe(viewLifecycleOwner) { text ->
            binding.toolbarTitle.text = text
        }
        vm.viewState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state == null
        }

        val recyclerView = binding.recyclerView

        // addAdapter returns false for an adapter already added, so on a second view creation
        // these calls leave the same six sections in the same order.
        adapter.apply {
            this.addAdapter(headerAdapter)
            this.addAdapter(summaryAdapter)
            this.addAdapter(descriptionAdapter)
            this.addAdapter(outlineAdapter)
            this.addAdapter(teacherAdapter)
            this.addAdapter(reviewAdapter)
        }

        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // buttons
        binding.navigationIcon.setOnClickListener { findNavController().popBackStack() }
        binding.menuIcon.setOnClickListener {
            // A false result from toggleBookmark sends the user to login instead of changing the
            // icon here; the icon follows isBookmarked below.
            if (!vm.toggleBookmark()) navigateToLogin()
        }
        // Bought: the classroom; otherwise the checkout (the view model decides).
        binding.btnAction.setOnClickListener {
            // A null from buyAction means nothing to open; otherwise the destination also requires
            // a login.
            vm.buyAction()?.let { open(it, needsLogin = true) }
        }
        vm.isPurchased.observe(viewLifecycleOwner) { bought ->
            binding.btnAction.text = getString(if (bought) R.string.weldelio_go_to_classroom else R.string.weldelio_buy)
        }
        vm.isBookmarked.observe(viewLifecycleOwner) { bookmarked ->
            binding.menuIcon.isSelected = bookmarked
            binding.menuIcon.contentDescription = getString(if (bookmarked) R.string.weldelio_unbookmark else R.string.weldelio_bookmark)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view is destroyed, not only while started, and each new course value
            // redraws every section.
            vm.course.collect { refresh() }
        }
        vm.plans.observe(viewLifecycleOwner) { summaryAdapter.notifyDataSetChanged() }
        // The preview pauses while the page is stopped.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) vm.playerController.player.pause()
        })
        vm.ratings.observe(viewLifecycleOwner) { reviewAdapter.notifyDataSetChanged() }

        binding.shareIcon.setOnClickListener {
            showShareDialog()
        }

        // Opened for a comment (a reply's notification): its page opens over the course page once,
        // for a logged-in user.
        val commentDetailId = args.commentDetailId
        // All four conditions must hold: the view is not being restored, there is a comment id,
        // this instance has not opened it yet, and a session token exists. Coming back from the
        // comment page recreates the view with a null savedInstanceState, but openedCommentDetail
        // is already true, so the page is not opened again.
        if (savedInstanceState == null && !commentDetailId.isNullOrEmpty() && !openedCommentDetail
            && vm.courseRepository.sessionManager.hasToken()) {
            openedCommentDetail = true
            findNavController().navigate(CommentDetailAction(args.courseId, commentDetailId, null, false))
        }

        // Set before the collapsingProgress observer below, which overwrites it whenever that
        // LiveData delivers a value.
        binding.root.progress = savedMotionProgress

        viewLifecycleOwner.lifecycleScope.launch {
            vm.cancelFullScreenVideoDialog
                .collect {
                    dismissFullScreenVideoDialog(this@WeldeLioFragment)
                }
        }

        vm.collapsingProgress.observe(viewLifecycleOwner) { progress ->
            binding.root.progress = progress
        }

        // A second observer on isPurchased: besides the button text above, a purchase change
        // redraws every section.
        vm.isPurchased.observe(viewLifecycleOwner) {
            refresh()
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

        viewLifecycleOwner.lifecycleScope.launch {
            vm.teacherPage
                .collectLatest {
                    // Shows the teacher's name as a toast for each emission.
                    toast(it.name)
                }
        }

        vm.toastMessage.observe(viewLifecycleOwner) { message ->
            toast(message)
        }

        vm.navigateUp.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // The empty observer keeps courseLoader active for the view's lifetime; its values are not
        // used here.
        vm.courseLoader.observe(viewLifecycleOwner, Observer { })
    }

    /**
     * Share: the share dialog over the loaded course (its link comes from the server when an
     * action is chosen). Taps within 500 ms of the last are ignored.
     */
    fun showShareDialog() {
        // With no loaded course there is neither a dialog nor a share log.
        val course = vm.course.value ?: return
        val shareDialogFragment = ShareDialogFragment()
        shareDialogFragment.arguments = Bundle().apply {
            putParcelable("KEY_SOCIAL_SHARE_PROPS", course.toSocialShareProps(requireContext(), ShareSource.COURSE_DETAIL))
        }
        shareDialogFragment.pendingShare = ShareSource.COURSE_DETAIL
        val currentTimeMillis = System.currentTimeMillis()
        // lastShowTime is shared by every instance and updated on each tap, shown or not. Taps at
        // 1000, 1300 and 1700 ms show only the first: the gaps are 300 and 400 ms. The share is
        // still logged for the ignored taps.
        val elapsed = currentTimeMillis - ShareDialogFragment.lastShowTime
        ShareDialogFragment.lastShowTime = currentTimeMillis
        if (elapsed > 500L) {
            shareDialogFragment.show(parentFragmentManager, "SocialShareDialog")
        }
        analyticsManager.logShare(course, "shareIcon", "courseDetail")
    }

    // A ConcatAdapter follows its sections' notifications, so each section is told.
    fun refresh() = adapter.adapters.forEach { it.notifyDataSetChanged() }

    fun toast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Opens a page of the course (reviews, announcements, questions); login first where needed. */
    fun open(directions: androidx.navigation.NavDirections, needsLogin: Boolean = false) {
        // needsLogin plus a missing token redirects to login; otherwise the directions are
        // navigated to as given.
        if (needsLogin && !vm.courseRepository.sessionManager.hasToken()) navigateToLogin() else findNavController().navigate(directions)
    }

    /**
     * A purchase state that is still null counts as not bought.
     */
    fun openReviews(write: Boolean) = open(NavigateToReviews(args.courseId, write, vm.isPurchased.value == true))
    fun openAnnouncements() = open(AnnouncementsAction(args.courseId, vm.isPurchased.value == true))
    fun openQuestions() = open(NavigateToQuestionBeforeBuy(args.courseId))
    fun reportReview(reviewId: String) = open(ReportAbuseAction(reviewId), needsLogin = true)
    fun writeReview() = open(NavigateToWritingReview(args.courseId, false), needsLogin = true)

    // Not logged in: from the course intro destination, the global action to the login sheet
    // (action_to_Login), as the page's helpers do.
    fun navigateToLogin() {
        val navController = findNavController()
        // Only the course page itself can take the login action; from anywhere else, such as a
        // dialog over it, a toast is shown instead.
        if (navController.currentDestination?.id == R.id.weldeLioFragment) {
            navController.navigate(R.id.action_to_Login)
        } else {
            toast(getString(R.string.weldelio_login_required))
        }
    }

    /** The preview in fullscreen, in the dialog that dismissFullScreenVideoDialog closes. */
    fun showFullscreenVideo() = CourseFragment().show(childFragmentManager, "key.fragment.fullscreen_video_dialog")

    /** A preview setting's choices in the player settings dialog. */
    fun showPlayerSettings(props: PlayerSettingProps) {
        val dialog = PlayerSettingsDialogFragment()
        dialog.arguments = bundleOf(PlayerSettingsDialogFragment.KEY_PLAYER_SETTING_PROPS to props)
        // The tag is the dialog class's simple name.
        dialog.show(childFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
    }

    fun dismissFullScreenVideoDialog(fragment: WeldeLioFragment) {
        // as? yields null when no fragment has the tag or it is not a DialogFragment, and then
        // nothing is dismissed.
        val dialogFragment = fragment.childFragmentManager.findFragmentByTag("key.fragment.fullscreen_video_dialog") as? DialogFragment
        dialogFragment?.dismiss()
    }

    companion object {

        val SPECIAL_COURSE_IDS = listOf("6434dbde14726b47b85a7ae4", "6410c7545400246ea300c51e")
    }

}
