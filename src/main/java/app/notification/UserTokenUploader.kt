/*
 * Sends the given token through service.notificationHelper and logs any failure with Timber
 * instead of throwing it.
 */
package app.notification

import com.belvalia.belvalia.util.notification.BelvaliaFcmService
import timber.log.Timber

/**
 * User token uploader.
 */
class UserTokenUploader(
    private val service: BelvaliaFcmService,
    private val token: String
) {

    /**
     * Upload user token.
     */
    suspend fun upload() {
        runCatching {
            service.notificationHelper.registerFcmToken(token)
        }.onFailure {
            Timber.e(it)
        }
    }
}
