/*
 * Runs the classroom screen for one course: loadClassroom fetches the course, checks ownership
 * and, for a bought course, loads its chapters, notes and progress card. The chapter list feeds
 * moduleItems and lectures, and the select functions set content ids that resolve into
 * currentModuleItem, nextModuleItem and the list scroll position. selectLecture leads to
 * loadLecture, which hands a media item to the shared player; an init collector then seeks it to a
 * pending or server-saved position and only after that lets updateProgress report positions.
 * Player listeners store learning metrics on pause, seek, end and speed change, start a
 * five-second autoplay countdown at the end, and move to a backup source on listed errors. Most
 * server effects are gated on ownership, which stays false until loadClassroom finishes.
 */
package app.classroom

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.analytics2.AnalyticsTracker
import app.auth.AppStateException
import app.auth.TokenStore
import app.classroom.player.ExoMediaWrapper
import app.classroom.player.PlayerController
import app.core2.Event
import app.core2.isNetworkAvailable
import app.core2.orFalse
import app.core2.orZero
import app.download.LectureDownloadTracker
import app.download.SubtitleCache
import app.belvalia.NoteSortType
import app.belvalia.NoteSortTypes
import app.belvalia.NoteTimesInfo
import app.belvalia.UiState
import app.media.buildMediaWrapper
import app.repository.LearningRepository
import app.repository.SearchHistoryStore
import app.state.RequestState
import app.state.idleRequestState
import app.video.VideoSettingsOwner
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.belvalia.belvalia.data.apiresponses.LastViewedModuleItemResponse
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import com.belvalia.belvalia.data.ZenteNiaStatsResponse
import com.belvalia.belvalia.data.classroom.LectureNote
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.SavedQuality
import app.video.setPlaybackSpeed
import app.video.setSubtitleTrack
import course2.Chapter
import course2.CourseDetail
import course2.Lecture
import course2.ModuleItemType
import course2.PlaybackConverters
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import android.content.ClipData
import android.content.ClipboardManager
import app.db.entity.NoteEntity
import com.belvalia.belvalia.data.apiresponses.LectureModuleResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements VideoSettingsOwner, so the quality, speed and subtitle members below are what the
 * settings read and write. courseId is set from outside, and the rest follows from loadClassroom
 * and the select functions. init adds listeners to playerController's player and onCleared
 * releases the controller.
 */
class ClassroomViewModel(
    private val application: Application,
    private val analyticsManager: AnalyticsTracker,
    private val sessionManager: TokenStore,
    private val courseRepository: LearningRepository,
    private val subtitlesDownloadHelper: SubtitleCache,
    override val playerController: PlayerController,
    private val preferences: SharedPreferences,
    private val sharedPreferenceRepository: SearchHistoryStore
) : ViewModel(), VideoSettingsOwner {

    companion object {
        /**
         * The list order is the tab order (intro, share, contact); tabTitles exposes the same
         * list.
         */
        val tabTitleResIds: List<Int> = listOf(R.string.classroom_menu_course_intro, R.string.classroom_menu_share, R.string.classroom_menu_contact)

        /**
         * Returns an empty string when no case matches, e.g. a null lecture or a Lecture-type item
         * of a course that is bought or of unknown ownership. Example: isBought null and type Quiz
         * gives the score label.
         */
        fun getModuleLabel(context: Context, lecture: Lecture?, isBought: Boolean?): String {
            val string = when {
                // isBought is checked first: a course not bought (false) gets the quiz label; a true
                // or null value falls through to the lecture type.
                isBought == false -> context.getString(R.string.path_detail_label_test)
                lecture?.type == ModuleItemType.Quiz -> context.getString(R.string.classroom_achievement_score)
                lecture?.type == ModuleItemType.Assignment -> context.getString(R.string.classroom_achievement)
                else -> null
            }
            return string ?: ""
        }

        /** The player failures (network and unreadable media) on which the backup source is tried. */
        val backupFailureCodes: IntRange = PlaybackException.ERROR_CODE_IO_UNSPECIFIED..PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED

        /** The checks run in order; missing values count as 0 or false. */
        fun progressStateOf(stats: ZenteNiaStatsResponse): ProgressState {
            val progress = stats.lecturesVideoProgress ?: 0f
            // Example: video progress 1.0, creations 0.5 gives
            // InClassroomProgressWithoutAssignment; video 1.0, creations 1.0, certificate true and
            // feedback null gives NotRated.
            return when {
                progress == 0f -> NotStartedState.notStarted
                progress < 1f -> InClassroomProgressState.inClassroomProgress
                (stats.creationsProgress ?: 0f) < 1f -> InClassroomProgressWithoutAssignment.ENTRY
                stats.certificateAcquired != true -> NotAcquired.ENTRY
                stats.feedbackSent != true -> NotRated.ENTRY
                else -> FinishedState.finished
            }
        }

        /**
         * Only a Lecture-type item gets a label; any other type or a null lecture gives an empty
         * string.
         */
        fun getTypeLabel(context: Context, lecture: Lecture?): String {
            val string = when (lecture?.type) {
                ModuleItemType.Lecture -> context.getString(R.string.classroom_info)
                else -> null
            }
            return string ?: ""
        }
    }

    var isInPictureInPicture: Boolean = false
    var currentLecture: Lecture? = null
    var lectureOpened: Boolean = false
    var loadingJob: Job? = null
    /**
     * noteJob and subtitleJob are cancelled and cleared in onCleared.
     */
    var noteJob: Job? = null
    var subtitleJob: Job? = null
    /**
     * Read by updateVideoScale; while the matching height is 0, heightPercentage keeps its old
     * value.
     */
    var normalHeight: Int = 0
    var fullscreenHeight: Int = 0
    /**
     * A one-shot start position that consumeStartPositionMillis takes and clears when the next
     * lecture media arrives. seekToNote, switchToBackupSource and saveVideoQuality set it; when it
     * is null, the server-saved position is used.
     */
    var pendingSeekMillis: Long? = null
    var autoplayCountdownTimer: CountDownTimer? = null
    /**
     * False from loadLecture until the media collector in init has sought. While it is false,
     * updateProgress sends nothing but Finished, so an early position of 0 can't overwrite the
     * saved one.
     */
    var hasRestoredPosition: Boolean = false

    /** The lecture whose media is played, kept for the switch to its backup source. */
    var currentLectureVideo: LectureResponse? = null

    /** Set when the current lecture switched to its backup source; a lecture switches once. */
    var isUsingBackupSource: Boolean = false

    /**
     * Every player error goes through switchToBackupSource, which decides by error code; the
     * Boolean it returns is dropped here.
     */
    private val backupSourceListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            switchToBackupSource(error.errorCode)
        }
    }

    /**
     * Starts as an empty string, not null. The last-viewed refresh in init skips empty ids, but
     * the note-marker reset runs for every value, the first empty one included.
     */
    val courseId = MutableLiveData<String?>("")
    private val _courseState = MutableLiveData<UiState<CourseDetail>>()
    val courseState: LiveData<UiState<CourseDetail>> = _courseState

    /** Title of the course, appended to each lecture title when building the media item. */
    val courseTitle: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        // Set to null while the state carries no data. loadClassroom's loading state copies the
        // previous data, so a reload keeps the old title until the new one arrives.
        addSource(courseState) { state -> value = state?.data?.title }
    }

    /**
     * True whenever the state has data, including the loading state that carries the previous
     * course.
     */
    val isCourseLoaded: LiveData<Boolean> by lazy { courseState.map { it?.data != null } }

    // The player area of the classroom screen (layout_classroom_windowed / _fullscreen bind these).
    /** The screen's title: the navigation's title until the course is loaded. */
    val title: MediatorLiveData<String> get() = courseTitle
    /** The picture over the player while no lecture plays: the navigation's, then the course cover. */
    val previewUrl: MediatorLiveData<String> by lazy {
        // Only a non-empty cover URL is written, so an empty or missing cover keeps whatever value
        // was there before.
        MediatorLiveData<String>().apply { addSource(courseState) { state -> state?.data?.coverImageUrl?.takeIf { it.isNotEmpty() }?.let { value = it } } }
    }
    val isBought: LiveData<Boolean> get() = courseOwned
    val selectedLectureId: LiveData<String> get() = currentLectureId
    /**
     * False for a null item as well as for assignments and quizzes; the preview flags below are
     * its negation.
     */
    val isPlayerVisible: LiveData<Boolean> by lazy { currentModuleItem.map { it?.type == ModuleItemType.Lecture } }
    val isPreviewBgVisible: LiveData<Boolean> by lazy { isPlayerVisible.map { !it } }
    /** The play button over the preview while nothing is selected; it opens the first lecture. */
    val isFakePlayVisible: LiveData<Boolean> by lazy { currentModuleItem.map { it == null } }
    val isActionButtonVisible: LiveData<Boolean> by lazy {
        currentModuleItem.map { it?.type == ModuleItemType.Assignment || it?.type == ModuleItemType.Quiz }
    }
    val isActionTitleVisible: LiveData<Boolean> get() = isActionButtonVisible
    val isPreviewTitleVisible: LiveData<Boolean> get() = isPreviewBgVisible
    val isTitleGroupVisible: LiveData<Boolean> get() = isPreviewBgVisible
    val isNextVideoCounting: LiveData<Boolean> get() = isAutoplayCountdownRunning
    /** Whether the screen shows the player full screen (the classroom screen sets it). */
    val fullscreen = MutableLiveData(false)
    /** The orientation the device's rotation asked for last (AutoRotateListener). */
    val orientationFlow = MutableStateFlow(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /** A course that is loaded but not bought: the classroom doesn't open it. */
    val forbiddenState: Flow<Boolean> by lazy {
        // True only for loaded data that is not loading and not owned. loadClassroom sets
        // _courseOwned before publishing the final state, so this check sees the new ownership.
        courseState.asFlow().map { it.data != null && !it.isLoading && !isCourseOwned() }.distinctUntilChanged()
    }
    val hasChapters: LiveData<Boolean> by lazy { chapters.map { it.isNotEmpty() } }

    private val _isFullscreen = MutableStateFlow(false)
    val isFullscreen: StateFlow<Boolean> = _isFullscreen

    val messages = MutableLiveData(Event<ClassroomEvent>(ClassroomEvent.Idle))

    val selectedNoteId: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    /**
     * 0 while any state in isLoading is loading, 1 otherwise; the init collector keeps it in step.
     */
    private val layoutMode = MutableStateFlow(1)

    override val qualities: MediatorLiveData<List<MyVideoQuality>> by lazy {
        MediatorLiveData<List<MyVideoQuality>>()
    }
    override val selectedQuality: MutableLiveData<MyVideoQuality?> by lazy {
        MutableLiveData<MyVideoQuality?>()
    }
    override val speeds: LiveData<List<PlaybackSpeedInfo>> by lazy {
        // The speeds the player settings offer, in hundredths.
        MutableLiveData(listOf(50, 75, 100, 125, 150, 175, 200).map(::PlaybackSpeedInfo))
    }
    override val isSubtitleAvailable: LiveData<Boolean> by lazy { subtitles.map { it.isNotEmpty() } }
    val selectedSpeedLabel: LiveData<String> by lazy { playbackSpeed.map { it.toString() } }
    /**
     * Declared as LiveData but created as MediatorLiveData, which lets loadLecture cast subtitles
     * and set its value.
     */
    override val selectedTextTrack: LiveData<TextTrack?> by lazy { MediatorLiveData<TextTrack?>() }
    override val subtitles: LiveData<List<TextTrack>> by lazy { MediatorLiveData<List<TextTrack>>() }
    override val playbackSpeed: MutableLiveData<PlaybackSpeedInfo> by lazy { MutableLiveData<PlaybackSpeedInfo>() }

    val downloadTracker: LectureDownloadTracker by lazy { LectureDownloadTracker(application) }

    private val downloadListener: LectureDownloadTracker.Listener by lazy {
        object : LectureDownloadTracker.Listener {
            override fun onDownloadsChanged() {
                // postValue delivers the key set on the main thread whatever thread the tracker
                // calls from.
                downloadedLectureKeys.postValue(downloadTracker.downloads().keys)
            }
        }
    }

    /**
     * Cache keys of downloads. The lecture checks in this class build them as "lecture:" plus the
     * lecture id.
     */
    val downloadedLectureKeys: MutableLiveData<Set<String>> by lazy { MutableLiveData<Set<String>>() }

    val isCurrentLectureDownloaded: LiveData<Boolean> by lazy {
        // Reads currentLecture, a plain field, when a new key set arrives, so this value is
        // recomputed on key-set changes only.
        downloadedLectureKeys.map { keys ->
            currentLecture?.let { ("lecture:" + it.lectureId) in keys } ?: false
        }
    }

    /**
     * Each RequestState feeds one or more of the combined flags below. loadClassroom moves the
     * course and chapter states to loading and back to idle, and awaitLoadedAndRestore waits on
     * course, progress and chapters.
     */
    val chaptersLoadState = MutableStateFlow(idleRequestState())
    val courseLoadState = MutableStateFlow(idleRequestState())
    val progressLoadState = MutableStateFlow(idleRequestState())
    val notesLoadState = MutableStateFlow(idleRequestState())
    val lecturesLoadState = MutableStateFlow(idleRequestState())
    val assignmentLoadState = MutableStateFlow(idleRequestState())
    val quizLoadState = MutableStateFlow(idleRequestState())

    /**
     * Starts false, so until loadClassroom finishes, updateProgress, reportMetrics,
     * saveLastViewedModuleItem and restoreLastViewedItem do nothing. The init collector also
     * clears the current lecture on this first false.
     */
    private val _courseOwned = MutableStateFlow(false)
    val courseOwned: LiveData<Boolean> = _courseOwned.asLiveData()

    /** The chapters of a bought course, set by loadClassroom. */
    private val loadedChapters = MutableLiveData<List<Chapter>>(emptyList())
    val chapters: LiveData<List<Chapter>> = loadedChapters

    val lectureCount: LiveData<Int> by lazy { lectures.map { it.size } }
    val chapterCount: LiveData<Int> by lazy { chapters.map { it.size } }
    val hasFreeLectures: LiveData<Boolean> by lazy { lectures.map { list -> list.any { it.isLectureFree } } }
    val hasLectures: LiveData<Boolean> by lazy { lectures.map { it.isNotEmpty() } }

    /** Current player position in milliseconds, sampled once a second. */
    val playbackProgress: Flow<Long> by lazy {
        // The flow is cold: each collector runs its own one-second loop (watchedSeconds,
        // currentChapterId and the updateProgress collector in init). A loop stops only when its
        // collecting coroutine is cancelled, which for viewModelScope happens when the model is
        // cleared.
        flow {
            while (true) {
                emit(playerController.player.currentPosition)
                delay(1000)
            }
        }
    }

    /**
     * True while any of the four states is loading; the progress, assignment and quiz states don't
     * count here.
     */
    val isLoading: Flow<Boolean> =
        combine(chaptersLoadState, courseLoadState, notesLoadState, lecturesLoadState) { chapterList, course, notes, lectureList ->
            chapterList.isLoading || course.isLoading || notes.isLoading || lectureList.isLoading
        }

    val isQuizLoading: Flow<Boolean> = combine(courseLoadState, quizLoadState) { course, quiz ->
        course.isLoading || quiz.isLoading
    }

    val isNotesExpanded = MutableStateFlow(false)

    /**
     * Forced to false while the notes panel is expanded, whatever is loading.
     */
    val isAssignmentLoading: LiveData<Boolean> =
        combine(chaptersLoadState, courseLoadState, assignmentLoadState, isNotesExpanded) { chapterList, course, assignment, expanded ->
            !expanded && (chapterList.isLoading || course.isLoading || assignment.isLoading)
        }.asLiveData()

    val noteDraft: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val selectedTab: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val currentLectureId: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }
    val assignmentId: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val quizId: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /** Content id of whichever lecture, assignment or quiz was selected last. */
    val currentModuleContentId: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            addSource(currentLectureId) { value = it }
            addSource(assignmentId) { value = it }
            addSource(quizId) { value = it }
        }
    }

    val currentLectureTitle: LiveData<String> by lazy { currentModuleItem.map { it?.title.orEmpty() } }
    val isCurrentItemFree: LiveData<Boolean> by lazy { currentModuleItem.map { it?.isLectureFree.orFalse() } }

    private val _editingNote = MutableStateFlow<LectureNote?>(null)
    val editingNote: StateFlow<LectureNote?> = _editingNote

    val currentChapter: LiveData<Chapter?> by lazy { currentModuleItem.map { currentModule() } }

    var isFirstLoad: Boolean = true

    private val _isPlayerReady = MutableStateFlow(false)
    val isPlayerReady: StateFlow<Boolean> = _isPlayerReady

    private val _currentMediaWrapper = MutableStateFlow<ExoMediaWrapper?>(null)
    val currentMediaWrapper: StateFlow<ExoMediaWrapper?> = _currentMediaWrapper

    val isControlsVisible = MutableLiveData(false)

    /**
     * The Lecture-type subset of moduleItems, in the same chapter order; selectLecture and the
     * next or free lecture functions search only this list.
     */
    val lectures: LiveData<List<Lecture>> by lazy {
        moduleItems.map { items -> items.filter { it.type == ModuleItemType.Lecture } }
    }

    /** All module items of all chapters, in chapter order. */
    val moduleItems: LiveData<List<Lecture>> =
        chapters.asFlow().map { list -> list.flatMap { it.moduleItems.filterIsInstance<Lecture>() } }.asLiveData()

    val currentModuleItem: MediatorLiveData<Lecture?> by lazy {
        MediatorLiveData<Lecture?>().apply {
            // Recomputed when either the selection or the item list changes, so an id selected
            // before the chapters load resolves once they arrive.
            addSource(currentModuleContentId) { value = findModuleItem(it) }
            addSource(moduleItems) { value = findModuleItem() }
        }
    }

    val nextModuleItem: LiveData<Lecture?> by lazy {
        // Reads moduleItems.value at the moment the id changes. Example: items A, B, C with B
        // selected gives C; with C selected, or an id not in the list, it gives null.
        currentModuleContentId.map { id ->
            val items = moduleItems.value.orEmpty()
            val index = items.indexOfFirst { it.moduleContentId == id }
            if (index == -1) null else items.getOrNull(index + 1)
        }
    }

    /**
     * Null unless the selected item is a lecture, so selecting an assignment or quiz stops the
     * media from feeding the seek collector and marks the player not ready.
     */
    val currentLectureMedia: LiveData<ExoMediaWrapper?> =
        combine(currentModuleItem.asFlow(), currentMediaWrapper) { item, mediaWrapper ->
            if (item?.type == ModuleItemType.Lecture) mediaWrapper else null
        }.asLiveData()

    val isOfflinePlayback: LiveData<Boolean> =
        combine(currentLectureMedia.asFlow(), currentModuleContentId.asFlow()) { mediaWrapper, _ ->
            shouldPlayOffline(mediaWrapper)
        }.asLiveData()

    val hasNextModuleItem: LiveData<Boolean> by lazy { nextModuleItem.map { it != null } }
    val currentChapterTitle: LiveData<String> by lazy { currentChapter.map { it?.title.orEmpty() } }
    val isLectureSelected: LiveData<Boolean> by lazy { currentModuleItem.map { it?.type == ModuleItemType.Lecture } }
    val isAssignmentSelected: LiveData<Boolean> by lazy { currentModuleItem.map { it?.type == ModuleItemType.Assignment } }
    val isQuizSelected: LiveData<Boolean> by lazy { currentModuleItem.map { it?.type == ModuleItemType.Quiz } }
    /**
     * -1 when the item isn't in the visible list; see listPositionOf.
     */
    val currentItemPosition: LiveData<Int> by lazy { currentModuleContentId.map { listPositionOf(it) } }
    /**
     * currentLecture is set only after loadLecture fetched successfully, so this is false between
     * a selection and its load, and after clearCurrentLecture.
     */
    val isCurrentLectureOpened: LiveData<Boolean> by lazy { currentLectureId.map { it == currentLecture?.lectureId } }

    val tabTitles: List<Int> = tabTitleResIds

    private val _snackbarMessage = MutableStateFlow<String?>(null)
    val snackbarMessage: StateFlow<String?> = _snackbarMessage

    /** Lecture id and position in seconds of the last progress sent to the server. */
    var lastReportedProgress: Pair<String, Double> = Pair("", -10.0)

    val toggledChapterId = MutableLiveData("")

    /** Chapter id to whether that chapter is expanded in the list. */
    val chapterExpandedStates: MediatorLiveData<Map<String, Boolean>> =
        MediatorLiveData<Map<String, Boolean>>().apply {
            addSource(toggledChapterId) { id ->
                if (id.isNotEmpty()) {
                    val states = value.orEmpty()
                    // An id never seen counts as collapsed, so its first toggle expands it.
                    // Example: {c1=true} with "c1" set gives {c1=false}. LiveData delivers a
                    // repeated equal value too, so setting the same id twice toggles it twice. The
                    // initial empty id changes nothing.
                    value = states + (id to !(states[id] ?: false))
                }
            }
            // A new chapter list replaces the whole map: every chapter starts expanded, earlier
            // toggles are dropped, and chapters without an id share the key "".
            addSource(chapters.distinctUntilChanged()) { list ->
                value = list.associate { it.id.orEmpty() to true }
            }
        }

    /**
     * -1 means no position; the init collectors and the select functions post listPositionOf
     * results here.
     */
    val scrollPosition = MutableLiveData(-1)

    private val _isRefreshing = MutableStateFlow(false)

    val isRefreshingAssignment: LiveData<Boolean> =
        combine(_isRefreshing, assignmentLoadState) { refreshing, assignment ->
            refreshing || assignment.isLoading
        }.asLiveData()

    /**
     * Open metric bodies waiting for an end reason. sendLearningMetrics replaces a buffer with an
     * empty list after a successful upload.
     */
    var progressMetrics = ArrayList<LearningMetricsBody>()
    var seekMetrics = ArrayList<LearningMetricsBody>()
    /**
     * The speed captured by the last buildLearningMetrics call; onPlaybackParametersChanged
     * compares the new speed against it.
     */
    var playbackRate: Float = 1f

    private val _noteTimes = MutableStateFlow(NoteTimesInfo(emptyList(), emptyList(), emptyList(), emptyList()))
    val noteTimes: StateFlow<NoteTimesInfo> = _noteTimes

    private val _seekRequest = MutableStateFlow(-1L)
    val seekRequest: StateFlow<Long> = _seekRequest

    /**
     * Grows by one entry each time watchedSeconds emits, roughly once a second while collected.
     */
    var watchedSegments = ArrayList<Long>()

    val currentLectureProgress: MediatorLiveData<Double> by lazy {
        MediatorLiveData<Double>().apply {
            addSource(currentLectureId) { id ->
                value = if (id == lastReportedProgress.first) lastReportedProgress.second else 0.0
            }
        }
    }

    val watchedSeconds: Flow<Double> = combine(
        currentModuleItem.asFlow().distinctUntilChanged(),
        playbackProgress,
        currentLectureProgress.asFlow()
    ) { item, position, saved ->
        if (item == null) 0.0 else maxOf(position / 1000.0, saved)
    }

    /** Video height as a percentage of 1080p. */
    var heightPercentage: Double = 100.0

    val currentChapterId: Flow<String?> =
        combine(playbackProgress.distinctUntilChanged(), chapters.distinctUntilChanged().asFlow()) { _, _ ->
            currentModule()?.id
        }

    private val _showNextPrompt = MutableStateFlow(false)
    val showNextPrompt: StateFlow<Boolean> = _showNextPrompt

    private val _autoplayCountdownProgress = MutableStateFlow(0f)
    val autoplayCountdownProgress: StateFlow<Float> = _autoplayCountdownProgress

    /**
     * resetSessionTimer writes this with postValue; the countdown start and finish set it
     * directly.
     */
    private val _isAutoplayCountdownRunning = MutableLiveData(false)
    val isAutoplayCountdownRunning: LiveData<Boolean> = _isAutoplayCountdownRunning

    private val metricsListener: Player.Listener by lazy { object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val player = playerController.player
            // A pause by the user, not a stall or the end.
            if (!isPlaying && !player.playWhenReady && player.playbackState == Player.STATE_READY) {
                reportMetrics(LearningMetricsType.PROGRESS, LearningMetricsEndReason.PAUSED)
            }
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Seeks the app makes count as well, such as the restore seek and note seeks, since
            // the player reports seekTo calls with the seek reason.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) reportMetrics(LearningMetricsType.SEEK, LearningMetricsEndReason.SOUGHT)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState != Player.STATE_ENDED) return
            // The order matters: the completed metric is stored, then Finished progress is sent
            // (as 0 seconds, see updateProgress), then the countdown to the next item starts.
            reportMetrics(LearningMetricsType.PROGRESS, LearningMetricsEndReason.COMPLETED)
            viewModelScope.launch { updateProgress(PlaybackConverters.Finished) }
            startAutoplayCountdown()
        }

        override fun onPlaybackParametersChanged(playbackParameters: androidx.media3.common.PlaybackParameters) {
            // The ended progress metric still carries the old speed. reportMetrics then starts a
            // new body through buildLearningMetrics, which records the new speed in playbackRate.
            if (playbackParameters.speed != playbackRate) {
                reportMetrics(LearningMetricsType.PROGRESS, LearningMetricsEndReason.PLAYBACK_RATE_CHANGED)
            }
        }
    } }

    /** The course's notes as the database holds them, read again after every change. */
    private val _notes = MutableStateFlow<List<NoteEntity>>(emptyList())
    val notes: StateFlow<List<NoteEntity>> = _notes

    init {
        viewModelScope.launch {
            // Each new non-empty course id refreshes the cached last viewed item without forcing
            // the server.
            courseId.asFlow().distinctUntilChanged().collect { id ->
                if (!id.isNullOrEmpty()) refreshLastViewedModuleItem(id, false)
            }
        }
        viewModelScope.launch {
            currentModuleContentId.asFlow().collect { scrollPosition.postValue(listPositionOf(it)) }
        }
        // Waits until course, progress and chapters are all not loading. restoreLastViewedItem
        // then returns early unless the course is owned.
        viewModelScope.launch { awaitLoadedAndRestore() }
        viewModelScope.launch {
            currentLectureMedia.asFlow().filterNotNull().collect {
                // Runs for every new lecture media, including backup and quality switches, where
                // pendingSeekMillis holds the position to continue from. Without a pending value,
                // the server-saved position is fetched. Only after the seek does
                // hasRestoredPosition let updateProgress report.
                playerController.player.seekTo(consumeStartPositionMillis())
                hasRestoredPosition = true
            }
        }
        viewModelScope.launch {
            isLoading.collect { layoutMode.value = if (it) 0 else 1 }
        }
        viewModelScope.launch {
            // Selecting another item, or the same item resolving again, ends any note edit.
            currentModuleItem.asFlow().collect { _editingNote.value = null }
        }
        viewModelScope.launch {
            // Negative values are ignored; seekToNote uses -1 as a reset value.
            seekRequest.collect { position -> if (position >= 0) playerController.player.seekTo(position) }
        }
        viewModelScope.launch {
            // Runs on the initial false as well as after loadClassroom finds the course not
            // bought.
            courseOwned.asFlow().collect { owned -> if (!owned) clearCurrentLecture() }
        }
        viewModelScope.launch {
            // updateProgress filters these ticks itself by ownership, restore state and a
            // one-second change.
            playbackProgress.collect { updateProgress() }
        }
        downloadTracker.listeners.add(downloadListener)
        playerController.player.addListener(backupSourceListener)
        playerController.player.addListener(metricsListener)
        viewModelScope.launch {
            // Every 30 s of playback the buffered progress metric is stored as SCHEDULED.
            while (true) {
                delay(30_000L)
                if (playerController.player.isPlaying) reportMetrics(LearningMetricsType.PROGRESS, LearningMetricsEndReason.SCHEDULED)
            }
        }
        viewModelScope.launch {
            // The time bar markers: the seconds of the current lecture's notes.
            combine(notes, currentModuleItem.asFlow()) { list, item ->
                val own = list.filter { item != null && it.moduleItemId == item.id }
                // NoteEntity.time is in seconds and the markers are in milliseconds: a note at 75
                // gives 75000. With no current item the list is empty.
                NoteTimesInfo(own, own.map { it.time * 1000L }, emptyList(), emptyList())
            }.collect { _noteTimes.value = it }
        }
        val scope = viewModelScope
        scope.launch {
            currentLectureId.asFlow().collect {
                if (progressMetrics.isEmpty()) {
                    // A fresh progress body starts when a lecture id is set and nothing is
                    // buffered; otherwise the open body keeps running.
                    progressMetrics.add(buildLearningMetrics(LearningMetricsType.PROGRESS))
                }
            }
        }
        scope.launch {
            chapterExpandedStates.asFlow().collect {
                // Expanding or collapsing chapters shifts rows, so the selected item's position is
                // computed again.
                scrollPosition.postValue(listPositionOf(currentModuleContentId.value.orEmpty()))
            }
        }
        scope.launch {
            currentLectureMedia.asFlow().collect { _isPlayerReady.value = it != null }
        }
        scope.launch {
            _isFullscreen.collect { updateVideoScale(it) }
        }
        scope.launch {
            courseId.asFlow().collect {
                // Each course id, the first empty one included, clears the time bar markers until
                // the notes collector fills them again.
                _noteTimes.value = NoteTimesInfo(emptyList(), emptyList(), emptyList(), emptyList())
            }
        }
        scope.launch {
            currentModuleContentId.asFlow().collect { _showNextPrompt.value = false }
        }
        scope.launch {
            watchedSeconds.collect { watchedSegments.add(it.toLong()) }
        }
        scope.launch {
            // Once a current chapter is known, any snackbar message is cleared.
            currentChapterId.collect { id -> if (id != null) _snackbarMessage.value = null }
        }
        viewModelScope.launch {
            isQuizLoading.collect { _isRefreshing.value = it }
        }
        scope.launch {
            // Stays true until the first state carrying data arrives.
            courseState.asFlow().collect { if (it?.data != null) isFirstLoad = false }
        }
        scope.launch {
            // When no lecture media is present, any running autoplay countdown is stopped.
            _isPlayerReady.collect { ready -> if (!ready) resetSessionTimer() }
        }
        scope.launch {
            // If the open lecture disappears from a new lecture list, it is forgotten.
            lectures.asFlow().collect { items ->
                currentLecture?.let { lecture ->
                    if (items.none { it.lectureId == lecture.lectureId }) clearCurrentLecture()
                }
            }
        }
        // A missing value skips the restore, and unreadable JSON is logged and ignored.
        // savePlaybackSpeed applies the speed and also writes it back to the preferences.
        val savedSpeed = runCatching {
            sharedPreferenceRepository.preferences.getString("classroom_speed", null)?.let {
                sharedPreferenceRepository.moshi.adapter(PlaybackSpeedInfo::class.java).fromJson(it)
            }
        }.getOrElse {
            Timber.e(it)
            null
        }
        savedSpeed?.let { savePlaybackSpeed(it) }
        // The kept subtitle choice applies to every lecture.
        runCatching {
            sharedPreferenceRepository.preferences.getString("classroom_subtitle", null)?.let {
                sharedPreferenceRepository.moshi.adapter(TextTrack::class.java).fromJson(it)
            }
        }.getOrElse {
            Timber.e(it)
            null
        }?.let { setSubtitleTrack(it) }
    }

    /**
     * Only one rule applies. Sorting by time returns all notes sorted and ignores
     * onlyCurrentChapter; otherwise the chapter filter or no change applies. With no current
     * chapter the filter compares against "", so only notes whose chapter id is "" remain.
     */
    fun filterNotes(notes: List<LectureNote>, onlyCurrentChapter: Boolean, sortType: NoteSortType): List<LectureNote> {
        val chapterId = currentModule()?.id ?: ""
        return when {
            sortType == NoteSortTypes.byTime -> notes.sortedBy { it.noteEntity.time }
            onlyCurrentChapter -> notes.filter { it.chapter?.id == chapterId }
            else -> notes
        }
    }

    /**
     * Fetches the lecture, fills qualities and subtitles, builds the media item, records it as
     * current and hands it to the player at 0. Any exception, including a null wrapper hitting !!,
     * clears the current lecture and posts LectureLoadFailed.
     */
    suspend fun loadLecture(
        scope: CoroutineScope,
        item: Lecture,
        autoPlay: Boolean,
        title: String = courseTitle.value ?: ""
    ) {
        runCatching {
            val lectureVideo = courseRepository.fetchLecture(item.lectureId)
            // The quality list is replaced for each lecture, even before the media is built.
            qualities.value = lectureVideo.video?.getCurrVideos(false).orEmpty().map { it.myQuality }
            // The subtitle choices: none, then the lecture's languages.
            (subtitles as MediatorLiveData).value = listOf(TextTrack.createNone(application, false)) +
                lectureVideo.video?.subtitles.orEmpty().filterIsInstance<course2.Subtitle>().map { TextTrack(0, 0, 0, it.language, it.language, false) }
            // The quality height comes from the current selection, else from the saved preference.
            // The title reads "lecture title | course title".
            val mediaWrapper = buildMediaWrapper(lectureVideo, item.title + " | " + title, autoPlay, false,
                selectedQuality.value?.height ?: savedQualityHeight())!!
            // The settings show the quality that plays.
            lectureVideo.video?.getCurrVideos(false).orEmpty().firstOrNull { it.link == mediaWrapper.uri.toString() }
                ?.let { selectedQuality.value = it.myQuality }
            // These fields are set before play so that a player error on the new item finds this
            // lecture's video. isUsingBackupSource is reset so the new lecture may switch once.
            lectureOpened = autoPlay
            currentLecture = item
            currentLectureVideo = lectureVideo
            isUsingBackupSource = false
            hasRestoredPosition = false
            downloadTracker.updateMediaItem(mediaWrapper.toMediaItem())
            // The player gets the item; the collector of currentLectureMedia then seeks to the
            // saved position.
            playerController.play(mediaWrapper.toMediaItem(), 0L, autoPlay)
            // Publishing the wrapper after play triggers the currentLectureMedia collector, which
            // seeks to the start position.
            _currentMediaWrapper.value = mediaWrapper
            if (!lectureVideo.video?.subtitles.isNullOrEmpty()) {
                // Subtitles download on the IO dispatcher in the caller's scope without delaying
                // playback.
                scope.launch(Dispatchers.IO) { subtitlesDownloadHelper.download(lectureVideo) }
            }
        }.onFailure {
            clearCurrentLecture()
            messages.postValue(
                Event<ClassroomEvent>(
                    ClassroomEvent.LectureLoadFailed("lecture:" + item.lectureId, item.title.orEmpty(), null)
                )
            )
        }
    }

    fun isCourseOwned(): Boolean = _courseOwned.value

    // ---- Course progress and certificate ----

    private val _progressState = MutableStateFlow<ProgressState?>(null)

    /**
     * The progress card: not started, in progress, lectures done but not the assignments, the
     * certificate to get, the course to rate, finished (GET .../boughtCourses/{id}/stats).
     */
    val progressState: StateFlow<ProgressState?> = _progressState

    suspend fun refreshProgressState() {
        // On failure the error is logged and the previous progress card stays.
        runCatching { withContext(Dispatchers.IO) { courseRepository.syncZenteNiaStats(courseId.value.orEmpty(), true) } }
            .onSuccess { _progressState.value = progressStateOf(it) }
            .onFailure { Timber.e(it) }
    }

    /**
     * The page of the user's certificate of the course, acquired first when there is none yet (the
     * server refuses it before the course is completed).
     */
    suspend fun certificateUrl(): String {
        // Errors while fetching or acquiring the certificate reach the caller; only the progress
        // refresh catches its own.
        val id = courseId.value.orEmpty()
        val certificateId = withContext(Dispatchers.IO) {
            courseRepository.fetchCertificates(id).firstOrNull()?.id ?: courseRepository.courseApi.acquireCertificate(id).id
        }
        refreshProgressState()
        // The same page as OpenCertificateCoroutine builds.
        return "https://courses.example/certificates/" + certificateId
    }

    // ---- Learning metrics and autoplay of the next item ----

    /**
     * Stores the buffered metrics of [type] ended for [reason] (the worker uploads them) and, for
     * progress, starts the next progress metric.
     */
    fun reportMetrics(type: LearningMetricsType, reason: LearningMetricsEndReason) {
        // Nothing is stored for a course not owned or before a lecture is selected.
        if (!isCourseOwned() || currentLectureId.value.isNullOrEmpty()) return
        // The bodies are built now, so their end time is this call's time, even though the upload
        // runs later.
        val bodies = pendingLearningMetrics(type, reason, null)
        viewModelScope.launch {
            runCatching { sendLearningMetrics(bodies, listOf(type)) }.onFailure { Timber.e(it) }
            // After a successful upload sendLearningMetrics has emptied the buffer, so a new body
            // starts. After a failure the old bodies stay and are sent again with the next reason.
            if (type == LearningMetricsType.PROGRESS && progressMetrics.isEmpty()) {
                progressMetrics.add(buildLearningMetrics(LearningMetricsType.PROGRESS))
            }
        }
    }

    /** The quit report of the fragment: the buffered progress metrics ended now for [reason]. */
    fun buildMetricsBodies(type: LearningMetricsType, reason: LearningMetricsEndReason, playedSeconds: Int?) =
        pendingLearningMetrics(type, reason, playedSeconds)

    /** After a lecture ends, the next item opens when a 5 s countdown runs out (unless reset). */
    fun startAutoplayCountdown() {
        // With no next item, the last item just ends and no prompt shows.
        if (nextModuleItem.value == null) return
        autoplayCountdownTimer?.cancel()
        _isAutoplayCountdownRunning.value = true
        _showNextPrompt.value = true
        _autoplayCountdownProgress.value = 0f
        autoplayCountdownTimer = object : CountDownTimer(5000L, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 4000 ms left gives 0.2, and 1000 ms gives 0.8; onFinish sets 1.
                _autoplayCountdownProgress.value = 1f - millisUntilFinished / 5000f
            }

            override fun onFinish() {
                _autoplayCountdownProgress.value = 1f
                _isAutoplayCountdownRunning.value = false
                autoplayCountdownTimer = null
                // Reads nextModuleItem when the timer ends, so it follows a selection change made
                // during the countdown.
                nextModuleItem.value?.let { openItem(it) }
            }
        }.start()
    }

    // ---- Lecture notes ----

    /** The notes from the server (GET .../lectureNotes) into the database, then into [notes]. */
    fun refreshNotes() = viewModelScope.launch {
        // Even when the sync fails, the notes are reloaded from the database.
        runCatching { withContext(Dispatchers.IO) { courseRepository.syncBoughtCourses(courseId.value.orEmpty(), true) } }
            .onFailure { Timber.e(it) }
        reloadNotes()
    }

    suspend fun reloadNotes() {
        // first() takes one snapshot of the observed query; later database changes arrive only
        // through another reload.
        _notes.value = courseRepository.database.noteDao().observeNotes(courseId.value.orEmpty()).first()
    }

    /** The notes by time in the video, or by chapter (in chapter order, then by time). */
    fun sortedNotes(sortType: NoteSortType): List<LectureNote> {
        val chapterList = chapters.value.orEmpty()
        val all = notes.value.map { LectureNote(it, findModuleById(it.moduleItemId)) }
        return if (sortType == NoteSortTypes.byTime) {
            filterNotes(all, false, sortType)
        } else {
            // Notes whose chapter isn't in the list go last, and ties sort by time. Example:
            // chapters [A, B], notes (B, 10), (A, 50), (none, 5) give A 50, B 10, then the note
            // without a chapter.
            all.sortedWith(compareBy({ chapterList.indexOf(it.chapter).let { i -> if (i < 0) Int.MAX_VALUE else i } }, { it.noteEntity.time }))
        }
    }

    /** A new note of the current item at the player's position (whole seconds). */
    suspend fun addNoteAtCurrentPosition(): NoteEntity? {
        val item = currentModuleItem.value ?: return null
        // Integer division truncates: 12_900 ms gives 12 seconds.
        val seconds = (playerController.player.currentPosition / 1000).toInt()
        return withContext(Dispatchers.IO) {
            courseRepository.createNote(item.id.orEmpty(), seconds, item.chapterNumber.orEmpty(), item.title.orEmpty())
        }.also { reloadNotes() }
    }

    suspend fun editNote(noteId: String, text: String) {
        // Errors reach the caller, and the notes reload only after the edit succeeded.
        withContext(Dispatchers.IO) { courseRepository.editNote(noteId, text) }
        reloadNotes()
    }

    suspend fun deleteNote(noteId: String) {
        // Errors reach the caller, and the notes reload only after the delete succeeded.
        withContext(Dispatchers.IO) { courseRepository.deleteNote(noteId) }
        reloadNotes()
    }

    /** Plays from the note: a seek in the current item, or the note's item opened at its time. */
    fun seekToNote(note: NoteEntity) {
        val millis = note.time * 1000L
        if (currentModuleItem.value?.id == note.moduleItemId) {
            // StateFlow drops equal values, so resetting to -1 first lets a second tap on the same
            // note seek again.
            _seekRequest.value = -1L
            _seekRequest.value = millis
            return
        }
        val item = moduleItems.value.orEmpty().firstOrNull { it.id == note.moduleItemId } ?: return
        // consumeStartPositionMillis takes this value when the next lecture media arrives. For an
        // assignment or quiz note no media comes, so it stays set until the next lecture.
        pendingSeekMillis = millis
        openItem(item)
    }

    fun copyNote(note: NoteEntity) {
        val clipboard = application.getSystemService(ClipboardManager::class.java)
        // Without a clipboard service, nothing happens.
        clipboard?.setPrimaryClip(ClipData.newPlainText(note.title, note.note))
    }

    // ---- Offline downloads ----

    /**
     * Whether an action asks first: the pref (cache.video.via.cellular.network,
     * cache.video.interrupt.download, cache.video.delete.download) is on; a download only asks on
     * a cellular network.
     */
    fun needsDownloadConfirmation(prefKey: String): Boolean {
        // A preference that was never set counts as on.
        if (!sharedPreferenceRepository.preferences.getBoolean(prefKey, true)) return false
        // The interrupt and delete actions ask whenever their preference is on.
        if (prefKey != "cache.video.via.cellular.network") return true
        val connectivity = application.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        // With no active network, or no capabilities, it doesn't ask.
        return capabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    /** Downloads a lecture (through CacheDownloadService) under its cache key `lecture:<id>`. */
    suspend fun downloadLecture(item: Lecture) {
        val lectureVideo = withContext(Dispatchers.IO) { courseRepository.fetchLecture(item.lectureId) }
        // A null wrapper means nothing is downloaded; a fetch error reaches the caller.
        val wrapper = buildMediaWrapper(lectureVideo, item.title.orEmpty(), false) ?: return
        downloadTracker.download(wrapper.toMediaItem())
        if (!lectureVideo.video?.subtitles.isNullOrEmpty()) {
            // Unlike loadLecture, the subtitle download completes inside this call.
            withContext(Dispatchers.IO) { subtitlesDownloadHelper.download(lectureVideo) }
        }
    }

    /** Downloads every lecture of a chapter that is not downloaded yet. */
    suspend fun downloadChapter(chapter: Chapter) {
        // The key set is read once before the loop. Lectures download one after another, each
        // waiting for its own fetch.
        val keys = downloadTracker.downloads().keys
        chapter.moduleItems.filterIsInstance<Lecture>()
            .filter { it.type == ModuleItemType.Lecture && ("lecture:" + it.lectureId) !in keys }
            .forEach { downloadLecture(it) }
    }

    /**
     * Example: a network error while on the main source with a backup switches; a second error
     * after switching doesn't, and neither does a lecture without a backup source.
     */
    fun canSwitchSource(errorCode: Int): Boolean =
        !isUsingBackupSource && errorCode in backupFailureCodes && currentLectureVideo?.video?.hasBackupSource() == true

    /**
     * On a listed failure, plays the lecture's backup source once from where it stopped. Returns
     * whether it switched.
     */
    fun switchToBackupSource(errorCode: Int): Boolean {
        if (!canSwitchSource(errorCode)) return false
        val lectureVideo = currentLectureVideo ?: return false
        val current = _currentMediaWrapper.value ?: return false
        // The backup keeps the current title and selected quality height; a null wrapper leaves
        // the failed item as it is.
        val backup = buildMediaWrapper(lectureVideo, current.title.orEmpty(), true, true, selectedQuality.value?.height) ?: return false
        // Set before play, so a failure of the backup itself no longer passes canSwitchSource.
        isUsingBackupSource = true
        // The stop position becomes the pending seek, which the currentLectureMedia collector
        // applies once the new wrapper is published below.
        pendingSeekMillis = playerController.player.currentPosition
        playerController.play(backup.toMediaItem(), pendingSeekMillis ?: 0L, true)
        _currentMediaWrapper.value = backup
        return true
    }

    /**
     * Loads the course and whether the user bought it; only a bought course gets its chapters
     * (GET /api/courses/{id}/modules/items, kept in the database for the last viewed item).
     */
    fun loadClassroom(id: String = courseId.value.orEmpty()) = viewModelScope.launch {
        courseLoadState.value = RequestState(true)
        chaptersLoadState.value = RequestState(true)
        // The loading state keeps the previous course, so the title and cover don't blank during a
        // reload.
        _courseState.value = UiState(isLoading = true, data = _courseState.value?.data)
        runCatching {
            var course: CourseDetail? = null
            // The course comes through the callback and stays null if it is never called.
            withContext(Dispatchers.IO) { courseRepository.syncCourseWithCallback(id) { course = it } }
            // Without a token the course counts as not bought and the bought-course list isn't
            // requested.
            val owned = sessionManager.hasToken() &&
                withContext(Dispatchers.IO) { courseRepository.courseApi.getBoughtCourses() }.any { it.id == id }
            _courseOwned.value = owned
            loadedChapters.value = if (owned) withContext(Dispatchers.IO) { courseRepository.fetchModuleItems(id) } else emptyList()
            // refreshNotes runs in its own coroutine, while the progress card refresh is awaited
            // before the course is published.
            if (owned) refreshNotes()
            if (owned) refreshProgressState()
            _courseState.value = UiState(data = course)
            courseLoadState.value = idleRequestState()
            chaptersLoadState.value = idleRequestState()
            // Once loaded, the last viewed item (server, then local) or the first lecture opens.
            restoreLastViewedItem()
        }.onFailure {
            // The previous course stays alongside the error; the load states are reset below on
            // both paths.
            Timber.e(it)
            _courseState.value = UiState(data = _courseState.value?.data, error = it)
        }
        courseLoadState.value = idleRequestState()
        chaptersLoadState.value = idleRequestState()
    }

    fun selectLecture(id: String) {
        // Called before the same-id check, so selecting the playing lecture again still stops the
        // countdown.
        resetSessionTimer()
        if (id == currentLectureId.value) return
        viewModelScope.launch {
            try {
                // A free lecture without a token throws here, and the selection is dropped without
                // any change.
                checkLectureAccess(id)
            } catch (e: AppStateException) {
                Timber.e(e)
                return@launch
            }
            // The id is set even if the lecture isn't in the list. The last viewed item saves in a
            // child coroutine while the lecture loads.
            currentLectureId.value = id
            launch { saveLastViewedModuleItem(id) }
            val item = lectures.value.orEmpty().firstOrNull { it.lectureId == id } ?: return@launch
            loadLecture(this, item, true)
        }
    }

    fun clearLectureCache(item: Lecture) {
        clearCurrentLecture()
        val customCacheKey = "lecture:" + item.lectureId
        // The key follows the "lecture:" plus lecture id form used by the download checks.
        downloadTracker.removeDownload(downloadTracker.downloads()[customCacheKey])
    }

    fun cancelLectureDownload(item: Lecture) {
        clearCurrentLecture()
        val customCacheKey = "lecture:" + item.lectureId
        val download = downloadTracker.downloads()[customCacheKey]
        if (download != null && (download.state == 2 || download.state == 0)) {
            downloadTracker.removeDownload(download)
        }
    }

    fun selectFirstLecture(freeOnly: Boolean) {
        val items = lectures.value ?: return
        // freeOnly false picks the first lecture, and true picks the first free one; with no match
        // nothing is selected.
        val target = items.firstOrNull { !freeOnly || it.isLectureFree }
        if (target != null) {
            selectLecture(target.lectureId)
        }
    }

    fun openItem(item: Lecture) {
        // Other item types are ignored.
        when (item.type) {
            ModuleItemType.Lecture -> selectLecture(item.lectureId)
            ModuleItemType.Assignment -> selectAssignment(item.assignmentId)
            ModuleItemType.Quiz -> selectQuiz(item.quizId)
            else -> Unit
        }
    }

    /**
     * Walks the lectures after the current one and opens the first free one. If there is none, or
     * the current id isn't found, the first free lecture opens. Example: L1 current, L2 free gives
     * L2.
     */
    fun selectNextFreeLecture() {
        val currentId = currentLectureId.value ?: ""
        val freeLectureIds = lectures.value.orEmpty().filter { it.isLectureFree }.map { it.lectureId }
        var passedCurrent = false
        for (item in lectures.value.orEmpty()) {
            if (!passedCurrent) {
                passedCurrent = item.lectureId == currentId
                continue
            }
            if (item.lectureId in freeLectureIds) {
                selectLecture(item.lectureId)
                return
            }
        }
        selectFirstLecture(true)
    }

    fun savePlaybackSpeed(speedInfo: PlaybackSpeedInfo) {
        // The speed is applied before the save, so a failed save is only logged.
        setPlaybackSpeed(speedInfo)
        runCatching {
            val adapter = sharedPreferenceRepository.moshi.adapter(PlaybackSpeedInfo::class.java)
            sharedPreferenceRepository.preferences.edit()
                .putString("classroom_speed", adapter.toJson(speedInfo))
                .apply()
        }.onFailure { Timber.e(it) }
    }

    fun saveVideoQuality(quality: MyVideoQuality?) {
        // The new quality is stored even when the rebuild below stops early.
        selectedQuality.value = quality
        val savedQuality = quality?.let {
            SavedQuality(it.name, it.tag, it.label, it.height)
        }
        runCatching {
            val adapter = sharedPreferenceRepository.moshi.adapter(SavedQuality::class.java)
            sharedPreferenceRepository.preferences.edit()
                .putString("classroom_quality", adapter.toJson(savedQuality))
                .apply()
        }.onFailure { Timber.e(it) }
        // The lecture being played goes on in the new quality from where it was.
        val lectureVideo = currentLectureVideo ?: return
        val current = _currentMediaWrapper.value ?: return
        val wrapper = buildMediaWrapper(lectureVideo, current.title.orEmpty(), true, isUsingBackupSource, quality?.height) ?: return
        // The same URI means the quality didn't change the source, so playback isn't restarted.
        if (wrapper.uri == current.uri) return
        pendingSeekMillis = playerController.player.currentPosition
        // Continues from the current position and keeps the player's play-or-pause state.
        playerController.play(wrapper.toMediaItem(), pendingSeekMillis ?: 0L, playerController.player.playWhenReady)
        _currentMediaWrapper.value = wrapper
    }

    /** The height of the quality kept in the preferences (classroom_quality), null when none. */
    private fun savedQualityHeight(): Int? = runCatching {
        sharedPreferenceRepository.preferences.getString("classroom_quality", null)?.let {
            sharedPreferenceRepository.moshi.adapter(SavedQuality::class.java).fromJson(it)?.height
        }
    }.getOrNull()

    fun saveSubtitleTrack(textTrack: TextTrack) {
        setSubtitleTrack(textTrack)
        runCatching {
            val adapter = sharedPreferenceRepository.moshi.adapter(TextTrack::class.java)
            sharedPreferenceRepository.preferences.edit()
                .putString("classroom_subtitle", adapter.toJson(textTrack))
                .apply()
        }.onFailure { Timber.e(it) }
    }

    suspend fun sendLearningMetrics(metrics: List<LearningMetricsBody>, types: List<LearningMetricsType>) {
        // An empty list sends nothing and clears no buffer. Upload errors reach the caller, and
        // the buffers are cleared only after success.
        if (metrics.isEmpty()) return
        withContext(Dispatchers.IO) { courseRepository.saveLearningMetrics(metrics) }
        if (types.contains(LearningMetricsType.PROGRESS)) {
            progressMetrics = ArrayList()
        }
        if (types.contains(LearningMetricsType.SEEK)) {
            seekMetrics = ArrayList()
        }
    }

    /**
     * Nothing is played. currentLectureId keeps the last lecture, while currentModuleContentId
     * moves to the assignment.
     */
    fun selectAssignment(id: String) {
        resetSessionTimer()
        if (id == assignmentId.value) return
        assignmentId.value = id
        viewModelScope.launch { saveLastViewedModuleItem(id) }
        scrollPosition.postValue(listPositionOf(id))
    }

    /**
     * Opens the next lecture in lectures. At the last lecture it finds the module item whose
     * moduleContentId equals the lecture id and opens whatever item follows, which may be an
     * assignment or quiz. With no current lecture it does nothing.
     */
    fun selectNextLecture() {
        val lectureId = currentLectureId.value ?: ""
        val items = lectures.value ?: emptyList()
        val lectureIndex = items.indexOfFirst { it.lectureId == lectureId }
        if (lectureIndex == -1) return
        val nextIndex = lectureIndex + 1
        if (nextIndex < items.size) {
            items.getOrNull(nextIndex)?.lectureId?.let { selectLecture(it) }
            return
        }
        val modules = moduleItems.value ?: emptyList()
        val moduleIndex = modules.indexOfFirst { it.moduleContentId == lectureId }
        if (moduleIndex != -1) {
            modules.getOrNull(moduleIndex + 1)?.let { openItem(it) }
        }
    }

    /**
     * Like selectAssignment: nothing plays, and only quizId and the derived selection change.
     */
    fun selectQuiz(id: String) {
        resetSessionTimer()
        if (id == quizId.value) return
        quizId.value = id
        viewModelScope.launch { saveLastViewedModuleItem(id) }
        scrollPosition.postValue(listPositionOf(id))
    }

    suspend fun refreshLastViewedModuleItem(id: String, forceRefresh: Boolean) {
        runCatching {
            val moduleContentId = courseRepository.fetchRelatedModuleContentId(id, forceRefresh)
            // The server's content id is cached under the course id; restoreLastViewedItem and
            // saveLastViewedModuleItem use the same key. On failure the old value stays.
            preferences.edit().putString(id, moduleContentId).apply()
        }.onFailure { Timber.e(it) }
    }

    fun updateVideoScale(fullscreen: Boolean) {
        val height = if (fullscreen) fullscreenHeight else normalHeight
        if (height > 0) {
            // Example: a height of 720 gives 720 / 1080 * 100 = 66.67.
            heightPercentage = height / 1080.0 * 100.0
        }
    }

    suspend fun updateProgress(
        status: PlaybackConverters = PlaybackConverters.Played,
        lectureId: String? = currentLectureId.value
    ) {
        if (!isCourseOwned()) return
        if (lectureId.isNullOrEmpty()) return
        // Nothing is sent before the saved position is restored, which it would overwrite.
        if (!hasRestoredPosition && status != PlaybackConverters.Finished) return
        val seconds = when (status) {
            // Finished reports 0 seconds, so lastReportedProgress for that lecture becomes 0.0.
            PlaybackConverters.Finished -> 0.0
            else -> playerController.player.currentPosition
                .toDuration(DurationUnit.MILLISECONDS)
                .toDouble(DurationUnit.SECONDS)
        }
        val (lastLectureId, lastSeconds) = lastReportedProgress
        // Skip reports that barely moved since the last one, unless the lecture just finished.
        if (lastLectureId == lectureId && abs(seconds - lastSeconds) < 1.0 && status != PlaybackConverters.Finished) {
            return
        }
        // lastReportedProgress is updated only after the call returns, so a failed call leaves the
        // next tick free to retry.
        courseRepository.updateVideoPlaybackProgress(lectureId, status, seconds)
        lastReportedProgress = Pair(lectureId, seconds)
    }

    fun resetSessionTimer() {
        // Returns only when the flag is false. postValue is used, while the progress and timer are
        // reset at once.
        if (isAutoplayCountdownRunning.value == false) return
        _isAutoplayCountdownRunning.postValue(false)
        _autoplayCountdownProgress.value = 0f
        autoplayCountdownTimer?.cancel()
        autoplayCountdownTimer = null
    }

    fun clearCurrentLecture() {
        lectureOpened = false
        currentLecture = null
    }

    override fun onCleared() {
        super.onCleared()
        // The backup listener is detached before the controller is released.
        playerController.player.removeListener(backupSourceListener)
        playerController.release()
        downloadTracker.listeners.remove(downloadListener)
        noteJob?.cancel()
        noteJob = null
        subtitleJob?.cancel()
        subtitleJob = null
        resetSessionTimer()
        clearCurrentLecture()
    }

    fun buildLearningMetrics(
        type: LearningMetricsType,
        startTime: ZonedDateTime = ZonedDateTime.now(),
        endTime: ZonedDateTime? = null,
        playedSeconds: Int? = null,
        currentSavedIndex: Int = 0,
        currentIndex: Int = 0,
        endReason: LearningMetricsEndReason = LearningMetricsEndReason.UNKNOWN
    ): LearningMetricsBody {
        // Side effect: records the player's current speed for the speed-change check.
        playbackRate = playerController.player.playbackParameters.speed
        val mediaWrapper = currentMediaWrapper.value
        // Each body gets a new random id. A missing course, lecture or media gives empty strings,
        // and a missing length gives 0.
        return LearningMetricsBody.getLearningMetricsBody(
            type,
            UUID.randomUUID().toString(),
            courseId.value ?: "",
            currentLectureId.value ?: "",
            mediaWrapper?.uri?.toString() ?: "",
            startTime,
            endTime,
            playedSeconds,
            currentMediaWrapper.value?.videoLengthInSeconds.orZero(),
            playbackRate,
            currentSavedIndex,
            currentIndex,
            endReason
        )
    }

    fun findModuleById(itemModuleId: String): Chapter? {
        val chapterList = chapters.value ?: return null
        // The first chapter holding an item with that id; null before chapters load or when no
        // chapter holds it.
        return chapterList.firstOrNull { chapter -> chapter.moduleItems.filterIsInstance<Lecture>().any { it.id == itemModuleId } }
    }

    fun currentModule(): Chapter? = findModuleById(currentModuleItem.value?.id ?: "")

    /** Position of the item in the chapter list, counting chapter headers and items of expanded chapters. */
    fun listPositionOf(moduleContentId: String): Int {
        val chapterList = chapters.value ?: emptyList()
        val expandedStates = chapterExpandedStates.value ?: emptyMap()
        // Without chapters or expansion states the result is -1.
        if (chapterList.isNotEmpty() && expandedStates.isNotEmpty()) {
            var position = 0
            for (chapter in chapterList) {
                position++
                val index = chapter.moduleItems.filterIsInstance<Lecture>().indexOfFirst { it.moduleContentId == moduleContentId }
                if (index != -1) {
                    if (expandedStates.getOrDefault(chapter.id, false)) {
                        position += index + 1
                    }
                    return position
                }
                if (expandedStates.getOrDefault(chapter.id, false)) {
                    position += chapter.moduleItems.size
                }
            }
        }
        return -1
    }

    fun currentCourse(): CourseDetail? = courseState.value?.data

    fun pendingLearningMetrics(
        type: LearningMetricsType,
        reason: LearningMetricsEndReason,
        playedSeconds: Int?
    ): List<LearningMetricsBody> {
        // The pause count is 1 only for a pause and the seek count only for a seek; they replace
        // the counts of the buffered bodies.
        val paused = if (reason == LearningMetricsEndReason.PAUSED) 1 else 0
        val seek = if (type == LearningMetricsType.SEEK) 1 else 0
        // A seek with no open seek body gets a new body that starts and ends now.
        if (type == LearningMetricsType.SEEK && seekMetrics.isEmpty()) {
            val startTime = ZonedDateTime.now()
            return listOf(buildLearningMetrics(type, startTime, ZonedDateTime.now(), playedSeconds, paused, seek, reason))
        }
        return when (type) {
            LearningMetricsType.PROGRESS -> progressMetrics.map {
                copyLearningMetrics(it, reason, paused, seek, playedSeconds)
            }
            LearningMetricsType.SEEK -> seekMetrics.map {
                copyLearningMetrics(it, reason, paused, seek, playedSeconds)
            }
        }
    }

    suspend fun savedPositionMillis(): Long {
        val lectureId = currentLectureId.value
        // Without a lecture id nothing is fetched. A lecture with no saved entry starts at 0.
        val savedSeconds = if (lectureId == null) {
            null
        } else {
            withContext(Dispatchers.IO) { courseRepository.getVideoPlaybackProgresses(courseId.value.orEmpty()) }
                .firstOrNull { it.lectureId == lectureId }
                ?.progressInSeconds
        }
        // Example: 42.5 saved seconds gives 42_500 ms.
        return (savedSeconds ?: 0.0).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    suspend fun restoreLastViewedItem() {
        if (!isCourseOwned()) return
        // Waits for the first course id value.
        val id = courseId.asFlow().first()!!
        // The server is forced so the restore uses the latest last-viewed item.
        refreshLastViewedModuleItem(id, true)
        val savedContentId = preferences.getString(id, null)
        val item = moduleItems.value?.firstOrNull { it.moduleContentId == savedContentId }
        // A saved item not in the current module list falls back to the first lecture.
        if (!savedContentId.isNullOrEmpty() && item != null) {
            openItem(item)
            return
        }
        selectFirstLecture(false)
    }

    private fun copyLearningMetrics(
        metric: LearningMetricsBody,
        endReason: LearningMetricsEndReason,
        currentSavedIndex: Int,
        currentIndex: Int,
        duration: Int?
    ): LearningMetricsBody {
        // The given duration wins. Otherwise the rounded position is used, and 0 when it isn't
        // positive. Example: 2600 ms gives 3, and 400 ms rounds to 0 and gives 0.
        val playedSeconds: Int = duration
            ?: (playerController.player.currentPosition / 1000.0).roundToInt().takeIf { it > 0 }
            ?: 0
        return metric
            .copy(
                videoProgressSeconds = playedSeconds,
                pauseCount = currentSavedIndex,
                seekCount = currentIndex,
                sessionEndReason = endReason
            )
            .apply { setAndCheckEndTime(ZonedDateTime.now()) }
    }

    /**
     * The defaults read the current selection and list, so currentModuleItem can resolve from
     * either source change.
     */
    private fun findModuleItem(
        moduleContentId: String = currentModuleContentId.value ?: "",
        items: List<Lecture> = moduleItems.value ?: emptyList()
    ): Lecture? = items.firstOrNull { it.moduleContentId == moduleContentId }

    private fun checkLectureAccess(lectureId: String) {
        val item = lectures.value.orEmpty().firstOrNull { it.lectureId == lectureId }
        // Only a free lecture without a token fails; lectures that aren't free, and unknown ids,
        // pass.
        if (item != null && item.isLectureFree && !sessionManager.hasToken()) {
            throw AppStateException("", null)
        }
    }

    private suspend fun consumeStartPositionMillis(): Long {
        // A pending position wins over the server-saved one and is cleared, so it applies to one
        // media only.
        val position = pendingSeekMillis ?: savedPositionMillis()
        pendingSeekMillis = null
        return position
    }

    private fun shouldPlayOffline(mediaWrapper: ExoMediaWrapper?): Boolean =
        !application.isNetworkAvailable() && mediaWrapper?.uri != Uri.EMPTY

    private suspend fun saveLastViewedModuleItem(moduleContentId: String) {
        if (!isCourseOwned()) return
        val currentCourseId = courseId.value ?: return
        runCatching<LastViewedModuleItemResponse?> {
            val item = moduleItems.value?.firstOrNull { it.moduleContentId == moduleContentId }
                ?: return@runCatching null
            // The server is updated only with a token and a known item, and its errors are logged.
            if (sessionManager.hasToken()) {
                courseRepository.courseApi.updateLastViewedModuleItem(
                    currentCourseId,
                    mapOf("lastViewedModuleItem" to item.id.orEmpty())
                )
            } else {
                null
            }
        }.onFailure { Timber.e(it) }
        // The local value is written whenever the course is owned and has an id, even after a
        // server failure or for an id not in the list.
        preferences.edit().putString(currentCourseId, moduleContentId).apply()
    }

    private suspend fun awaitLoadedAndRestore() {
        combine(courseLoadState, progressLoadState, chaptersLoadState) { course, progress, chapterList ->
            !course.isLoading && !progress.isLoading && !chapterList.isLoading
        }.first { it }
        restoreLastViewedItem()
    }

    /**
     * Wrapped in Event and posted to messages; Idle is the initial value.
     */
    sealed class ClassroomEvent {
        object Idle : ClassroomEvent()

        /**
         * loadLecture posts this with the "lecture:" plus lecture id key and a null error.
         */
        data class LectureLoadFailed(
            val cacheKey: String,
            val title: String,
            val error: Throwable?
        ) : ClassroomEvent()
    }
}
