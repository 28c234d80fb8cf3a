/*
 * Hosts the classroom screen: a course video player shown in either a windowed or a fullscreen
 * layout, with notes, player settings, a progress card and navigation to assets, reviews and
 * certificates, all backed by ClassroomViewModel. onCreate starts and binds the player service and
 * seeds the view model from the navigation args. onCreateView and onViewCreated wire the binding,
 * click listeners, observers and flow collectors, mostly to the view lifecycle. onDestroy clears
 * the service's callback, unbinds it, stops it unless the activity is only changing configuration,
 * and queues learning metrics. The fullscreen LiveData kept in the view model selects the layout
 * on phones, while on tablets a rotation reshapes the windowed layout with ConstraintSets.
 */
package com.belvalia.belvalia.ui.classroom

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import callbacks.ResumeCallback
import app.classroom.ClassroomFragmentArgs
import app.classroom.ClassroomViewModel
import classroom.CreateNoteJob
import classroom.DownloadStateCollector
import classroom.ForbiddenStateCollector
import classroom.FragmentCallback
import classroom.LoadClassroomJob
import classroom.NoteCreatedCallback
import app.classroom.EditNoteDialogFragment
import app.classroom.ProgressUpdateCoroutine
import classroom.NotesStateCollector
import classroom.ObserverFactory
import classroom.PlaybackUiCollector
import classroom.PreviewMaskClickListener
import classroom.RefreshOnResumeJob
import classroom.ReloadOnResumeJob
import classroom.ScaffoldContent
import classroom.TimeBarScrubListener
import classroom.UpdateOnResumeJob
import classroom.VoteConfigCollector
import classroom.WindowStateHandler
import com.google.android.material.appbar.MaterialToolbar
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody.Companion.toJson
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.belvalia.belvalia.data.classroom.NoteProps
import com.belvalia.belvalia.databinding.FragmentClassroomBinding
import com.belvalia.belvalia.util.LearningMetricsWorker
import com.belvalia.belvalia.util.PlayerService
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem
import com.belvalia.belvalia.data.classroom.MyAssetsBundle
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import app.classroom.ActionToReviews
import app.classroom.InClassroomProgressWithoutAssignment
import app.classroom.NotAcquired
import app.classroom.NotRated
import app.classroom.PlayerSettingsDialogFragment
import app.classroom.ProgressState
import app.classroom.ToAssetsAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import course2.Chapter
import course2.Lecture
import course2.ModuleItemType
import intercom.IntercomManager
import connection.ClassroomServiceConnection
import app.classroom.player.PlayerController
import dagger.hilt.android.AndroidEntryPoint
import flows.collectWithLifecycle
import haptics.markedVibrationEffect
import helper.PlayerHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menus.ClassroomPopupMenu
import app.db.entity.NoteEntity
import observers.LiveDataObserver
import playback.Playable
import app.video.VideoSettingsOwner
import player.ClassroomAction
import app.classroom.player.ClassroomClickListener
import player.ClassroomLifecycleObserver
import player.Clickable
import app.classroom.player.FullscreenObserver
import player.ObserverAdapter
import player.PlayerLifecycleObserver
import playerview.handleSettingsItem
import playerview.setupWithViewModel
import app.repository.SearchHistoryStore
import player.PlayerBinder
import app.navigation3.UrlOpener
import systemui.setToLightStatusBar
import toolbar.MenuItemClickHandler

/**
 * Implements Clickable, Playable and AutoRotateHost, and passes itself to most of the listener,
 * observer and callback objects it creates below.
 */
@AndroidEntryPoint
class ClassroomFragment : Fragment(), Clickable, Playable, app.classroom.player.AutoRotateHost {
    // Hilt's factory of the activity builds it (SwitchingProvider 7), kept in this fragment's store.
    val viewModel: ClassroomViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Navigation arguments: onCreate reads courseId, title and previewUrl from them, and the
     * course id also goes straight to loadClassroom.
     */
    val args by navArgs<ClassroomFragmentArgs>()

    /**
     * Built on first access. Being private and read only in the phone branch of onViewCreated, it
     * is never built on tablets.
     */
    private val lifecycleObserver: PlayerLifecycleObserver by lazy(ObserverFactory(this, 0))

    /**
     * Public and nullable. onDestroy clears the service's playbackCallback through it before
     * unbinding and then sets it back to null, so every use must allow null.
     */
    var serviceBinder: PlayerBinder? = null
    /**
     * The same connection instance is passed to bindService in onCreate and to unbindService in
     * onDestroy. Android matches the unbind by this object, so it must stay the same instance for
     * the fragment's whole life.
     */
    private val playerServiceConnection = ClassroomServiceConnection(1, this)

    /**
     * One listener instance is added to the time bar of both player views in setupPlayerView.
     */
    private val timeBarListener = TimeBarScrubListener(this)

    /**
     * Assigned in onCreateView. The toolbar and player-view getters, setFullscreen and
     * updateLayoutForOrientation read it, so calling them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentClassroomBinding

    @Inject
    lateinit var popupMenu: ClassroomPopupMenu

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var webViewController: UrlOpener

    @Inject
    lateinit var sharedPreferenceRepository: SearchHistoryStore

    @Inject
    lateinit var playerController: PlayerController

    @Inject
    lateinit var playerHelper: PlayerHelper

    lateinit var intercom: IntercomManager

    /**
     * Runs before onCreate, so every field assigned here is ready for onCreate and the view
     * callbacks. The assignments come after super.onAttach and replace whatever values the fields
     * held at that point. The popup menu is constructed directly instead of being taken from the
     * component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The singletons come from the app component, as the other screens take them.
        val component = (requireActivity().application as BelvaliaApp).generatedComponent() as AppComponent
        analyticsManager = component.analyticsManager.get() as AnalyticsTracker
        webViewController = component.appConfig.get() as UrlOpener
        sharedPreferenceRepository = component.userPreferences.get() as SearchHistoryStore
        popupMenu = ClassroomPopupMenu()
        intercom = component.apiService.get() as IntercomManager
    }

    /**
     * The toolbar belongs only to the windowed layout. onViewCreated sets its navigation listener
     * and inflates its menu.
     */
    fun getToolbar(): MaterialToolbar = binding.layoutClassroomWindowed.toolbar

    /**
     * Each layout holds its own BelvaliaPlayerView. setFullscreen decides which one is visible and
     * which one the player controller is attached to, while updateMarkedState updates both.
     */
    fun getWindowedPlayerView(): BelvaliaPlayerView = binding.layoutClassroomWindowed.playerViewContainer

    fun getFullscreenPlayerView(): BelvaliaPlayerView =
        binding.layoutClassroomFullscreen.playerViewContainer

    /**
     * The flag lives in the view model, so it outlives a recreated view. Phones set it from the
     * orientation, tablets force it to false, and updateOrientation flips it after a swipe.
     */
    fun getFullscreenLiveData(): MutableLiveData<Boolean> {
        return viewModel.fullscreen
    }

    /**
     * Returns false when the fragment has no context, so a detached fragment is treated as a
     * phone.
     */
    fun isTablet() =
        context?.resources?.getBoolean(R.bool.use_multi_pane_layout) == true

    override fun actionCallback(): (String, Bundle) -> Unit = FragmentCallback(this, 2)

    override fun previewMaskCallback(): (String, Bundle) -> Unit = FragmentCallback(this, 0)

    override fun countdownPlayCallback(): (String, Bundle) -> Unit = FragmentCallback(this, 3)

    override fun countdownCloseCallback(): (String, Bundle) -> Unit = FragmentCallback(this, 1)

    /**
     * The view model is the settings source for both player views. showMainSettings and
     * showSettingChoices read the current selections and the available lists from it.
     */
    override fun getDataSource(): VideoSettingsOwner = viewModel

    override fun onSettingsItemClick(
        view: BelvaliaPlayerView,
        item: PlayerSettingsItem,
        dataSource: VideoSettingsOwner
    ) {
        // Reached from the choice lambdas built in showSettingChoices, each of which wraps the
        // picked value in the matching PlayerSettingsItem type.
        handleSettingsItem(this, view, item, dataSource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentClassroomBinding.inflate(inflater, container, false)
        // Data-binding expressions follow the view's lifecycle, so LiveData bound in the layout
        // stops updating when the view is destroyed, even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The controller receives the view lifecycle owner. That owner is replaced each time the
        // view is recreated, while the view model and its controller stay.
        viewModel.playerController.observeLifecycle(viewLifecycleOwner)

        viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 10), 5))
        // Posted with an empty bundle each time the view is created. The Fragment extension sends
        // it through parentFragmentManager. A listener registered there for this key receives it,
        // and if none is registered yet, the result is held until one is.
        setFragmentResult("BOUGHT_COURSES_NEED_REFRESH", bundleOf())

        return binding.root
    }

    /**
     * Runs once per fragment instance, before onCreateView. The service is started as well as
     * bound, so unbinding alone does not end it; onDestroy stops it explicitly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start player service
        context?.let { ctx ->
            val intent = Intent(ctx, PlayerService::class.java)
            // From API 26 a plain background service start is not allowed, so
            // startForegroundService is used there. The service must then call startForeground
            // shortly after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent)
            } else {
                ctx.startService(intent)
            }
        }

        // Bind player service
        context?.let { ctx ->
            Intent(ctx, PlayerService::class.java).apply {
                // Only the bind intent carries this extra; the start intent above has none.
                putExtra("from", "classroom")
            }.also { intent ->
                ctx.bindService(
                    intent,
                    playerServiceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }

        // Hand the passed args to the view model unless it already has a course
        val courseId = args.courseId
        val subjectId = args.title
        val webLink = args.previewUrl
        val courseIdLiveData = viewModel.courseId
        // Fill the view model from the navigation args only while it has no course id. A view
        // model kept across recreation keeps its current course. A missing title and preview URL
        // are stored as empty strings, never null.
        if (courseIdLiveData.value.isNullOrEmpty()) {
            courseIdLiveData.value = courseId
            viewModel.title.value = subjectId ?: ""
            viewModel.previewUrl.value = webLink ?: ""
        }
        // The injected controller is replaced by the view model's, so the fragment and the view
        // model share one player. The load below runs only while courseState is null, so a
        // recreated fragment attached to a kept view model does not load the course again.
        playerController = viewModel.playerController
        // The course opens from the start: the view model loads it and restores the last viewed item.
        if (viewModel.courseState.value == null) viewModel.loadClassroom(courseId)
    }

    /**
     * Called only when the activity handles the configuration change itself. Otherwise the
     * activity is recreated and onViewCreated runs the same two steps from
     * resources.configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(this, newConfig.orientation)
        // True for any orientation other than portrait, including undefined.
        viewModel.updateVideoScale(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Each resume launches three independent jobs on the IO dispatcher, with no order among them.
     * They run in the view model's scope, so pausing or destroying the fragment does not cancel
     * them; only clearing the view model does.
     */
    override fun onResume() {
        val classroomViewModel = viewModel
        classroomViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RefreshOnResumeJob(classroomViewModel, ResumeCallback(13))
        )
        classroomViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ReloadOnResumeJob(classroomViewModel, ResumeCallback(13))
        )
        classroomViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = UpdateOnResumeJob(classroomViewModel, ResumeCallback(13))
        )
        super.onResume()
    }

    /**
     * The order matters. The service's callback is cleared and the binding dropped first, the
     * service is stopped only when the activity is really going away, and metrics are queued last.
     */
    override fun onDestroy() {
        val ctx = context
        if (ctx != null) {
            // Detach this fragment's player from the service before unbinding. The service was
            // also started with startService, so it can outlive the binding and must not hold the
            // player of a destroyed fragment.
            val service = serviceBinder?.service
            service?.playbackCallback = null
            ctx.unbindService(playerServiceConnection)
            serviceBinder = null
        }
        val hostActivity = activity
        // Skipped during a configuration change such as a rotation, so the service keeps running
        // for the recreated fragment. When the activity is already gone, the service is stopped.
        if (hostActivity == null || !hostActivity.isChangingConfigurations) {
            context?.let { it.stopService(Intent(it, PlayerService::class.java)) }
        }
        super.onDestroy()
        val currentActivity = activity
        if (currentActivity == null || !currentActivity.isChangingConfigurations) {
            // Quit metrics are sent only when the screen is really left, not on a rotation.
            // Handing them to WorkManager lets the upload run after this fragment is gone. An
            // empty list or a missing context queues nothing.
            val bodies = viewModel.buildMetricsBodies(
                LearningMetricsType.PROGRESS,
                LearningMetricsEndReason.QUIT,
                null
            )
            if (bodies.isNotEmpty()) {
                context?.let { workContext ->
                    val bodiesJson = bodies.toJson()
                    // The bodies travel as a single JSON string, with the resend flag set to
                    // false. WorkManager input Data is limited to 10240 bytes once serialized, and
                    // a larger payload makes building the Data throw.
                    val data = workDataOf(
                        "METRICS_WORKER_DATA" to bodiesJson,
                        "METRICS_NEED_RESEND" to false
                    )
                    val request = OneTimeWorkRequestBuilder<LearningMetricsWorker>()
                        .setInputData(data)
                        .build()
                    WorkManager.getInstance(workContext).enqueue(request)
                }
            }
        }
    }

    /**
     * Runs each time a view is created. Most observers and collectors here are bound to
     * viewLifecycleOwner and end with the view. The observer added to the fragment's own lifecycle
     * just below does not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(ClassroomLifecycleObserver(1))

        // On phones this sets the fullscreen LiveData before its observer is registered below.
        // LiveData delivers its latest value to an observer once that observer becomes active, so
        // the observer still sees it.
        updateLayoutForOrientation(
            this,
            resources.configuration.orientation
        )

        getToolbar().setNavigationOnClickListener(ClassroomClickListener(this, 0))

        // Phones switch between the two layouts, with landscape meaning fullscreen. Tablets keep
        // the windowed layout: the flag is forced to false, and a rotation reshapes the
        // constraints instead.
        when (isTablet()) {
            false -> {
                viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                // The player goes fullscreen when the device is turned to landscape.
                viewLifecycleOwner.lifecycle.addObserver(app.classroom.player.AutoRotateListener(this, this, requireContext()))
                getFullscreenLiveData().observe(viewLifecycleOwner, FullscreenObserver(this, this, 1))
            }
            true -> {
                getFullscreenLiveData().observe(viewLifecycleOwner, FullscreenObserver(this, this, 0))
                getFullscreenLiveData().value = false
            }
        }

        // The size is stored in pixels on the view model. From API 30 it is the window's current
        // bounds. Before that it comes from the default display's metrics, which may leave out the
        // space of system decorations.
        with(requireActivity()) {
            @Suppress("DEPRECATION")
            val metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(this.windowManager.currentWindowMetrics) {
                    Size(bounds.width(), bounds.height())
                }
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
            }
            viewModel.screenWidth = metrics.width
            viewModel.screenHeight = metrics.height
            // The view model starts from the current orientation. Later rotations update it in
            // onConfigurationChanged.
            viewModel.updateVideoScale(resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT)
        }

        // Both player views are set up now, even the hidden one. Switching layouts later then
        // needs only visibility changes and attaching the controller.
        setupPlayerView(binding.layoutClassroomWindowed.playerViewContainer)
        setupPlayerView(binding.layoutClassroomFullscreen.playerViewContainer)

        // Each listener instance is set on both the windowed and the fullscreen copy of its
        // control, so both layouts react the same way.
        val actionClickListener = ClassroomClickListener(this, 2)
        binding.layoutClassroomWindowed.btnAction.setOnClickListener(actionClickListener)
        binding.layoutClassroomFullscreen.btnAction.setOnClickListener(actionClickListener)
        val titleClickListener = ClassroomClickListener(this, 3)
        binding.layoutClassroomWindowed.tvActionTitle.setOnClickListener(titleClickListener)
        binding.layoutClassroomFullscreen.tvActionTitle.setOnClickListener(titleClickListener)
        val previewMaskClickListener = PreviewMaskClickListener(0)
        binding.layoutClassroomWindowed.ivVideoPreviewMask.setOnClickListener(previewMaskClickListener)
        binding.layoutClassroomFullscreen.ivVideoPreviewMask.setOnClickListener(previewMaskClickListener)
        val countdownPlayListener = ClassroomClickListener(this, 4)
        binding.layoutClassroomWindowed.countdownContainer.playButton.setOnClickListener(countdownPlayListener)
        binding.layoutClassroomFullscreen.countdownContainer.playButton.setOnClickListener(countdownPlayListener)
        val countdownCloseListener = ClassroomClickListener(this, 5)
        binding.layoutClassroomWindowed.countdownContainer.closeButton.setOnClickListener(countdownCloseListener)
        binding.layoutClassroomFullscreen.countdownContainer.closeButton.setOnClickListener(countdownCloseListener)
        // Only the windowed layout has this Compose content. On tablets,
        // updateLayoutForOrientation positions the same composeView.
        binding.layoutClassroomWindowed.composeView.setContent { ScaffoldContent(this, 1) }

        // Observe note callbacks
        setFragmentResultListener("KEY_NOTE_PLAYING", FragmentCallback(this, 4))
        // These listeners use parentFragmentManager, as setFragmentResult in onCreateView does.
        // showNote shows the note dialog on that same manager, whereas showPlayerSettings uses
        // childFragmentManager.
        setFragmentResultListener("KEY_DELETE_NOTE_ID", FragmentCallback(this, 5))
        setFragmentResultListener("KEY_EDIT_NOTE", FragmentCallback(this, 6))

        // playingStateFlow is converted to LiveData twice, here and at the end of this method.
        // Each conversion is its own observable with its own handler.
        viewModel.playerController.playingStateFlow.asLiveData().observe(
            viewLifecycleOwner,
            LiveDataObserver(2, WindowStateHandler(0, this))
        )

        // Popup menu
        popupMenu.menuAdapter.onItemClick = ClassroomAction(this, 11)

        // Setup toolbar menu
        getToolbar().inflateMenu(R.menu.menu_classroom)
        getToolbar().setOnMenuItemClickListener(MenuItemClickHandler(3, this))

        // The LiveData of downloaded lecture keys is turned into a Flow so it can be collected
        // like the others, and only while the view is at least STARTED.
        collectWithLifecycle(
            viewModel.downloadedLectureKeys.asFlow(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            DownloadStateCollector(this)
        )
        viewModel.snackbarMessage.asLiveData().observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 2), 5))
        viewModel.seekRequest.asLiveData().observe(viewLifecycleOwner, LiveDataObserver(1, this))
        viewModel.currentChapter.observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 3), 5))
        viewModel.currentMediaWrapper.asLiveData().observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 4), 5))
        collectWithLifecycle(
            viewModel.noteTimes,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            NotesStateCollector(this)
        )
        // The autoplay countdown's progress bar follows the countdown.
        collectWithLifecycle(
            viewModel.autoplayCountdownProgress,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            ProgressUpdateCoroutine(this)::invoke
        )
        collectWithLifecycle(
            viewModel.progressState,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            VoteConfigCollector(this)
        )
        // The forbidden state and, below, the next-item prompt are collected only while RESUMED.
        // They stop as soon as the screen pauses, unlike the STARTED collectors above.
        collectWithLifecycle(
            viewModel.forbiddenState,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
            ForbiddenStateCollector(this)
        )
        // A second observer on currentChapter, separate from the one above and with its own
        // action.
        viewModel.currentChapter.observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 5), 5))
        collectWithLifecycle(
            viewModel.showNextPrompt,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
            PlaybackUiCollector(this)
        )
        viewModel.playerController.playingStateFlow.asLiveData().observe(viewLifecycleOwner, ObserverAdapter(ClassroomAction(this, 6), 5))
    }

    /**
     * Does nothing while no media item is loaded. The position is truncated to whole seconds, so
     * 65,900 ms gives 65. A passed note wins; otherwise the first non-null note whose time equals
     * that second is used. When none matches, a note is created on the IO dispatcher for the
     * current chapter and the result goes to NoteCreatedCallback. If there is no current chapter,
     * nothing happens.
     */
    fun showNoteAtCurrentPosition(note: NoteEntity? = null, isPlaying: Boolean? = null) {
        if (viewModel.playerController.player.currentMediaItem != null) {
            val seconds = (viewModel.playerController.player.currentPosition / 1000.0).toInt()
            val target = note
                ?: viewModel.noteTimes.value.notes.filterNotNull().firstOrNull { it.time == seconds }
            val playing = viewModel.playerController.player.isPlaying
            val props = target?.let {
                // Carries the requested playing flag, which is true when none was passed, next to
                // the player's actual playing state read just above.
                NoteProps(it.id, it.note, it.time, false, isPlaying ?: true, playing)
            }
            if (props != null) {
                showNote(props)
            } else {
                val classroomViewModel = viewModel
                val callback = NoteCreatedCallback(isPlaying, playing, this)
                val chapter = classroomViewModel.currentChapter.value
                if (chapter != null) {
                    classroomViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CreateNoteJob(
                            classroomViewModel,
                            chapter.id,
                            seconds,
                            chapter.chapterNumber,
                            chapter.title,
                            callback
                        )
                    )
                }
            }
        }
    }

    /**
     * Marks both player views when the whole second of positionMs is a note time. With notes at
     * [12, 40], 40,750 ms gives 40 and marks, while 41,000 ms gives 41 and unmarks. An empty list
     * or a negative position always unmarks. The default list is read from noteTimes on every
     * call, since Kotlin evaluates default arguments per call.
     */
    @Suppress("DEPRECATION")
    fun updateMarkedState(
        positionMs: Long,
        vibrate: Boolean = false,
        markedSeconds: List<Int> = viewModel.noteTimes.value.notes.mapNotNull { it?.time }
    ) {
        if (markedSeconds.isNotEmpty() && positionMs >= 0L) {
            val marked = markedSeconds.contains((positionMs / 1000.0).toInt())
            getWindowedPlayerView().setMarked(marked)
            getFullscreenPlayerView().setMarked(marked)
            // Vibrates only when asked to and the position is marked. From API 31 the vibrator
            // comes from VibratorManager. From API 26 it plays markedVibrationEffect, and older
            // devices vibrate for 100 ms. A missing vibrator is skipped.
            if (vibrate && marked) {
                val sdkInt = Build.VERSION.SDK_INT
                val vibrator: Vibrator? = if (sdkInt >= Build.VERSION_CODES.S) {
                    ContextCompat.getSystemService(requireContext(), VibratorManager::class.java)
                        ?.defaultVibrator
                } else {
                    ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
                }
                if (sdkInt >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(markedVibrationEffect())
                } else {
                    vibrator?.vibrate(100L)
                }
            }
        } else {
            getWindowedPlayerView().setMarked(false)
            getFullscreenPlayerView().setMarked(false)
        }
    }

    /**
     * The player is paused before the debounce check, so a dropped request still pauses playback.
     * The dialog is shown on parentFragmentManager and receives the props under KEY_NOTE_PROPS in
     * its arguments.
     */
    fun showNote(props: NoteProps) {
        viewModel.playerController.player.pause()
        val fragmentManager = parentFragmentManager
        val bundle = Bundle()
        bundle.putParcelable("KEY_NOTE_PROPS", props)
        val dialog = EditNoteDialogFragment()
        dialog.arguments = bundle
        // Ignore repeated requests within 500 ms
        val now = System.currentTimeMillis()
        // The timestamp is stored on the EditNoteDialogFragment class, so it is shared by every
        // caller, and it is updated even when the dialog is suppressed. Repeated taps therefore
        // keep extending the quiet period: after a show at 1000 ms, taps at 1300 and 1700 are
        // dropped (elapsed 300 and 400), and a tap at 2300 shows again (elapsed 600).
        val elapsed = now - EditNoteDialogFragment.lastShownAt
        EditNoteDialogFragment.lastShownAt = now
        if (elapsed > 500L) {
            dialog.show(fragmentManager, EditNoteDialogFragment::class.java.simpleName)
        }
    }

    /** Opens the assets screen of [lecture] (ToAssetsAction, action_to_assets). */
    fun openAssets(lecture: Lecture, chapter: Chapter) {
        // A missing course, chapter id or title becomes an empty string. Only assets that are
        // MyAsset are passed on.
        val course = viewModel.courseState.value?.data
        val bundle = MyAssetsBundle(
            0,
            lecture.assets.filterIsInstance<com.belvalia.belvalia.data.interfaces.MyAsset>(),
            course?.id.orEmpty(),
            course?.title.orEmpty(),
            chapter.id.orEmpty(),
            chapter.title.orEmpty(),
            lecture.lectureId,
            lecture.title.orEmpty()
        )
        // NavController throws when the action cannot be taken from the current destination. The
        // failure is logged instead of crashing the screen.
        runCatching { findNavController().navigate(ToAssetsAction(bundle)) }.onFailure { timber.log.Timber.e(it) }
    }

    /**
     * The progress card's action: the first assignment to hand in, the certificate page (acquired
     * first), or writing the course's review.
     */
    fun onProgressAction(state: ProgressState) {
        // For the assignment case, this picks the first lecture of type Assignment, opens it in
        // the view model, then opens its assignmentUrl in a Custom Tab if it has one; with no
        // assignment, nothing happens. The certificate URL is fetched in the view lifecycle scope,
        // so leaving the view cancels the fetch, and a failure is only logged. NotRated navigates
        // with the course id, or an empty one. Any other state is ignored.
        when (state) {
            is InClassroomProgressWithoutAssignment -> viewModel.lectures.value.orEmpty()
                .firstOrNull { it.type == ModuleItemType.Assignment }
                ?.let { viewModel.openItem(it); it.assignmentUrl?.let(webViewController::openChromeCustomTab) }
            is NotAcquired -> viewLifecycleOwner.lifecycleScope.launch {
                runCatching { viewModel.certificateUrl() }
                    .onSuccess(webViewController::openChromeCustomTab)
                    .onFailure { timber.log.Timber.e(it) }
            }
            is NotRated -> findNavController().navigate(ActionToReviews(viewModel.courseId.value.orEmpty()))
            else -> Unit
        }
    }

    /**
     * The player settings dialog: [props] says which list it shows; repeated requests within 500 ms
     * are ignored.
     */
    fun showPlayerSettings(props: PlayerSettingProps) {
        // Unlike showNote, the dialog is added to childFragmentManager. The shared lastShowTime is
        // updated even when the dialog is skipped, so repeated taps keep postponing it the same
        // way as in showNote.
        val dialog = PlayerSettingsDialogFragment()
        dialog.arguments = bundleOf(PlayerSettingsDialogFragment.KEY_PLAYER_SETTING_PROPS to props)
        val now = System.currentTimeMillis()
        val elapsed = now - PlayerSettingsDialogFragment.lastShowTime
        PlayerSettingsDialogFragment.lastShowTime = now
        if (elapsed > 500L) dialog.show(childFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
    }

    /**
     * The settings button of a player view: the main list (subtitle, quality, speed); an item opens
     * its choices, and a choice goes to onSettingsItemClick, which the view model applies and keeps.
     */
    fun showMainSettings(view: BelvaliaPlayerView) {
        // The list shows the values selected at the moment it opens. The item lambda is marked
        // serializable so it can be stored in the props placed in the dialog arguments. Picking an
        // item opens that item's choices for the same player view.
        val source = getDataSource()
        val items = listOf(
            PlayerSettingsItem.Subtitle(source.selectedTextTrack.value),
            PlayerSettingsItem.Quality(source.selectedQuality.value),
            PlayerSettingsItem.PlaybackSpeed(source.playbackSpeed.value)
        )
        showPlayerSettings(PlayerSettingProps.toMain(items, @JvmSerializableLambda { item -> showSettingChoices(view, item) }))
    }

    /**
     * Each branch passes the current selection, the available list (with null lists becoming
     * empty) and a lambda that wraps the picked value back into the same item type for
     * onSettingsItemClick.
     */
    fun showSettingChoices(view: BelvaliaPlayerView, item: PlayerSettingsItem) {
        val source = getDataSource()
        showPlayerSettings(
            when (item) {
                is PlayerSettingsItem.Subtitle -> PlayerSettingProps.toSubtitle(source.selectedTextTrack.value, source.subtitles.value.orEmpty(),
                    @JvmSerializableLambda { onSettingsItemClick(view, PlayerSettingsItem.Subtitle(it), source) })
                is PlayerSettingsItem.Quality -> PlayerSettingProps.toQuality(source.selectedQuality.value, source.qualities.value.orEmpty(),
                    @JvmSerializableLambda { onSettingsItemClick(view, PlayerSettingsItem.Quality(it), source) })
                is PlayerSettingsItem.PlaybackSpeed -> PlayerSettingProps.toPlaybackSpeed(source.playbackSpeed.value, source.speeds.value.orEmpty(),
                    @JvmSerializableLambda { onSettingsItemClick(view, PlayerSettingsItem.PlaybackSpeed(it), source) })
            }
        )
    }

    /**
     * Launched on the view model scope without a dispatcher, so LoadClassroomJob runs on that
     * scope's main dispatcher, unlike the IO jobs in onResume. Being in that scope, it is not
     * cancelled with the view.
     */
    fun loadClassroom() {
        val classroomViewModel = viewModel
        classroomViewModel.viewModelScope.launch(block = LoadClassroomJob(classroomViewModel, this))
    }

    /**
     * Called for both the windowed and the fullscreen view. The time-bar listener is shared, and a
     * view without a time bar gets none. The note icon and settings button get listeners tied to
     * this view, so settings open for the view that was tapped.
     */
    fun setupPlayerView(view: BelvaliaPlayerView) {
        setupWithViewModel(
            this,
            view,
            viewLifecycleOwner,
            true
        )
        view.timeBar?.addListener(timeBarListener)
        view.controlView.forceListen()
        view.noteIcon.setOnClickListener(ClassroomClickListener(view, this))
        view.settingsButton.setOnClickListener { showMainSettings(view) }
    }

    @Suppress("DEPRECATION")
    fun setFullscreen(activity: Activity, isFullscreen: Boolean) {
        // Only one layout is visible at a time, and the player controller is attached to the view
        // in that layout, so playback moves with the switch. Fullscreen makes the status bar
        // translucent and hides it with immersive sticky flags. Windowed sets the status bar style
        // from the use_light_status_bar resource.
        if (isFullscreen) {
            binding.layoutClassroomFullscreen.root.isVisible = true
            binding.layoutClassroomWindowed.root.isVisible = false
            viewModel.playerController.attachView(getFullscreenPlayerView())

            with(activity.window) {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } else {
            binding.layoutClassroomFullscreen.root.isVisible = false
            binding.layoutClassroomWindowed.root.isVisible = true
            viewModel.playerController.attachView(getWindowedPlayerView())

            setToLightStatusBar(activity, activity.resources.getBoolean(R.bool.use_light_status_bar))
        }
    }

    fun updateOrientation(
        activity: Activity,
        isFullscreen: Boolean,
        isFullscreenBySwipe: Boolean
    ) {
        // A swipe toggles the layout directly without rotating: when fullscreen is true, the
        // screen goes windowed and the flag becomes false. Otherwise the orientation is locked, to
        // portrait when leaving fullscreen and to sensor landscape when entering it. On phones the
        // resulting rotation then updates the flag through updateLayoutForOrientation.
        if (isFullscreenBySwipe) {
            setFullscreen(activity, !isFullscreen)
            getFullscreenLiveData().value = !isFullscreen
        } else {
            if (isFullscreen) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    /**
     * Takes the fragment as a parameter instead of using this, and every call in this class passes
     * this. Phones only set the fullscreen flag: true for landscape, false for portrait or
     * undefined. Tablets rebuild the windowed layout's constraints from its current state, so each
     * branch sets every edge it depends on, and switching back and forth restores the other
     * arrangement.
     */
    fun updateLayoutForOrientation(fragment: ClassroomFragment, orientation: Int) {
        when (fragment.isTablet()) {
            false -> {
                fragment.getFullscreenLiveData().setValue(
                    orientation == Configuration.ORIENTATION_LANDSCAPE
                )
            }
            true -> {
                val isPortraitWithWindowExpandEnabled =
                    orientation == Configuration.ORIENTATION_PORTRAIT
                val layoutClassroomWindowed = fragment.binding.layoutClassroomWindowed

                when (isPortraitWithWindowExpandEnabled) {
                    true -> {
                        // In portrait, the app bar spans the full width on top at its natural
                        // height, the Compose view fills the space below it, and the player
                        // container shrinks to its content.
                        ConstraintSet().apply {
                            clone(layoutClassroomWindowed.windowContainer)
                            connect(
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.END,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.END
                            )
                            clear(layoutClassroomWindowed.appBarLayout.id, ConstraintSet.BOTTOM)
                            constrainHeight(
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.WRAP_CONTENT
                            )

                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.END,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.END
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.TOP,
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.BOTTOM
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )

                            applyTo(layoutClassroomWindowed.windowContainer)
                            // updateLayoutParams casts to LinearLayout.LayoutParams, so
                            // playerContainer must sit inside a LinearLayout or this throws.
                            layoutClassroomWindowed.playerContainer.apply {
                                updateLayoutParams<LinearLayout.LayoutParams> {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                        }

                        ConstraintSet().apply {
                            clone(layoutClassroomWindowed.playerContainer)
                            // The player view keeps a 375:210 width-to-height ratio with no bottom
                            // constraint, so a player 750 px wide is 420 px high.
                            getConstraint(layoutClassroomWindowed.playerViewContainer.id).layout.dimensionRatio = "375:210"
                            clear(layoutClassroomWindowed.playerViewContainer.id, ConstraintSet.BOTTOM)
                            applyTo(layoutClassroomWindowed.playerContainer)
                        }
                    }

                    false -> {
                        // In landscape, the app bar runs from top to bottom and ends where
                        // padVideoEnd begins. The Compose view fills the area to the right of
                        // padVideoEnd at full height, and the player container takes its parent's
                        // full height.
                        ConstraintSet().apply {
                            clone(layoutClassroomWindowed.windowContainer)
                            connect(
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.END,
                                layoutClassroomWindowed.padVideoEnd.id,
                                ConstraintSet.START
                            )
                            connect(
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                            constrainHeight(
                                layoutClassroomWindowed.appBarLayout.id,
                                ConstraintSet.MATCH_CONSTRAINT
                            )

                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.START,
                                layoutClassroomWindowed.padVideoEnd.id,
                                ConstraintSet.END
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.END,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.END
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP
                            )
                            connect(
                                layoutClassroomWindowed.composeView.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                            applyTo(layoutClassroomWindowed.windowContainer)

                            layoutClassroomWindowed.playerContainer.apply {
                                updateLayoutParams<LinearLayout.LayoutParams> {
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                            }
                        }

                        ConstraintSet().apply {
                            clone(layoutClassroomWindowed.playerContainer)
                            getConstraint(layoutClassroomWindowed.playerViewContainer.id).layout.dimensionRatio = ""
                            // Reconnecting the bottom edge, which the portrait branch clears, lets
                            // the player view stretch to the container's full height.
                            connect(
                                layoutClassroomWindowed.playerViewContainer.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                            applyTo(layoutClassroomWindowed.playerContainer)
                        }
                    }
                }
            }
        }
    }
}
