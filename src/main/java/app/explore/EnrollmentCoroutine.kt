/*
 * Adds or removes a course from the interested list in the view model's scope. The outcome is
 * reported through courseEvent, and a successful change is mirrored into the local database.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import app.common.Event
import app.data.Status
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun BaseExploreViewModel.updateInterestedCourse(isInterested: Boolean, courseId: String): Job =
  viewModelScope.launch {
    runCatching {
      if (isInterested) {
        courseRepository.addInterestedCourse(courseId)
      } else {
        courseRepository.removeInterestedCourse(courseId)
      }
    }.onSuccess { resource ->
      when (resource.status) {
        Status.SUCCESS -> {
          courseEvent.value = Event(if (isInterested) InterestResult.ADDED else InterestResult.REMOVED)
          // The local status is written only after the server reports SUCCESS. ERROR leaves the
          // database untouched.
          courseRepository.database.interestingCourse().setStatus(isInterested, courseId)
        }
        Status.ERROR -> {
          courseEvent.value = Event(ApiFailed(resource.throwable))
        }
        Status.LOADING -> Unit
      }
    }.onFailure {
      Timber.e(it)
    }
  }
