/*
 * Receives Firebase Cloud Messaging callbacks, turns each incoming message into a notification and
 * uploads refreshed registration tokens. onCreate fills the injected fields from the Hilt service
 * component before super.onCreate, so every later callback can use them. onMessageReceived passes
 * messages that have a notification payload to DataNotificationBuilder. Otherwise it maps the data
 * map onto a NotificationResponse and, if that passes isFromBelvalia, hands it to
 * TemplateNotificationBuilder. Both builders and the token upload run as coroutines on the process
 * lifecycle scope, not on the service. loadBitmap fetches images through the injected Coil loader
 * and returns null instead of throwing.
 */
package com.belvalia.belvalia.util.notification

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import app.di.ServiceComponent
import java.time.ZonedDateTime
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.launch
import androidx.lifecycle.ProcessLifecycleOwner
import coil.Coil
import app.notification.DataNotificationBuilder
import app.serviceinjection.ServiceInjector
import app.notification.NotificationChannelManager
import app.notification.TemplateNotificationBuilder
import app.notification.UserTokenUploader
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.core2.isoFormatter
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class BelvaliaFcmService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    /**
     * Used only as the monitor for creating componentManager.
     */
    private val lock = Any()
    /**
     * Keeps onCreate from assigning the fields more than once for this instance.
     */
    private var injected = false

    @Inject lateinit var notificationHelper: UserRepository
    @Inject lateinit var processLifecycleOwner: LifecycleOwner
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var repository: NotificationChannelManager
    @Inject lateinit var eventTracker: SearchHistoryStore

    /**
     * The unsynchronized null check skips the lock once the manager exists, and the second check
     * inside the lock keeps two racing threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return (componentManager as ServiceComponentManager).generatedComponent()
    }

    /**
     * Returns null for a null uri or on any failure. A non-success result makes the cast to
     * SuccessResult throw, as does a drawable that isn't a BitmapDrawable, and runCatching turns
     * either into null. Must be called from a coroutine because execute suspends.
     */
    suspend fun loadBitmap(uri: Uri?, isCircular: Boolean): Bitmap? {
        if (uri == null) return null
        return runCatching {
            // Hardware bitmaps are turned off so the returned Bitmap is a software one whose
            // pixels can be read; the circle crop is added only when isCircular is true.
            val req =
                ImageRequest
                    .Builder(this@BelvaliaFcmService)
                    .data(uri)
                    .allowHardware(false)
                    .apply{
                        if (isCircular) transformations(CircleCropTransformation())
                    }
                    .build()
            val res = imageLoader.execute(req) as SuccessResult
            (res.drawable as BitmapDrawable).bitmap
        }.getOrNull()
    }

    /**
     * Assigns the fields by hand from the component before super.onCreate and before any message
     * arrives, since every callback below reads them. The image loader is Coil's app-wide one and
     * the lifecycle owner is the process one, not taken from the component.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            ((generatedComponent() as ServiceInjector) as ServiceComponent).component.let {
                notificationHelper = it.preferences.get() as UserRepository
                processLifecycleOwner = ProcessLifecycleOwner.get()
                imageLoader = Coil.imageLoader(this)
                repository = it.notificationManager.get() as NotificationChannelManager
                eventTracker = it.userPreferences.get() as SearchHistoryStore
            }
        }
        super.onCreate()
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.d("Message notification payload: ${remoteMessage.notification}")

            // The coroutine outlives this callback because it runs on the process scope. The
            // return right after means a message with a notification payload never reaches the
            // data mapping below, even if it also carries data.
            processLifecycleOwner.lifecycleScope.launch {
                DataNotificationBuilder(
                    service = this@BelvaliaFcmService,
                    message = remoteMessage,
                ).build()
            }
            return
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isEmpty()) return

        Timber.d("Message data payload: ${remoteMessage.data}")
        // Every key is optional. A missing _id becomes an empty string, other missing keys stay
        // null, and both read flags start false.
        val notification = NotificationResponse(
            _id = remoteMessage.data["_id"] ?: "",
            _read = false,
            _seen = false,
            source = remoteMessage.data["source"],
            imageUrl = remoteMessage.data["imageUrl"],
            courseId = remoteMessage.data["courseId"],
            discussionId = remoteMessage.data["discussionId"],
            creationId = remoteMessage.data["creationId"],
            commentId = remoteMessage.data["commentId"],
            _templateName = remoteMessage.data["templateName"],
            _sentTime = remoteMessage.data["sentTime"]?.let {
                // A sentTime that doesn't parse with isoFormatter becomes null instead of dropping
                // the message.
                runCatching { ZonedDateTime.parse(it, isoFormatter) }.getOrNull()
            },
            _collapseId = remoteMessage.data["collapseId"],
            _title = remoteMessage.data["title"],
            _message = remoteMessage.data["message"],
            _formattedMessage = remoteMessage.data["formattedMessage"]
        )

        // Messages that fail this check are only logged and dropped.
        if (!notification.isFromBelvalia()) {
            Timber.d("Not for lumeo")
            return
        }

        processLifecycleOwner.lifecycleScope.launch {
            TemplateNotificationBuilder(
                service = this@BelvaliaFcmService,
                response = notification,
                message = remoteMessage,
            ).build()
        }
    }

    /**
     * Firebase calls this when it issues a new registration token; the upload is asynchronous, so
     * this returns before it finishes.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")

        sendRegistrationTokenToServer(token)
    }

    private fun sendRegistrationTokenToServer(token: String?) {
        Timber.d("sendRegistrationTokenToServer()")
        processLifecycleOwner.lifecycleScope.launch {
            // A null token ends the coroutine without uploading.
            UserTokenUploader(this@BelvaliaFcmService, token ?: return@launch).upload()
        }
    }
}
