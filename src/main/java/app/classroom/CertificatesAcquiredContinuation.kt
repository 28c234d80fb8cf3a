/*
 * Looks up a course's certificates, opens the first one that has an id on the main dispatcher, and
 * then clears the loading flag. Any failure is logged and turned into either a request or a
 * connection message.
 */
package app.classroom

import app.core2.Event
import com.belvalia.belvalia.data.apiresponses.CertificatesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoroutineScope.certificatesAcquiredContinuation(viewModel: ClassroomViewModel, courseId: String, cacheKey: ClassroomCallback) {
    runCatching {
        val list: List<CertificatesData> = viewModel.learningRepository.certificatesApi(courseId)
        // Only the first entry is used: an empty list, or a first entry without an id, opens
        // nothing, and later entries are never tried.
        val certData: CertificatesData? = list.firstOrNull()
        certData?.id?.let { certId ->
            withContext(Dispatchers.Main) {
                OpenCertificateCoroutine(
                    courseId = null,
                    certificateId = certId,
                    cacheKey = cacheKey
                )
            }
        }

        viewModel.isLoading.value = false
    }.onFailure { t ->
        Timber.e(t)
        viewModel.isLoading.value = false
        // The message shown depends on the view model's flag
        if (viewModel.isConnected.value) {
            viewModel.messageEvent.postValue(Event(ClassroomMessage.RequestFailed))
        } else {
            viewModel.messageEvent.postValue(Event(ClassroomMessage.NoConnection))
        }
    }
}
