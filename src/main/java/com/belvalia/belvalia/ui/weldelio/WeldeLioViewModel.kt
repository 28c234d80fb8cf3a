package com.belvalia.belvalia.ui.weldelio

import app.analytics2.AnalyticsTracker as AnalyticsManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.data.interfaces.VideoQuality
import intercom.IntercomManager as IntercomWrapper
import io.noties.markwon.Markwon
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livedata.LazyLiveData
import media.MediaPlayerClient
import player.PlayerController
import app.repository.LearningRepository as CourseRepository
import app.repository.UserRepository as UserInfoRepository
import video.CourseIntroContract

@OptIn(ExperimentalCoroutinesApi::class)
class WeldeLioViewModel(
    private val courseRepository: CourseRepository,
    userInfoRepository: UserInfoRepository,
    override val playerController: PlayerController,
    private val analyticsManager: AnalyticsManager,
    private val intercomWrapper: IntercomWrapper,
    markwon: Markwon
) : ViewModel(), CourseIntroContract {
    var lessons: List<Any>? = null
    private val userInfoLiveData = userInfoRepository.userInfoLiveData.map { it }
    private val triggerInput = MutableLiveData<Any?>()
    /**
     * distinctUntilChanged drops a repeated trigger, so switchMap keeps its current source rather
     * than rebuilding it.
     */
    val combinedTrigger = triggerInput.distinctUntilChanged().switchMap { MutableLiveData<Any?>() }
    private val titleLiveData = MediatorLiveData<Any?>().apply {
        addSource(combinedTrigger) { value = it }
    }
    private val descriptionLiveData = MediatorLiveData<String>().apply {
        value = ""
        // A null trigger becomes an empty string rather than the text "null".
        addSource(combinedTrigger) { value = it?.toString().orEmpty() }
    }
    private val priceLiveData = MediatorLiveData<String>().apply {
        value = ""
        addSource(combinedTrigger) { value = it?.toString().orEmpty() }
    }
    /**
     * Emits only after both the trigger and the user info have a value. A new pair cancels the
     * previous transform block. asLiveData collects only while this LiveData is observed.
     */
    private val courseDetails = combine(
        triggerInput.distinctUntilChanged().asFlow(),
        userInfoLiveData.distinctUntilChanged().asFlow()
    ) { trigger, userInfo -> trigger to userInfo }
        .transformLatest<Pair<Any?, Any?>, Any?> { emit(it) }
        .asLiveData()
    private val ownerInfo: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    private val ratingState = LazyLiveData { null }
    /**
     * Emits nothing until all three sources have produced a value. Afterwards any one of them
     * changing emits a new Triple.
     */
    val uiState = combine(
        combinedTrigger.asFlow(),
        ownerInfo.asFlow(),
        ratingState.asFlow()
    ) { trigger, owner, rating -> Triple(trigger, owner, rating) }.asLiveData()
    val qualityOptions: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    val chapters by lazy { MutableLiveData<Any?>() }
    val searchResults = triggerInput.distinctUntilChanged().switchMap { MutableLiveData<Any?>() }
    val pricing = LazyLiveData { null }
    val promoState = LazyLiveData { null }
    private val courseOutline by lazy { MutableLiveData<Any?>() }
    private val progressState by lazy { MutableLiveData<Any?>() }
    private val reviewsState by lazy { MutableLiveData<Any?>() }
    /**
     * Collapses back to false on every combinedTrigger emission, but only while isExpanded itself
     * is observed.
     */
    val isExpanded = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(combinedTrigger) { value = false }
    }
    private val shareState by lazy { MutableLiveData<Any?>() }
    private val bookmarkState by lazy { MutableLiveData<Any?>() }
    private val isBookmarked = MutableLiveData(false)
    private val isCompleted = MutableLiveData(false)
    override val downloadState: MediatorLiveData<Any?> by lazy { MediatorLiveData<Any?>() }
    override val playbackState: MutableLiveData<VideoQuality> by lazy { MutableLiveData<VideoQuality>() }
    override val transcriptState: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    override val captionState: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    override val languageState: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    override val subtitles: LiveData<Any?> by lazy { MutableLiveData<Any?>() }
    override val chaptersState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    init {
        viewModelScope.launch {}
        viewModelScope.launch {}
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun selectVideoQuality(quality: VideoQuality) {
        playbackState.value = quality
    }

    /**
     * The player is stopped and reset before its client is released. controllerClient must be a
     * MediaPlayerClient here, or the cast throws ClassCastException.
     */
    override fun onCleared() {
        super.onCleared()
        playerController.stop()
        playerController.reset()
        (playerController.controllerClient as MediaPlayerClient).release()
    }
}
