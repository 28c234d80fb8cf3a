package com.belvalia.belvalia.util

import G1.J_2
import G1.s0_2
import G1.t0_2
import G1.u0_2
import U6.j_2
import V5.t_2
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.l_2
import android.support.v4.media.session.q_2
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import app.notification.NotificationChannelManager
import c6.c_2
import com.belvalia.belvalia.MainActivity
import com.mixpanel.android.mpmetrics.F_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.PlayerBinder
import player.PlayerQueueNavigator
import v2.i_2

/**
 * Hilt injects notificationManager during super.onCreate(), so it is not usable before that call.
 */
@AndroidEntryPoint
class PlayerService : i_2() {

    companion object {
        const val defaultFlags = 0
    }

    private var flowJob: Job? = null
    private val binder = PlayerBinder(this)

    @Inject
    lateinit var notificationManager: NotificationChannelManager

    private lateinit var mediaSession: q_2
    private lateinit var mediaSessionConnector: c_2

    var playbackCallback: t_2? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var sharedFlow: StateFlow<*>? = null
    private val serviceScope = CoroutineScope(Dispatchers.Main)
    private val mediaCallback = F_2(this)


    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Order matters: the notification and connector setup both read mediaSession, so the session
     * must be built first.
     */
    override fun onCreate() {
        super.onCreate()
        initMediaSession()
        initNotification()
        initConnector()
        initLocks()
    }

    private fun initConnector() {
        val connector = c_2(mediaSession)
        mediaSessionConnector = connector
        val queueNavigator = PlayerQueueNavigator(mediaSession)
        // Swap the connector's navigator and keep it registered as a receiver
        val currentNavigator = connector.j
        // Keeps exactly one navigator in the receivers list. If it is already the same instance,
        // nothing changes.
        if (currentNavigator != queueNavigator) {
            val receivers = connector.d
            if (currentNavigator != null) {
                receivers.remove(currentNavigator)
            }
            connector.j = queueNavigator
            if (!receivers.contains(queueNavigator)) {
                receivers.add(queueNavigator)
            }
        }
    }

    /**
     * Both locks are acquired with no timeout. They stay held until onDestroy releases them.
     */
    private fun initLocks() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val wifiManager: WifiManager = this.applicationContext
            .getSystemService(WIFI_SERVICE) as WifiManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService::class.java.simpleName)
        wifiLock = wifiManager.createWifiLock(
            WifiManager.WIFI_MODE_FULL_HIGH_PERF,
            PlayerService::class.java.simpleName
        );
        wakeLock?.acquire()
        wifiLock?.acquire()
    }

    /**
     * Re-posts the foreground notification with an empty title. The callback is re-attached only
     * if one has been set.
     */
    fun resetSession() {
        val title = ""
        startForegroundNotification(title)
        val callback = playbackCallback
        if (callback != null) {
            mediaSessionConnector.e(callback)
            notificationManager.channelCache?.b(callback)
        }
    }

    /**
     * Cancels the previous collection before replacing it. stateIn with Eagerly starts collecting
     * at once, and the value is null until the first emission.
     */
    fun observeFlow(flow: Flow<*>) {
        flowJob?.cancel()
        flowJob = null
        sharedFlow = null
        sharedFlow = flow.stateIn(serviceScope, SharingStarted.Eagerly, null)
        flowJob = serviceScope.launch {
        }
    }


    private fun initNotification() {
        (mediaSession.X as l_2).a.isActive = true
        // The listener list starts empty in initMediaSession. Any entry makes this throw.
        val listeners = (mediaSession.Z as ArrayList<*>).iterator()
        if (listeners.hasNext()) {
            throw R0.N_2.k(listeners)
        }
        val token = (mediaSession.X as l_2).c
            ?: throw IllegalArgumentException("Session token may not be null")
        // The token may be set only once, so a second call throws.
        if (n0 != null) {
            throw IllegalStateException("The session token has already been set")
        }
        n0 = token
        val impl = X
        (impl.k0 as i_2).m0.e(Y7.p_2(25, impl, token, false))

        val notifications = notificationManager
        val context = notifications.context
        val descriptionAdapter = q_2()
        descriptionAdapter.X = context

        // Creates the "classroom" channel before any notification is posted on it.
        X6.b_2.p(context, "classroom", 2132018438)

        val channelCache = j_2(
            context,
            descriptionAdapter,
            mediaCallback
        )
        // Adjust the notification's action flags and refresh it when they change
        val notificationHandler = channelCache.f
        if (channelCache.u) {
            channelCache.u = false
            // Message 0 is posted only when r is set and none is pending, so several flag changes
            // collapse into one refresh.
            if (channelCache.r && !notificationHandler.hasMessages(0)) {
                notificationHandler.sendEmptyMessage(0)
            }
        }
        if (channelCache.v) {
            channelCache.v = false
            if (channelCache.r && !notificationHandler.hasMessages(0)) {
                notificationHandler.sendEmptyMessage(0)
            }
        }
        if (!channelCache.x) {
            channelCache.x = true
            if (channelCache.r && !notificationHandler.hasMessages(0)) {
                notificationHandler.sendEmptyMessage(0)
            }
        }
        if (!channelCache.w) {
            channelCache.w = true
            if (channelCache.r && !notificationHandler.hasMessages(0)) {
                notificationHandler.sendEmptyMessage(0)
            }
        }
        notifications.channelCache = channelCache

        // Hand the session token to the player notification
        val sessionToken = (mediaSession.X as l_2).c
        val currentCache = notificationManager.channelCache
        // Pushes the token and schedules a refresh only when it differs from the current one.
        if (currentCache != null && !X6.C_2.a(currentCache.t, sessionToken)) {
            currentCache.t = sessionToken
            if (currentCache.r) {
                val cacheHandler = currentCache.f
                if (!cacheHandler.hasMessages(0)) {
                    cacheHandler.sendEmptyMessage(0)
                }
            }
        }
    }


    /**
     * Cancels notification 1 and then runs in the foreground under id 2.
     */
    fun startForegroundNotification(title: String) {
        val notifications = notificationManager
        notifications.manager.b.cancel(null, 1)
        val builder = J_2(this, "classroom")
        builder.I.icon = 2131231193
        builder.c(title)
        val context = notifications.context
        // PendingIntents must declare mutability on API 31 and above.
        builder.g = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.j = -1
        try {
            val notification = builder.a()
            when {
                // From API 29 the call also passes a service type through these helpers. Older
                // versions use the plain startForeground.
                Build.VERSION.SDK_INT >= 34 -> {
                    u0_2.a(
                        this, 2,
                        notification, 2
                    )
                }

                Build.VERSION.SDK_INT >= 29 -> {
                    t0_2.a(
                        this,
                        2, notification, 2
                    )
                }

                else -> startForeground(2, notification)
            }
        } catch (t: Throwable) {
            jg.c_2.a.e(t)
        }
    }


    /**
     * Builds the compat media session. A media button PendingIntent is attached only when exactly
     * one receiver in this package handles MEDIA_BUTTON.
     */
    private fun initMediaSession() {
        val tag = PlayerService::class.simpleName.toString()
        val session = q_2()
        session.Z = ArrayList<Any>()
        if (TextUtils.isEmpty(tag)) {
            throw IllegalArgumentException("tag must not be null or empty")
        }

        // Look up the single registered media button receiver
        val mediaButtonIntent = Intent("android.intent.action.MEDIA_BUTTON")
        mediaButtonIntent.setPackage(packageName)
        val receivers = packageManager.queryBroadcastReceivers(mediaButtonIntent, 0)
        val receiverComponent: ComponentName? = if (receivers.size == 1) {
            val activityInfo = receivers[0].activityInfo
            ComponentName(activityInfo.packageName, activityInfo.name)
        } else {
            if (receivers.size > 1) {
                Log.w(
                    "MediaButtonReceiver",
                    "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null."
                )
            }
            null
        }
        if (receiverComponent == null) {
            Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.")
        }
        val mediaButtonPendingIntent = if (receiverComponent != null) {
            val receiverIntent = Intent("android.intent.action.MEDIA_BUTTON")
            receiverIntent.component = receiverComponent
            PendingIntent.getBroadcast(
                this,
                0,
                receiverIntent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
            )
        } else {
            null
        }

        when {
            Build.VERSION.SDK_INT >= 29 -> {
                session.X = android.support.v4.media.session.n_2(this, tag)
            }

            Build.VERSION.SDK_INT >= 28 -> {
                session.X = android.support.v4.media.session.m_2(this, tag)
            }

            else -> {
                session.X = l_2(this, tag)
            }
        }
        // Callbacks run on the current thread's looper. If the thread has none, the main looper is
        // used.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val handler = Handler(looper)
        (session.X as l_2).e(android.support.v4.media.session.h_2(), handler)
        (session.X as l_2).a.setMediaButtonReceiver(mediaButtonPendingIntent)
        session.Y = i7.h_2(this, session)
        // Computed once for the whole process: 320dp in pixels, rounded. For example, at density
        // 2.0 this is 640 + 0.5 = 640.5, truncated to 640.
        if (q_2.k0 == 0) {
            q_2.k0 = (TypedValue.applyDimension(1, 320.0f, resources.displayMetrics) + 0.5f).toInt()
        }
        mediaSession = session
    }

    /**
     * Deactivates and releases the session before dropping the locks. The same empty-listener
     * check as in initNotification applies.
     */
    override fun onDestroy() {
        mediaSession.apply {
            (X as l_2).a.isActive = false
            val listeners = (Z as ArrayList<*>).iterator()
            if (listeners.hasNext()) {
                throw R0.N_2.k(listeners)
            }
        }
        val impl = mediaSession.X as l_2
        impl.e.kill()
        val frameworkSession = impl.a
        // On API 27 only, pending messages on the framework session's handler are cleared via
        // reflection. Any failure is logged, and teardown continues.
        if (Build.VERSION.SDK_INT == 27) {
            try {
                val declaredField = frameworkSession.javaClass.getDeclaredField("mCallback")
                declaredField.isAccessible = true
                val handler = declaredField.get(frameworkSession) as Handler?
                handler?.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
                Log.w("MediaSessionCompat", "Exception happened while accessing MediaSession.mCallback.", e)
            }
        }
        // The callback is cleared before release so that no further callbacks reach this service.
        frameworkSession.setCallback(null)
        impl.b.g.set(null)
        frameworkSession.release()
        wakeLock?.release()
        wifiLock?.release()
        super.onDestroy()
    }


    /**
     * An unbind with from == "classroom" leaves the foreground and detaches the playback callback.
     * Returning true makes later binds call onRebind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        val from = intent?.getStringExtra("from")
        return if (from == "classroom") {
            if (Build.VERSION.SDK_INT >= 24) s0_2.a(
                this,
                1
            ) else this.stopForeground(true)
            mediaSessionConnector.e(null)
            notificationManager.channelCache?.b(null)
            return true
        } else {
            super.onUnbind(intent)
        }
    }

}
