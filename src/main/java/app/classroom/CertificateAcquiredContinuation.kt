/*
 * Fetches a course's certificate and, when the response carries an id, opens it on the main
 * dispatcher. The loading flag is cleared whether the request succeeds or fails, and a failure is
 * turned into a message for the user.
 */
package app.classroom

import app.core2.Event
import com.belvalia.belvalia.data.apiresponses.CertificateAcquiredResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoroutineScope.certificateAcquiredContinuation(viewModel: ClassroomViewModel, courseId: String, cacheKey: ClassroomCallback) {
    runCatching {
        val response: CertificateAcquiredResponse = viewModel.learningRepository.api.averagePositionSeconds(courseId)
        val id: String? = response.id

        // A null id opens nothing, but loading is still ended below.
        id?.let {
            withContext(Dispatchers.Main) {
                OpenCertificateCoroutine(
                    courseId = null,
                    certificateId = id,
                    cacheKey = cacheKey
                )
            }
        }

        viewModel.isLoading.value = false
    }.onFailure { t ->
        Timber.e(t)
        // This runs for any throwable from the block, including one thrown while opening, so
        // loading is cleared on this path too.
        viewModel.isLoading.value = false
        // The message shown depends on the view model's flag
        if (viewModel.isConnected.value) {
            viewModel.messageEvent.postValue(Event(ClassroomMessage.RequestFailed))
        } else {
            viewModel.messageEvent.postValue(Event(ClassroomMessage.NoConnection))
        }
    }
}
