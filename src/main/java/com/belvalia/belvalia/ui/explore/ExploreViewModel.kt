/*
 * Backs the explore screen by exposing many lazily created LiveData sources built from the
 * repositories, plus a few derived values that are reshuffled at random. The init block registers
 * permanent observers on three course containers and the course feed, and onCleared removes them.
 * Whenever a container emits, its observer redraws a random selection from it. refresh redraws
 * those selections, reloads the home feed and picks a greeting image. selectCategory builds one
 * cached flow per category and merges the results into a single MediatorLiveData, which only
 * passes on the currently selected category's courses.
 */
package com.belvalia.belvalia.ui.explore

import app.auth.TokenStore
import app.analytics2.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.MainActivity
import courses.CourseTriple
import events.ViewEvents
import flows.toUiFlow
import home.CourseCardMapper
import home.ExploreItemType
import home.FeaturedCourseMapper
import com.belvalia.belvalia.R
import kotlinx.coroutines.flow.map
import timber.log.Timber
import model.Category
import model.CourseItem
import model.networkBoundResource
import app.repository.LearningRepository
import app.repository.SyncRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import web.FeedSource
import app.navigation3.UrlOpener
class ExploreViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val sessionManager: TokenStore,
    private val courseRepository: LearningRepository,
    private val userInfoRepository: UserRepository,
    private val homepageRepository: SyncRepository,
    private val webViewController: UrlOpener,
    private val sharedPreferenceRepository: SearchHistoryStore
) :
    ViewModel(), ViewEvents {

    companion object {
        val guestGreetingTexts = listOf(
            R.string.explore__random_greeting_guest_1,
            R.string.explore__random_greeting_guest_2,
            R.string.explore__random_greeting_guest_3,
            R.string.explore__random_greeting_guest_4,
            R.string.explore__random_greeting_guest_5,
            R.string.explore__random_greeting_guest_6,
            R.string.explore__random_greeting_guest_7,
            R.string.explore__random_greeting_guest_8,
            R.string.explore__random_greeting_guest_9,
            R.string.explore__random_greeting_guest_10
        )

        val loginGreetingTexts = listOf(
            R.string.explore__random_greeting_login_1,
            R.string.explore__random_greeting_login_2,
            R.string.explore__random_greeting_login_3,
            R.string.explore__random_greeting_login_4,
            R.string.explore__random_greeting_login_5,
            R.string.explore__random_greeting_login_6,
            R.string.explore__random_greeting_login_7,
            R.string.explore__random_greeting_login_8,
            R.string.explore__random_greeting_login_9,
            R.string.explore__random_greeting_login_10
        )

        /**
         * refresh picks one of these four drawables at random and stores it in
         * rawRandomGreetingImages.
         */
        val greetingImages = listOf(
            R.drawable.img_random_greeting_1,
            R.drawable.img_random_greeting_2,
            R.drawable.img_random_greeting_3,
            R.drawable.img_random_greeting_4
        )

        /**
         * Every ExploreItemType entry except HEADER, in declaration order.
         */
        val nonHeaderItemTypes = ExploreItemType.entries.filter { it != ExploreItemType.HEADER }

        // Picks three random courses: the first becomes the featured card, the other two regular cards.
        fun shuffleThreeCourses(
            sourceLiveData: LiveData<List<CourseItem>>,
            liveData: MutableLiveData<CourseTriple>
        ) {
            // Nothing is published when the source has no value or fewer than three items, so the
            // target keeps its previous triple; for example, a two-item list changes nothing.
            val items = sourceLiveData.value ?: return
            if (items.size < 3) return
            // Shuffles a copy so the source list is left unchanged.
            val shuffledItem = items.toMutableList()
            shuffledItem.shuffle()
            liveData.value = CourseTriple(
                FeaturedCourseMapper.map(shuffledItem[0]),
                CourseCardMapper.map(shuffledItem[1]),
                CourseCardMapper.map(shuffledItem[2])
            )
        }
    }

    private val homeBanners by lazy { SyncRepository.getHomeBanner(homepageRepository) }
    val rawGreetings by lazy { MutableLiveData<Int>() }
    val homePopular by lazy { SyncRepository.createHomePopular(homepageRepository) }
    val homeFeed: FeedSource by lazy { SyncRepository.createHomeFeed(homepageRepository) }
    val rawRandomGreetingImages by lazy { MutableLiveData<Int>() }
    val randomGreeting by lazy { UserRepository.createRandomGreeting(userInfoRepository) }
    val featuredCourses by lazy { SyncRepository.createFeaturedCourses(homepageRepository) }
    val newCourses by lazy { SyncRepository.createNewCourses(homepageRepository) }
    val trendingCourses by lazy { SyncRepository.createTrendingCourses(homepageRepository) }
    val popularTopics by lazy {
        SyncRepository.createPopularTopics(
            homepageRepository,
            sharedPreferenceRepository
        )
    }
    val courseCategoriesContainer: LiveData<List<CourseItem>> by lazy {
        SyncRepository.createCourseCategoriesContainer(
            homepageRepository
        )
    }
    private val courseCategoriesObserver by lazy {
        Observer<List<CourseItem>> {
            // The emitted list is only checked for null; shuffleThreeCourses then reads the
            // container's current value itself.
            it ?: return@Observer

            shuffleThreeCourses(courseCategoriesContainer, courseCategories)
        }
    }
    val courseCategories by lazy { MutableLiveData<CourseTriple>() }
    val autoRecommendedCoursesContainer: LiveData<List<CourseItem>> by lazy {
        SyncRepository.createAutoRecommendedCoursesContainer(
            homepageRepository
        )
    }
    private val autoRecommendedCoursesObserver by lazy {
        Observer<List<CourseItem>> {
            it ?: return@Observer

            shuffleThreeCourses(autoRecommendedCoursesContainer, autoRecommendedCourses)
        }
    }
    val autoRecommendedCourses by lazy { MutableLiveData<CourseTriple>() }
    val courseFeed: FeedSource by lazy { courseRepository.createCourseFeed(sessionManager) }

    /**
     * Keeps one LiveData per category that has ever been selected, so reselecting a category
     * reuses its flow; nothing here removes entries.
     */
    val categoryFlows = hashMapOf<Category, LiveData<Pair<Category, List<CourseItem>>>>()
    val selectedCategory = MutableLiveData<Category?>(null)

    /**
     * Does nothing with the values; its only job is to keep courseFeed observed from init until
     * onCleared.
     */
    private val courseFeedObserver by lazy { Observer<Any?> { } }
    private val categoryCourses by lazy { MediatorLiveData<List<CourseItem>>() }
    val waysOfLearning by lazy {
        SyncRepository.createWaysOfLearning(
            homepageRepository,
            sharedPreferenceRepository
        )
    }
    val randomCoursesContainer: LiveData<List<CourseItem>> by lazy {
        SyncRepository.createRandomCoursesContainer(
            homepageRepository
        )
    }
    private val randomThreeObserver by lazy { Observer<List<CourseItem>> { shuffleRecommendedCourses() } }
    val randomCourses by lazy { MutableLiveData<List<CourseItem>>() }
    val tidalNetworks by lazy {
        SyncRepository.createTidalNetworks(
            sharedPreferenceRepository
        )
    }
    val courseCategoryList by lazy { SyncRepository.createCourseCategories(homepageRepository) }

    /**
     * observeForever forces the lazy containers and observers to be created, and refresh then
     * shuffles whatever values they already hold. Later emissions reshuffle through the observers.
     */
    init {
        autoRecommendedCoursesContainer.observeForever(autoRecommendedCoursesObserver)
        courseCategoriesContainer.observeForever(courseCategoriesObserver)
        randomCoursesContainer.observeForever(randomThreeObserver)
        courseFeed.observeForever(courseFeedObserver)
        refresh()
    }

    val homeBannerResponse
        get() = homeBanners
    val categoryResponse
        get() = categoryCourses

    /**
     * Ignores an empty Uri. http(s) URLs open through webViewController, while any other link,
     * such as an app-scheme deeplink, is sent to MainActivity as an ACTION_VIEW intent.
     */
    fun launchDetailPageBy(deeplink: Uri, context: Context) {
        if (deeplink == Uri.EMPTY) return

        val deeplinkUrl = deeplink.toString()
        if (URLUtil.isNetworkUrl(deeplinkUrl)) {
            webViewController.open(deeplinkUrl)
        } else {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.data = deeplink
            // Starting an activity from an Application context, which is not an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    fun refresh() {
        shuffleThreeCourses(autoRecommendedCoursesContainer, autoRecommendedCourses)
        shuffleThreeCourses(courseCategoriesContainer, courseCategories)
        shuffleRecommendedCourses()

        homeFeed.load()

        rawRandomGreetingImages.value = greetingImages.random()
    }

    fun selectCategory(category: Category) {
        selectedCategory.value = category
        if (!categoryFlows.containsKey(category)) {
            val uniqueName = category.uniqueName
            val repository = homepageRepository
            // The helper receives the cached read, an always-true condition, the network fetch and
            // the save for this category's uniqueName.
            val categoryFlow = networkBoundResource(
                { repository.getCachedCategoryCourses(uniqueName) },
                { true },
                { repository.fetchCategoryCourses(uniqueName) },
                { repository.saveCategoryCourses(uniqueName, it) }
            )
            // Pairs each result with its category so the mediator below can recognise results that
            // belong to a different selection.
            val liveData = categoryFlow
                .map { it.data.orEmpty() }
                .map { category to it }
                .toUiFlow()
                .asLiveData(viewModelScope.coroutineContext)
            // Results for a category that is no longer selected are dropped. For example, if the
            // user selects A and then B, a late result for A fails the check and leaves B's
            // courses showing.
            categoryCourses.addSource(liveData) { (loadedCategory, courses) ->
                if (loadedCategory == selectedCategory.value) {
                    categoryCourses.value = courses
                }
            }
            categoryFlows[category] = liveData
        } else {
            // A category selected before reuses its stored LiveData, and its last loaded list is
            // pushed at once. If nothing has loaded yet, the list arrives later through the
            // mediator source.
            val liveData = categoryFlows[category]
            if (liveData != null) {
                val loaded = liveData.value
                if (loaded != null) {
                    categoryCourses.value = loaded.second
                }
            }
        }
    }

    suspend fun fetchCourseEvent(
        courseId: String,
        event: (
            analyticsManager: AnalyticsTracker,
            courseItem: CourseItem
        ) -> Unit
    ) {
        // A failing getCourse is logged and treated as null, so event only runs when a course was
        // found.
        val courseItem = runCatching { courseRepository.getCourse(courseId) }
            .getOrElse {
                Timber.e(it, "get course event fail: $courseId")
                null
            }
        if (courseItem != null) {
            event.invoke(analyticsManager, courseItem)
        }
    }

    /**
     * Removes the four observers registered in init; otherwise they would stay attached to the
     * LiveData sources after the ViewModel is cleared.
     */
    override fun onCleared() {
        autoRecommendedCoursesContainer.removeObserver(autoRecommendedCoursesObserver)
        courseCategoriesContainer.removeObserver(courseCategoriesObserver)
        randomCoursesContainer.removeObserver(randomThreeObserver)
        courseFeed.removeObserver(courseFeedObserver)
        super.onCleared()
    }

    /**
     * Unlike shuffleThreeCourses, this publishes up to three items even from a shorter list: two
     * items give a list of two, and an empty list gives an empty one. A null value publishes
     * nothing.
     */
    fun shuffleRecommendedCourses() {
        val items = randomCoursesContainer.value
        if (items != null) {
            val shuffledItems = items.toMutableList()
            shuffledItems.shuffle()
            randomCourses.value = shuffledItems.take(3)
        }
    }
}
