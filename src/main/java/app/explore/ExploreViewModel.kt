/*
 * Drives the explore home screen by turning repository flows for banners, course sections, live
 * events, articles and categories into lazily created LiveData. Init observes the popular,
 * featured and recommended lists forever, so their flows run without a UI observer. Each change to
 * those lists rebuilds a card group or a six-course shuffle, and onCleared detaches these
 * observers. Category selection caches one LiveData per category and feeds every one into a single
 * mediator. Refresh syncs every section in turn and then signals the banners again.
 */
package app.explore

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
import app.analytics2.AnalyticsTracker
import app.auth.TokenStore
import app.core2.toZonedDateTime
import app.composables.HybridDisplayProps
import app.composables.LargeCourseCardProps
import app.composables.toCourseEntity
import timber.log.Timber
import app.navigation3.UrlOpener
import app.common.CommonUtils
import app.repository.FetchLatestLambda
import app.repository.LearningRepository
import app.repository.SearchHistoryStore
import app.repository.SyncRepository
import app.repository.UserRepository
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import course2.Category2
import course2.CourseSummary
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ExploreViewModel(
  internal val analyticsManager: AnalyticsTracker,
  private val sessionManager: TokenStore,
  private val courseRepository: LearningRepository,
  internal val userInfoRepository: UserRepository,
  internal val homepageRepository: SyncRepository,
  private val webViewController: UrlOpener,
  private val sharedPreferenceRepository: SearchHistoryStore,
) : ViewModel() {

  val bannerList by lazy { homepageRepository.getBanners().asLiveData() }

  val bannerIndex by lazy { MutableLiveData<Int>() }

  val userInfo by lazy { userInfoRepository.observeUserInfo() }

  val bannerLoaded by lazy { homepageRepository.bannerLoaded }

  val categoryIcon by lazy { MutableLiveData<Int>() }

  val newCourses by lazy { homepageRepository.getNewCourses().asLiveData() }

  val liveEvents by lazy { homepageRepository.getLiveEvents().asLiveData() }

  val recentlyViewedCourses by lazy { homepageRepository.getContinueCourses().asLiveData() }

  val isLoggedIn by lazy { sessionManager.getTokenLiveData() }

  val searchHistory by lazy { MutableLiveData(sharedPreferenceRepository.getSearchHistory()) }

  val featuredCourses: LiveData<List<CourseSummary>> by lazy {
    homepageRepository.getFeaturedCourses().asLiveData()
  }

  private val featuredCoursesObserver by lazy {
    // The observer ignores its argument and reads featuredCourses.value instead, rebuilding
    // featuredListResult on every emission.
    Observer<List<CourseSummary>> { buildFeaturedCard(featuredCourses, featuredListResult) }
  }

  val featuredListResult by lazy { MutableLiveData<HybridDisplayProps>() }

  val popularCourses: LiveData<List<CourseSummary>> by lazy {
    homepageRepository.getPopularCourses().asLiveData()
  }

  private val popularCoursesObserver by lazy {
    Observer<List<CourseSummary>> { buildFeaturedCard(popularCourses, popularListResult) }
  }

  val popularListResult by lazy { MutableLiveData<HybridDisplayProps>() }

  val loginEvent by lazy { sessionManager.getTokenLiveData() }

  /**
   * Holds one course LiveData for each category ever selected, so reselecting a category never
   * adds a second source to categoryCourses.
   */
  private val categoryCache = HashMap<Category2, LiveData<Pair<Category2, List<CourseSummary>>>>()

  /**
   * Starts as null and is set by selectCategory. Its value decides which cached source may write
   * categoryCourses.
   */
  val selectedCategory = MutableLiveData<Category2?>(null)

  /**
   * Every token emission triggers bannerLoaded.
   */
  private val loginObserver by lazy { Observer<Any?> { bannerLoaded.call() } }

  val categoryCourses by lazy { MediatorLiveData<List<CourseSummary>>() }

  /** The stored categories, refreshed from GET /api/groups (FetchLatestLambda) as the tab reads them. */
  val categories by lazy {
    // The second lambda returns true for any input. A null data field in the result becomes an
    // empty list.
    CommonUtils.networkBoundResource({ homepageRepository.getCategories() }, { true },
      { FetchLatestLambda(homepageRepository)() }, { homepageRepository.saveCategories(it) })
      .map { it.data.orEmpty() }.asLiveData()
  }

  val recommendedCourses: LiveData<List<CourseSummary>> by lazy {
    homepageRepository.getRecommendedCourses().asLiveData()
  }

  private val recommendedCoursesObserver by lazy {
    // Shuffles the whole list, then keeps six. For example, ten courses give six random ones, and
    // four courses give all four in random order.
    Observer<List<CourseSummary>> { courses -> shuffledList.value = courses.shuffled().take(6) }
  }

  val shuffledList by lazy { MutableLiveData<List<CourseSummary>>() }

  val articles by lazy { homepageRepository.getArticles().asLiveData() }

  init {
    // Fire LiveData
    popularCourses.observeForever(popularCoursesObserver)
    featuredCourses.observeForever(featuredCoursesObserver)
    recommendedCourses.observeForever(recommendedCoursesObserver)
    loginEvent.observeForever(loginObserver)
    // This runs after the observers are attached. If the lists have no value yet, loadCourses
    // builds nothing, and the observers fill the cards once data arrives.
    loadCourses()
  }

  fun openUri(context: Context, uri: Uri) {
    // Uri.EMPTY is ignored. http and https links go to the URL opener, and any other URI is sent
    // to MainActivity as an ACTION_VIEW intent.
    if (uri == Uri.EMPTY) return
    val uriString = uri.toString()
    if (URLUtil.isNetworkUrl(uriString)) {
      webViewController.openUrl(uriString)
      return
    }

    context.startActivity(
      Intent(context, MainActivity::class.java).apply {
        action = Intent.ACTION_VIEW
        data = uri
        if (context is Application) {
          // A non-activity context needs a new task to start an activity
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
      }
    )
  }


  /**
   * Syncs every homepage section into the database and prefs (each step logs its own failure and
   * the next one still runs); the lists above follow the tables, and the banners are read again.
   */
  fun refresh() {
    // All eight steps run one after another in a single coroutine, so bannerLoaded is called only
    // after the last step returns.
    viewModelScope.launch {
      runFirstStep(this); runSecondStep(this); runThirdStep(this); runFourthStep(this)
      runFifthStep(this); runSixthStep(this); runSeventhStep(this); runEighthStep(this)
      bannerLoaded.call()
    }
  }

  /**
   * Rebuilds the popular and featured cards and the recommended shuffle from their current values,
   * and leaves each one unchanged when its data is missing. It then picks one of the four category
   * icons at random.
   */
  fun loadCourses() {
    buildFeaturedCard(popularCourses, popularListResult)
    buildFeaturedCard(featuredCourses, featuredListResult)
    recommendedCourses.value?.let {
      shuffledList.value = it.shuffled().take(6)
    }
    bannerLoaded.call()
    categoryIcon.value = iconResIds.random()
  }

  fun selectCategory(category: Category2) {
    selectedCategory.value = category
    // On first selection, each emission is mapped to a (category, courses) pair and repeats are
    // dropped. The result is added as a mediator source tied to the view model scope.
    if (!categoryCache.containsKey(category)) {
      val categoryLiveData = homepageRepository.getCategoryCourses(category.uniqueName)
        .map { category to it }
        .distinctUntilChanged()
        .asLiveData(viewModelScope.coroutineContext)
      categoryCourses.addSource(categoryLiveData) { (selected, courses) ->
        if (selected == selectedCategory.value) {
          categoryCourses.value = courses
        }
      }
      categoryCache[category] = categoryLiveData
    } else {
      // Reselection shows the cached latest list at once. If that source has not emitted yet,
      // nothing is set here and the mediator fills the list later.
      categoryCache[category]?.value?.let {
        categoryCourses.value = it.second
      }
    }
  }

  /**
   * Any failure of fetchCourse, including cancellation, is logged and swallowed. So this never
   * throws from the fetch, and logEvent runs only when a course comes back.
   */
  suspend fun loadCourseEvent(
    courseId: String,
    logEvent: (AnalyticsTracker, model.BasicCourse) -> Unit
  ) {
    runCatching { courseRepository.fetchCourse(courseId) }
      .onFailure { Timber.e(it, "get course event fail: $courseId") }
      .getOrNull()
      ?.let { course -> logEvent(analyticsManager, course) }
  }

  override fun onCleared() {
    // Observers attached with observeForever stay until they are removed, so each one registered
    // in init is detached here.
    popularCourses.removeObserver(popularCoursesObserver)
    featuredCourses.removeObserver(featuredCoursesObserver)
    recommendedCourses.removeObserver(recommendedCoursesObserver)
    loginEvent.removeObserver(loginObserver)
    super.onCleared()
  }

  companion object {
    /**
     * Holds ten title resources. descriptionResIds holds ten text resources with matching row
     * numbers.
     */
    val titleResIds = listOf(
      R.string.explore_category_row_1_title,
      R.string.explore_category_row_2_title,
      R.string.explore_category_row_3_title,
      R.string.explore_category_row_4_title,
      R.string.explore_category_row_5_title,
      R.string.explore_category_row_6_title,
      R.string.explore_category_row_7_title,
      R.string.explore_category_row_8_title,
      R.string.explore_category_row_9_title,
      R.string.explore_category_row_10_title
    )

    val descriptionResIds = listOf(
      R.string.explore_category_row_1_text,
      R.string.explore_category_row_2_text,
      R.string.explore_category_row_3_text,
      R.string.explore_category_row_4_text,
      R.string.explore_category_row_5_text,
      R.string.explore_category_row_6_text,
      R.string.explore_category_row_7_text,
      R.string.explore_category_row_8_text,
      R.string.explore_category_row_9_text,
      R.string.explore_category_row_10_text
    )

    val iconResIds = listOf(
      R.drawable.ic_category_business,
      R.drawable.ic_category_design,
      R.drawable.ic_category_marketing,
      R.drawable.ic_category_tech
    )

    /**
     * Holds every CategoryItem entry except HEADER, in declaration order.
     */
    val nonHeaderCategories = ArrayList<CategoryItem>().apply {
      addAll(CategoryItem.entries.filterNot { it == CategoryItem.HEADER })
    }

    fun buildFeaturedCard(courses: LiveData<List<CourseSummary>>, target: MutableLiveData<HybridDisplayProps>) {
      val courseList = courses.value
      // Fewer than three courses, or no value at all, leaves target unchanged. This way the large
      // card always has at least two small cards beside it.
      if (courseList != null && courseList.size >= 3) {
        // Only the first five courses are candidates. With eight courses, five are shuffled, one
        // becomes the large card and four become small cards.
        val shuffled = courseList.take(5).shuffled()
        // Built from the first shuffled course. A missing suggestPrice becomes zero, and a missing
        // id or title becomes an empty string.
        val largeCourseCard = LargeCourseCardProps(
          courseId = shuffled[0].id.orEmpty(),
          status = shuffled[0].status,
          proposalDueTime = shuffled[0].proposalDueTime?.toZonedDateTime(),
          coverImage = Uri.parse(shuffled[0].coverImageUrl),
          title = shuffled[0].title.orEmpty(),
          averageRating = shuffled[0].averageRating,
          numRating = shuffled[0].numRating,
          purchaseThreshold = shuffled[0].threshold,
          purchasedCount = shuffled[0].purchasedCount,
          totalVideoLengthInSeconds = shuffled[0].totalVideoLengthInSeconds,
          price = shuffled[0].suggestPrice ?: java.math.BigDecimal.ZERO,
          lectureVideoProgress = shuffled[0].lectureVideoProgress
        )
        val smallCourseCards = shuffled.subList(1, shuffled.size).map {
          it.toCourseEntity()
        }
        // The small cards are copied into a new ArrayList before being posted.
        target.value = HybridDisplayProps(largeCourseCard, ArrayList(smallCourseCards))
      }
    }
  }
}
