/*
 * Drives a course classroom screen: it tracks the chosen lecture, loads it into a shared player,
 * and reports progress and learning metrics for an enrolled user. Everything is keyed on courseId.
 * Each value it emits refreshes the course, and the first value is needed before
 * restoreLastLecture can go on. Lecture rows come from courseResource, flattened across modules.
 * Changing currentLectureId loads that lecture, scrolls the list to it, and seeks once new media
 * info arrives. Lecture changes pass through setCurrentLecture, which runs an access check before
 * moving currentLectureId. Metrics are buffered in two lists that sendMetrics swaps for empty ones
 * once it has queued them for sending.
 */
package com.belvalia.belvalia.ui.classroom

import analytics.AnalyticsManager
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import classroom.ClassroomPlayerListener
import classroom.LectureLoadError
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.belvalia.belvalia.data.interfaces.VideoQuality
import `in`.belvalia.belvalia.R
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.toMediaInfo
import media.PlaybackManager
import media.SubtitlesDownloadHelper
import model.Course
import model.CourseModule
import model.ModuleItem
import model.ModuleItemType
import model.ProgressAction
import playback.VideoPlayerOwner
import player.MediaInfo
import player.SharedPlayerHelper
import app.repository.LearningRepository
import repository.SharedPreferenceRepository
import resource.Resource
import resource.Status
import session.LoginRequiredException
import app.auth.TokenStore
import timber.log.Timber
import util.Event
import app.core2.orFalse
import util.orZero

@OptIn(ExperimentalCoroutinesApi::class)
class ClassroomViewModel(
    private val application: Application,
    private val analyticsManager: AnalyticsManager,
    private val sessionManager: TokenStore,
    private val courseRepository: LearningRepository,
    private val subtitlesDownloadHelper: SubtitlesDownloadHelper,
    override val playerHelper: SharedPlayerHelper,
    private val preferences: SharedPreferences,
    sharedPreferenceRepository: SharedPreferenceRepository
) : ViewModel(), VideoPlayerOwner {

    var isPlaybackStarted = false
    /**
     * progressJob and seekJob are cancelled and set back to null in onCleared.
     */
    var progressJob: Job? = null
    var loadJob: Job? = null
    var seekJob: Job? = null

    val messageEvent: MutableLiveData<Event<String>> by lazy { MutableLiveData<Event<String>>() }

    val courseTitle: LiveData<String> by lazy { MediatorLiveData<String>() }

    val currentLectureTitle: LiveData<String> by lazy { MediatorLiveData<String>() }

    /**
     * Posted by loadLecture when fetching or converting a lecture fails.
     */
    val lectureErrorEvent: MutableLiveData<Event<LectureLoadError>> by lazy {
        MutableLiveData<Event<LectureLoadError>>()
    }

    val toastEvent: MutableLiveData<Event<Int>> by lazy { MutableLiveData<Event<Int>>() }

    override val playbackSpeedText: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }

    override val videoQuality: MutableLiveData<VideoQuality> by lazy { MutableLiveData<VideoQuality>() }

    override val videoTitle: LiveData<String> by lazy { MediatorLiveData<String>() }

    override val isVideoReady: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val isLastLecture: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    override val availableQualities: LiveData<List<VideoQuality>> by lazy {
        MediatorLiveData<List<VideoQuality>>()
    }

    override val subtitles: LiveData<List<String>> by lazy { MediatorLiveData<List<String>>() }

    override val isFullscreen: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Wraps the shared player; init adds playerListener to it and onCleared removes it again.
     */
    val playbackManager: PlaybackManager by lazy { PlaybackManager(playerHelper) }

    val playerListener: ClassroomPlayerListener by lazy { ClassroomPlayerListener(this) }

    val lectureDescription: LiveData<String> by lazy { MediatorLiveData<String>() }

    val isCourseCompleted: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    /**
     * Typed read-only but created mutable; courseFlow, refreshCourse and restoreLastLecture all
     * read their course id from here.
     */
    val courseId: LiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * distinctUntilChanged keeps a repeated id from resubscribing, and flatMapLatest drops the old
     * course stream when the id changes.
     */
    private val courseFlow: Flow<Course?> = courseId.asFlow()
        .distinctUntilChanged()
        .flatMapLatest { id -> courseRepository.observeCourse(id) }

    val isEnrolled: LiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Counts any non-LOADING status as loaded, errors included; emits nothing until
     * courseInfoResource holds a value.
     */
    val isCourseLoaded: Flow<Boolean> by lazy {
        courseInfoResource.asFlow().map { it.status != Status.LOADING }
    }

    val isLectureListLoaded: Flow<Boolean> by lazy { lectures.asFlow().map { it.isNotEmpty() } }

    val isPlayerReady: Flow<Boolean> by lazy { isVideoReady.asFlow() }

    val courseResource: LiveData<Resource<List<CourseModule>>> by lazy {
        MutableLiveData<Resource<List<CourseModule>>>()
    }

    /**
     * A resource with null data maps to an empty module list.
     */
    val modules: LiveData<List<CourseModule>> by lazy { courseResource.map { it.data.orEmpty() } }

    val isSubtitleEnabled: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val hasNextLecture: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val hasPreviousLecture: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    /**
     * combine emits only after all three sources have emitted once, then is true just while all
     * three conditions hold.
     */
    val courseState: Flow<Boolean> = combine(courseFlow, isCourseLoaded, isPlayerReady) { course, courseLoaded, playerReady ->
        course != null && courseLoaded && playerReady
    }

    /**
     * Setting this to true makes an init collector call refreshCourse and reset it to false;
     * contentState stays false meanwhile.
     */
    val isRetrying = MutableStateFlow(false)

    val contentState: LiveData<Boolean> = combine(
        courseFlow,
        isCourseLoaded,
        courseResource.asFlow(),
        isRetrying
    ) { course, courseLoaded, resource, retrying ->
        course != null && courseLoaded && resource.status != Status.LOADING && !retrying
    }.asLiveData()

    private val lectureChangedEvent: MutableLiveData<Event<String>> by lazy { MutableLiveData<Event<String>>() }

    private val scrollToPositionEvent: MutableLiveData<Event<Int>> by lazy { MutableLiveData<Event<Int>>() }

    /**
     * Watched in init to load the lecture and post a scroll position; setCurrentLecture writes it
     * only after the access check passes.
     */
    val currentLectureId: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }

    val courseProgress: LiveData<Int> by lazy { MediatorLiveData<Int>() }

    val isPlayerVisible: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val isDownloadable: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val lectureCount: LiveData<Int> by lazy { MediatorLiveData<Int>() }

    val completedLectureCount: LiveData<Int> by lazy { MediatorLiveData<Int>() }

    val isLoading: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val errorMessage: LiveData<String> by lazy { MediatorLiveData<String>() }

    /**
     * Each new value makes init seek the player to the stored position of the current lecture.
     */
    val mediaInfo: MediatorLiveData<MediaInfo> by lazy { MediatorLiveData<MediaInfo>() }

    val pendingSeekLiveData = MutableLiveData(false)

    /**
     * Keeps module order and includes every item type, so callers filter on ModuleItemType.Lecture
     * where it matters.
     */
    val lectures: LiveData<List<ModuleItem>> by lazy {
        modules.map { list -> list.flatMap { it.moduleItems } }
    }

    val completionText: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }

    val isLectureLocked: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val remainingTimeText: MediatorLiveData<String> by lazy { MediatorLiveData<String>() }

    val isPreviewMode: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val showLoginPrompt: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val showPurchasePrompt: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val showEmptyView: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val courseInfoResource: LiveData<Resource<Course>> by lazy { MutableLiveData<Resource<Course>>() }

    val isMediaReady: LiveData<Boolean> by lazy { MediatorLiveData<Boolean>() }

    val shareMenuItems: List<Int> = SHARE_MENU_ITEMS

    private val mutableDialogMessage = MutableStateFlow<String?>(null)
    val dialogMessage: StateFlow<String?> = mutableDialogMessage

    // Lecture id and position (in seconds) of the last progress sent to the server
    private var lastReportedProgress: Pair<String, Double> = "" to -10.0

    /**
     * Starts empty, so no module matches it and no module is expanded at first.
     */
    val playingLectureIdLiveData = MutableLiveData("")

    // Expanded state of each course module, keyed by module id
    val moduleExpandedStates: MediatorLiveData<Map<String, Boolean>> = MediatorLiveData<Map<String, Boolean>>().apply {
        // Marks the module that holds this item id as expanded and keeps other entries; an unknown
        // id changes nothing.
        addSource(playingLectureIdLiveData) { itemModuleId ->
            findModuleItem(itemModuleId)?.let { module ->
                value = value.orEmpty() + (module.id to true)
            }
        }
        // A new module list resets every module to collapsed; distinctUntilChanged stops an equal
        // list from wiping the expansion state.
        addSource(modules.distinctUntilChanged()) { list ->
            value = list.associate { it.id to false }
        }
    }

    private val seekLiveData: MutableLiveData<Int> = MutableLiveData<Int>(-1)

    val isPlayerExpanded = MutableStateFlow(false)

    /**
     * True when the flattened lecture list is non-empty and the module resource is not loading.
     */
    val lectureState: LiveData<Boolean> = combine(isLectureListLoaded, courseResource.asFlow()) { loaded, resource ->
        loaded && resource.status != Status.LOADING
    }.asLiveData()

    val playerUiState: LiveData<Boolean> = combine(isPlayerExpanded, courseResource.asFlow()) { expanded, resource ->
        expanded && resource.data != null
    }.asLiveData()

    /**
     * Read by collectMetrics; sendMetrics replaces these lists with new ones rather than clearing
     * them in place.
     */
    private var progressMetrics: ArrayList<LearningMetricsBody> = arrayListOf<LearningMetricsBody>()
    private var seekMetrics: ArrayList<LearningMetricsBody> = arrayListOf<LearningMetricsBody>()
    /**
     * Refreshed from the player on every createMetrics call.
     */
    private var playbackSpeed = 1f

    init {
        playbackManager.listeners.add(playerListener)
        val scope = viewModelScope
        scope.launch { restoreLastLectureWhenReady() }
        viewModelScope.launch {
            // collectLatest cancels an unfinished load when the id changes. coroutineScope ties
            // the subtitle download to that load. Ids missing from lectures are skipped.
            currentLectureId.asFlow().collectLatest { lectureId ->
                val item = lectures.value.orEmpty().firstOrNull { it.lectureId == lectureId } ?: return@collectLatest
                coroutineScope { loadLecture(this, item, courseTitle.value.orEmpty()) }
            }
        }
        viewModelScope.launch {
            // Posts -1 when the lecture has no position in the current list.
            currentLectureId.asFlow().collect { lectureId ->
                scrollToPositionEvent.value = Event(findLecturePosition(lectureId))
            }
        }
        viewModelScope.launch {
            // collectLatest drops a seek whose IO lookup is still running when newer media info
            // arrives.
            mediaInfo.asFlow().collectLatest {
                playerHelper.player.seekTo(getLastWatchedPosition())
            }
        }
        viewModelScope.launch {
            // No distinctUntilChanged here, so setting the same id again still refreshes.
            courseId.asFlow().collect { refreshCourse() }
        }
        scope.launch {
            // Each time the video becomes ready, a Played report at 0 seconds is attempted.
            isVideoReady.asFlow().filter { it }.collect { reportPlayed() }
        }
        scope.launch {
            isRetrying.filter { it }.collect {
                refreshCourse()
                isRetrying.value = false
            }
        }
        scope.launch {
            // Every new lecture list picks the first lecture if none is selected yet.
            lectures.asFlow().collect { selectFirstLectureIfNeeded() }
        }
    }

    private fun finishMetrics(
        body: LearningMetricsBody,
        reason: LearningMetricsEndReason,
        pauseCount: Int,
        seekCount: Int,
        spentTimeInSecond: Int?
    ): LearningMetricsBody {
        // Without an explicit value, uses the player position rounded to whole seconds: 12,600 ms
        // gives 13, while 400 ms rounds to 0 and falls through to 0.
        val spentTime = spentTimeInSecond
            ?: (playerHelper.player.currentPosition / 1000.0).roundToInt().takeIf { it > 0 }
            ?: 0
        // The copy gets the counts and reason, then its end time is set to now.
        return body.copy(
            spentTimeInSecond = spentTime,
            pauseCount = pauseCount,
            seekCount = seekCount,
            endReason = reason
        ).also { it.setAndCheckEndTime(ZonedDateTime.now()) }
    }

    private suspend fun reportPlayed() = reportProgress(ProgressAction.Played, currentLectureId.value)

    /**
     * Throws for an item with isLectureFree set while no session is logged in; ids not in the list
     * pass.
     */
    private fun checkLectureAccess(lectureId: String) {
        val item = lectures.value.orEmpty().firstOrNull { it.lectureId == lectureId }
        if (item != null && item.isLectureFree && !sessionManager.isLoggedIn()) {
            throw LoginRequiredException()
        }
    }

    // Position of the lecture in the list of module headers and the items of expanded modules
    private fun findLecturePosition(lectureId: String): Int {
        val moduleList = modules.value.orEmpty()
        val expandedStates = moduleExpandedStates.value.orEmpty()
        // Returns -1 when modules or the expansion map are empty.
        if (moduleList.isEmpty() || expandedStates.isEmpty()) return -1
        var position = 0
        for (module in moduleList) {
            // Each module header takes one row before its items. With A expanded holding 3 items
            // and B collapsed, index 1 in A gives 1+1+1 = 3, and any lecture in B gives 1+3+1 = 5.
            position++
            val index = module.moduleItems.indexOfFirst {
                it.type == ModuleItemType.Lecture && it.lectureId == lectureId
            }
            if (index != -1) {
                return if (expandedStates.getOrDefault(module.id, false)) index + 1 + position else position
            }
            if (expandedStates.getOrDefault(module.id, false)) {
                position += module.moduleItems.size
            }
        }
        return -1
    }

    /**
     * Looks up the current lecture's saved progress on IO; no match gives 0, and 90.5 s becomes
     * 90,500 ms.
     */
    private suspend fun getLastWatchedPosition(): Long {
        val lectureId = currentLectureId.value
        val seconds = lectureId?.let { id ->
            withContext(Dispatchers.IO) { courseRepository.getLectureProgresses(courseId.value.orEmpty()) }
                .firstOrNull { it.lectureId == id }
                ?.progressInSeconds
        }
        return (seconds ?: 0.0).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    /**
     * Only for enrolled users with a course id. A failed server update is logged, and the lecture
     * id is still stored under the course id, which restoreLastLecture reads.
     */
    private suspend fun reportLecture(lectureId: String) {
        if (!isEnrolled.value.orFalse()) return
        val id = courseId.value ?: return
        runCatching { courseRepository.updateLastLecture(id, lectureId) }
            .onFailure { Timber.e(it) }
        preferences.edit().putString(id, lectureId).apply()
    }

    /**
     * Suspends until both flows are true at the same time, then restores once.
     */
    private suspend fun restoreLastLectureWhenReady() {
        combine(isCourseLoaded, isLectureListLoaded) { courseLoaded, lecturesLoaded ->
            courseLoaded && lecturesLoaded
        }.first { it }
        restoreLastLecture()
    }

    /**
     * sendStartedMetrics first overwrites the preference with the server's last lecture id, so
     * that value wins when the fetch succeeds. An empty stored id is ignored.
     */
    suspend fun restoreLastLecture() {
        val id = courseId.asFlow().first()
        sendStartedMetrics(id)
        val lectureId = preferences.getString(id, null)?.takeUnless { it.isEmpty() }
        if (lectureId != null) {
            setCurrentLecture(lectureId)
        }
    }

    /**
     * Progress sync runs first and its result, including any failure, is discarded before the
     * lecture is fetched.
     */
    suspend fun loadLecture(scope: CoroutineScope, moduleItem: ModuleItem, courseTitle: String) {
        runCatching {
            val id = courseId.value
            if (id != null) {
                courseRepository.progressStore.sync(id)
            }
        }
        val result = runCatching {
            val lecture = courseRepository.getLecture(moduleItem.lectureId)
            // The media title is "module title | course title".
            val info = lecture.toMediaInfo("${moduleItem.title} | $courseTitle")!!
            playbackManager.setMediaItem(info.toMediaItem())
            if (!lecture.video?.subtitles.isNullOrEmpty()) {
                // Subtitles download in the caller's scope on IO, so cancelling that scope stops
                // the download too.
                scope.launch(Dispatchers.IO) { subtitlesDownloadHelper.download(lecture) }
            }
        }
        // Any failure while fetching or converting the lecture, including a null media info,
        // becomes a load error event. Cancellation is passed on instead.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        if (result.exceptionOrNull() != null) {
            lectureErrorEvent.value = Event(
                LectureLoadError("lecture:${moduleItem.lectureId}", moduleItem.title, null)
            )
        }
    }

    /**
     * The same id is ignored. On a failed access check the login prompt is raised and
     * currentLectureId stays unchanged.
     */
    fun setCurrentLecture(id: String) {
        if (id == currentLectureId.value) return
        viewModelScope.launch {
            runCatching { checkLectureAccess(id) }
                .onSuccess {
                    currentLectureId.value = id
                    lectureChangedEvent.value = Event(id)
                    // Runs after currentLectureId is set, so the load starts before the report
                    // finishes.
                    reportLecture(id)
                }
                .onFailure { showLoginPrompt.value = true }
        }
    }

    /**
     * Skipped while the module resource is loading or no course id is set; the refresh runs on IO.
     */
    fun refreshCourse() {
        val id = courseId.value ?: ""
        if (courseResource.value?.status != Status.LOADING && id.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) { courseRepository.refreshCourse(id) }
        }
    }

    /**
     * Waits for the first non-loading course resource; a resource with null data makes the !!
     * throw NullPointerException.
     */
    suspend fun awaitCourse(): Course =
        courseInfoResource.asFlow()
            .filter { it.status != Status.LOADING }
            .map { it.data }
            .first()!!

    /**
     * Goes through setCurrentLecture, so the access check and same-id skip still apply; a null
     * list does nothing.
     */
    fun selectFirstLecture(freeOnly: Boolean) {
        val predicate: (ModuleItem) -> Boolean = {
            it.type == ModuleItemType.Lecture && (!freeOnly || it.isLectureFree)
        }
        val items = lectures.value ?: return
        items.firstOrNull(predicate)?.let { setCurrentLecture(it.lectureId) }
    }

    /**
     * Items are skipped up to and including the current one, and the first later free item is
     * picked. With list [a, b, c] and free [a, c], current b gives c, and current c falls back to
     * a via selectFirstLecture(true).
     */
    fun playNextFreeLecture() {
        val currentId = currentLectureId.value ?: ""
        val freeLectureIds = lectures.value.orEmpty().filter { it.isLectureFree }.map { it.lectureId }
        var passedCurrent = false
        for (item in lectures.value.orEmpty()) {
            if (!passedCurrent) {
                passedCurrent = item.lectureId == currentId
                continue
            }
            if (freeLectureIds.contains(item.lectureId)) {
                setCurrentLecture(item.lectureId)
                return
            }
        }
        selectFirstLecture(true)
    }

    fun setVideoQuality(quality: VideoQuality) {
        videoQuality.value = quality
    }

    /**
     * An empty list returns before any buffer is reset. Buffers for the given types are swapped
     * right away without waiting for the send.
     */
    fun sendMetrics(metrics: List<LearningMetricsBody>, types: List<LearningMetricsType>) {
        if (metrics.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { courseRepository.sendLearningMetrics(metrics) }
        if (types.contains(LearningMetricsType.PROGRESS)) {
            progressMetrics = arrayListOf<LearningMetricsBody>()
        }
        if (types.contains(LearningMetricsType.SEEK)) {
            seekMetrics = arrayListOf<LearningMetricsBody>()
        }
    }

    /**
     * Stores the server's last lecture id under the course id key; failures are only logged.
     */
    suspend fun sendStartedMetrics(courseId: String) {
        runCatching {
            val lectureId = courseRepository.getLastLectureId(courseId)
            preferences.edit().putString(courseId, lectureId).apply()
        }.onFailure { Timber.e(it) }
    }

    /**
     * Reports only for enrolled users and a non-empty lecture id.
     */
    suspend fun reportProgress(action: ProgressAction, lectureId: String?) {
        if (!isEnrolled.value.orFalse()) return
        if (lectureId.isNullOrEmpty()) return
        // Played always reports 0; other actions convert the player position, so 65,400 ms becomes
        // 65.4.
        val seconds = when (action) {
            ProgressAction.Played -> 0.0
            else -> playerHelper.player.currentPosition
                .toDuration(DurationUnit.MILLISECONDS)
                .toDouble(DurationUnit.SECONDS)
        }
        val (lastLectureId, lastSeconds) = lastReportedProgress
        // Skips a repeat for the same lecture within one second of the last report unless the
        // action is Finished. The initial empty id never matches a real id, so the first report is
        // always sent.
        if (lastLectureId == lectureId && abs(seconds - lastSeconds) < 1.0 && action != ProgressAction.Finished) {
            return
        }
        courseRepository.updateLectureProgress(lectureId, action, seconds)
        // Recorded only after the update returns; if it throws, nothing is recorded and the
        // exception propagates.
        lastReportedProgress = lectureId to seconds
    }

    /**
     * Stops progress updates and releases the media session and player before detaching the
     * listener and cancelling the jobs.
     */
    override fun onCleared() {
        super.onCleared()
        val helper = playerHelper
        helper.stopProgressUpdates()
        helper.releaseMediaSession()
        helper.player.release()
        playbackManager.listeners.remove(playerListener)
        progressJob?.cancel()
        progressJob = null
        seekJob?.cancel()
        seekJob = null
    }

    fun createMetrics(
        type: LearningMetricsType,
        startTime: ZonedDateTime = ZonedDateTime.now(),
        endedAt: ZonedDateTime? = null,
        spentTimeInSecond: Int? = null,
        pauseCount: Int = 0,
        seekCount: Int = 0,
        endReason: LearningMetricsEndReason = LearningMetricsEndReason.UNKNOWN
    ): LearningMetricsBody {
        // Side effect: the stored playback speed follows the player on each call.
        playbackSpeed = playerHelper.player.playbackParameters.speed
        // Each body gets a new random UUID; missing course, lecture or video ids become empty
        // strings and a missing duration becomes zero.
        return LearningMetricsBody.getLearningMetricsBody(
            type,
            UUID.randomUUID().toString(),
            courseId.value ?: "",
            currentLectureId.value ?: "",
            mediaInfo.value?.videoId ?: "",
            startTime,
            endedAt,
            spentTimeInSecond,
            mediaInfo.value?.duration.orZero(),
            playbackSpeed,
            pauseCount,
            seekCount,
            endReason
        )
    }

    fun selectFirstLectureIfNeeded() {
        if (currentLectureId.value.isNullOrEmpty()) {
            selectFirstLecture(false)
        }
    }

    /**
     * Matches on the module item id, not the lecture id.
     */
    fun findModuleItem(itemModuleId: String): CourseModule? {
        return modules.value?.firstOrNull { module -> module.moduleItems.any { it.id == itemModuleId } }
    }

    fun currentCourse(): Course? = courseInfoResource.value?.data

    fun collectMetrics(
        type: LearningMetricsType,
        reason: LearningMetricsEndReason,
        spentTimeInSecond: Int?
    ): List<LearningMetricsBody> {
        // The pause count is 1 only for the PAUSED reason, and the seek count is 1 only for the
        // SEEK type.
        val pauseCount = if (reason == LearningMetricsEndReason.PAUSED) 1 else 0
        val seekCount = if (type == LearningMetricsType.SEEK) 1 else 0
        // With no buffered seek metric, one new body is built that starts and ends now.
        if (type == LearningMetricsType.SEEK && seekMetrics.isEmpty()) {
            return listOf(
                createMetrics(type, ZonedDateTime.now(), ZonedDateTime.now(), spentTimeInSecond, pauseCount, seekCount, reason)
            )
        }
        // An empty PROGRESS buffer yields an empty list, which sendMetrics ignores; types other
        // than PROGRESS and SEEK throw.
        return when (type) {
            LearningMetricsType.PROGRESS -> progressMetrics.map {
                finishMetrics(it, reason, pauseCount, seekCount, spentTimeInSecond)
            }
            LearningMetricsType.SEEK -> seekMetrics.map {
                finishMetrics(it, reason, pauseCount, seekCount, spentTimeInSecond)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * String resource ids for the share menu entries.
     */
    companion object {
        val SHARE_MENU_ITEMS: List<Int> = listOf(
            R.string.go_to_course_introduction_view,
            R.string.share_course_button_title
        )
    }
}
