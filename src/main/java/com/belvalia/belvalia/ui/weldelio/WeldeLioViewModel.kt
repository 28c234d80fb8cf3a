package com.belvalia.belvalia.ui.weldelio

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.analytics2.AnalyticsTracker
import app.belvalia.InterestingCoursesState
import app.classroom.player.ExoMediaWrapper
import app.classroom.player.PlayerController
import app.video.VideoSettingsOwner
import app.video.setPlaybackSpeed
import app.video.setSubtitleTrack
import app.weldelio.CheckoutAction
import app.weldelio.NavigateToClassroom
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.data.apiresponses.UserBasicResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import android.net.Uri
import kotlin.math.roundToInt
import intercom.IntercomManager
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.LearningRepository
import app.repository.UserRepository

/**
 * The course intro page: the course, its purchase plans on sale, whether the viewer has bought it
 * (which decides between checkout and the classroom), the bookmark, the reviews summary and the
 * preview video's settings (quality, subtitle, speed), kept in [preferences] and applied to the
 * preview's player (the classroom's PlayerController, MainComponent.createMainService), which plays
 * the course's preview video when it has one. textParser is the markdown parser, held until its
 * class compiles.
 */
class WeldeLioViewModel(
    val courseRepository: LearningRepository,
    userInfoRepository: UserRepository,
    override val playerController: PlayerController,
    private val analyticsManager: AnalyticsTracker,
    private val intercomWrapper: IntercomManager,
    val textParser: Any?,
    private val preferences: SharedPreferences
) : ViewModel(), VideoSettingsOwner {
    val courseId = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val tags = MutableLiveData<String>()
    val cover = MutableLiveData<String>()

    /** The loaded course with its default plan (null until loaded). */
    val course = MutableStateFlow<CourseResponse?>(null)
    val courseDetail = MutableLiveData<InterestingCoursesState<CourseResponse>>()
    /** Plans whose type can be bought and that are not withdrawn. */
    var purchasePlans: List<PurchasePlanResponse> = emptyList()
    val plans = MutableLiveData<List<PurchasePlanResponse>>(emptyList())
    val isPurchased = MutableLiveData<Boolean>()
    val isBookmarked = MutableLiveData(false)
    val ratings = MutableLiveData<RatingDetailResponse?>()
    val reviews = MutableLiveData<List<ReviewResponse>>(emptyList())
    /** Null while loading, the state of the last load after it. */
    val viewState = MutableLiveData<InterestingCoursesState<CourseResponse>?>()
    val toastMessage = MutableLiveData<String>()
    val navigateUp = MutableLiveData<Unit>()
    val cartAlreadyContainsAlert = MutableLiveData<String?>()
    val collapsingProgress = MutableLiveData<Float>()
    val menuVisible = MutableLiveData(false)
    val shareVisible = MutableLiveData(false)
    val teacherPage = MutableSharedFlow<UserBasicResponse>()
    val cancelFullScreenVideoDialog = MutableSharedFlow<Unit>()
    val shareEvent = MutableLiveData<String>()

    /** Observed by the page for as long as its view lives; loads the course once per id. */
    val courseLoader: LiveData<String> = MutableLiveData<String>()

    // Preview video settings, kept between pages; a course without a preview has no qualities.
    override val qualities = MutableLiveData<List<MyVideoQuality>>(emptyList())
    override val selectedQuality = MutableLiveData<MyVideoQuality?>()
    override val speeds: LiveData<List<PlaybackSpeedInfo>> = MutableLiveData(listOf(50, 75, 100, 125, 150, 175, 200).map(::PlaybackSpeedInfo))
    override val subtitles = MutableLiveData<List<TextTrack>>(emptyList())
    override val isSubtitleAvailable: LiveData<Boolean> = subtitles.map { it.isNotEmpty() }
    override val selectedTextTrack = MutableLiveData<TextTrack?>()
    override val playbackSpeed = MutableLiveData(PlaybackSpeedInfo((preferences.getFloat(KEY_SPEED, 1f) * 100).roundToInt()))

    init {
        courseId.observeForever { load(it) }
        setPlaybackSpeed(playbackSpeed.value)
        playbackSpeed.observeForever { preferences.edit().putFloat(KEY_SPEED, it.toFloatSpeed()).apply() }
        selectedTextTrack.observeForever { it?.let { preferences.edit().putString(KEY_SUBTITLE, it.trackLanguage).apply() } }
    }

    /** The preview's player is stopped and released with the page. */
    override fun onCleared() {
        super.onCleared()
        playerController.stop()
        playerController.release()
    }

    fun load(id: String?) {
        if (id.isNullOrEmpty()) return
        viewState.value = null
        courseDetail.value = InterestingCoursesState.loading(course.value)
        viewModelScope.launch {
            try {
                val plansFound = fetchPurchasePlans(id).filter { it.type.enabled && it.deprecated != true }
                purchasePlans = plansFound
                plans.value = plansFound
                val response = fetchCourse(id)
                response.purchasePlan = plansFound.firstOrNull()
                isPurchased.value = isBought(id)
                isBookmarked.value = response.bookmarked
                course.value = response
                loadPreview(response)
                title.value = response.title
                tags.value = response.tags.joinToString(" ")
                menuVisible.value = true
                shareVisible.value = true
                InterestingCoursesState.success(response).let { courseDetail.value = it; viewState.value = it }
                analyticsManager.courseViewEvent(id)
                refreshReviews()
            } catch (e: Exception) {
                InterestingCoursesState.error<CourseResponse>(e, course.value).let { courseDetail.value = it; viewState.value = it }
                toastMessage.value = e.message ?: e.toString()
            }
        }
    }

    suspend fun isBought(id: String): Boolean = courseRepository.sessionManager.hasToken() &&
        courseRepository.courseApi.getBoughtCourses().any { it.id == id }

    /** Whether the course is bought, read again (after a checkout). */
    fun refreshPurchased() {
        val id = courseId.value ?: return
        viewModelScope.launch { runCatching { isPurchased.value = isBought(id) } }
    }

    suspend fun fetchCourse(id: String): CourseResponse = courseRepository.courseApi.getCourse(id)

    suspend fun fetchPurchasePlans(id: String): List<PurchasePlanResponse> = courseRepository.courseApi.getPurchasePlans(id)

    /** The rating distribution and the first reviews. */
    fun refreshReviews() {
        val id = courseId.value ?: return
        viewModelScope.launch {
            runCatching {
                ratings.value = courseRepository.courseApi.getCourseRatings(id).body()
                reviews.value = courseRepository.courseApi.getCourseFeedbacks(id, 3, 0, true).body()?.dataList.orEmpty()
            }
        }
    }

    /** After a review is written the summary is loaded again. */
    fun ensureHasReview() = refreshReviews()

    /**
     * The buy button: a bought course opens the classroom, any other the checkout, which takes a
     * free course (no plan with a price) as such.
     */
    fun buyAction(): NavDirections? {
        val c = course.value ?: return null
        return if (isPurchased.value == true) {
            NavigateToClassroom(c.id, c.title, c.video?.id)
        } else {
            CheckoutAction(c.id, purchasePlans.all { it.price.compareTo(BigDecimal.ZERO) == 0 })
        }
    }

    /** Bookmarks or unbookmarks; without login the page goes to login instead. */
    fun toggleBookmark(): Boolean {
        val id = courseId.value ?: return false
        if (!courseRepository.sessionManager.hasToken()) return false
        val bookmark = isBookmarked.value != true
        viewModelScope.launch {
            val reply = runCatching {
                if (bookmark) courseRepository.courseApi.bookmarkCourse(id) else courseRepository.courseApi.unbookmarkCourse(id)
            }.getOrNull()
            if (reply?.isSuccessful == true) isBookmarked.value = bookmark else toastMessage.value = "bookmark failed"
        }
        return true
    }

    /** The page asks for the share dialog of this course. */
    fun shareCourse(fragment: WeldeLioFragment) {
        shareEvent.value = courseId.value ?: return
    }

    /**
     * The preview video in the chosen quality (else the highest) with its subtitles, from
     * [positionMs]; the kept subtitle is shown. A course without a preview plays nothing.
     */
    fun loadPreview(course: CourseResponse, positionMs: Long = 0L) {
        val video = course.video ?: return
        val videos = video.getCurrVideos(false)
        val subtitleFiles = video.subtitles.filterIsInstance<course2.Subtitle>()
        qualities.value = videos.map { it.myQuality }
        val name = selectedQuality.value?.name ?: preferences.getString(KEY_QUALITY, null)
        val chosen = videos.firstOrNull { it.myQuality.name == name } ?: videos.maxByOrNull { it.height } ?: return
        selectedQuality.value = chosen.myQuality
        subtitles.value = listOf(TextTrack.createNone(playerController.context, false)) +
            subtitleFiles.map { TextTrack(0, 0, 0, it.language, it.language, false) }
        val wrapper = ExoMediaWrapper(uri = Uri.parse(chosen.link), title = course.title, courseId = course.id, videoId = video.id,
            videoLengthInSeconds = video.videoLengthInSeconds, subtitles = subtitleFiles.map { it.language to Uri.parse(it.link) })
        playerController.play(wrapper.toMediaItem(), positionMs)
        val language = selectedTextTrack.value?.trackLanguage ?: preferences.getString(KEY_SUBTITLE, "")
        setSubtitleTrack(subtitles.value.orEmpty().firstOrNull { it.trackLanguage == language } ?: subtitles.value!!.first())
    }

    /** The quality chosen is kept, and the preview goes on in it from where it was. */
    fun selectVideoQuality(quality: MyVideoQuality) {
        selectedQuality.value = quality
        preferences.edit().putString(KEY_QUALITY, quality.name).apply()
        course.value?.let { loadPreview(it, playerController.player.currentPosition) }
    }

    companion object {
        const val KEY_QUALITY = "weldelio.preview.quality"
        const val KEY_SPEED = "weldelio.preview.speed"
        const val KEY_SUBTITLE = "weldelio.preview.subtitle"
    }
}
