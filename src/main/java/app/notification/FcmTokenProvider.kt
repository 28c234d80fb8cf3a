/*
 * Wraps the Firebase Messaging token Task in a suspend function, so a coroutine caller either gets
 * the registration token or has the task's exception thrown where it suspends.
 */
package app.notification

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * FCM token retrieval wrapper.
 */
class FcmTokenProvider {

    /**
     * The lazy delegate defers FirebaseMessaging.getInstance() until the first fetchToken call.
     */
    private val messaging by lazy { FirebaseMessaging.getInstance() }

    /**
     * Returns the current FCM registration token.
     */
    suspend fun fetchToken(): String {
        val task = messaging.token
        return suspendCoroutine { continuation ->
            task.addOnCompleteListener { completed ->
                val exception = completed.exception
                if (exception == null) {
                    continuation.resume(completed.result)
                } else {
                    continuation.resumeWithException(exception)
                }
            }
        }
    }
}
