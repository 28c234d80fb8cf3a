/*
 * Holds the course state shared by the explore screens. Enrolled and purchased lists are lazily
 * built LiveData. It also keeps an event LiveData and a fetch that passes a course to a caller's
 * analytics lambda.
 */
package app.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.analytics2.AnalyticsTracker
import app.auth.TokenStore
import app.common.Event
import timber.log.Timber
import app.repository.LearningRepository
import course2.CourseSummary
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseExploreViewModel(
  private val sessionManager: TokenStore,
  val courseRepository: LearningRepository,
  private val analyticsManager: AnalyticsTracker,
  private val dispatcher: () -> DispatcherProvider
) : ViewModel() {

  val enrolledCourses by lazy { courseRepository.getEnrolledCourses().asLiveData() }

  val purchasedCourses by lazy { courseRepository.getPurchasedCourses().asLiveData() }

  /**
   * updateInterestedCourse posts Event-wrapped interest results and API failures here.
   */
  val courseEvent by lazy { MutableLiveData<Event<LoadLectureAction>>() }

  suspend fun loadCourseEvent(
    courseId: String,
    logEvent: (AnalyticsTracker, CourseSummary) -> Unit
  ) {
    runCatching { courseRepository.fetchCourse(courseId) }
      .onFailure {
        // Cancellation is rethrown so the caller's coroutine stops. Any other failure is only
        // logged, and logEvent is skipped.
        if (it is CancellationException) throw it
        Timber.e(it, "get course event fail: $courseId")
      }
      .getOrNull()
      ?.let { course -> logEvent(analyticsManager, course) }
  }
}
