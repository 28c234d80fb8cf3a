/*
 * Connects the classroom's player to Android's media controls. onCreate builds the media session,
 * then activates it and creates the notification channel, then takes the locks; each
 * onStartCommand posts the foreground notification. Assigning playbackCallback moves the listener
 * to the new player, after which player events refresh the session and session callbacks drive the
 * player. An unbind marked "classroom", or onDestroy, clears the player; onDestroy also releases
 * the session and locks and cancels serviceScope.
 */
package com.belvalia.belvalia.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media3.common.Player
import app.notification.NotificationChannelManager
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import player.PlayerBinder
import timber.log.Timber

/**
 * The classroom's background playback: a media session that follows and controls the classroom's
 * player (playbackCallback), its foreground notification on the "classroom" channel (id 2), and
 * wake and Wi-Fi locks held while the service lives.
 */
class PlayerService : MediaBrowserServiceCompat() {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * The job launched by the latest observeFlow call; each new call cancels it first.
     */
    private var flowJob: Job? = null
    /**
     * Returned by onBind for every intent whose action is not SERVICE_INTERFACE.
     */
    private val binder = PlayerBinder(this)

    /**
     * Set in onCreate; startForegroundNotification reads its manager and context, so that method
     * must not run before onCreate.
     */
    lateinit var notificationManager: NotificationChannelManager

    /**
     * Assigned only by initMediaSession during onCreate, and released in onDestroy.
     */
    lateinit var mediaSession: MediaSessionCompat
        private set

    /** The player the session follows; set by the classroom once bound, null when it leaves. */
    var playbackCallback: Player? = null
        set(value) {
            // Detaching before attaching means only the current player drives the session, and a
            // self-assignment, as in resetSession, leaves exactly one listener registered.
            field?.removeListener(playerListener)
            field = value
            value?.addListener(playerListener)
            // Runs on every assignment, so a null player switches the session state to STATE_NONE
            // at once.
            updateSession()
        }
    /**
     * Both locks are created and acquired without a timeout in onCreate, and held until onDestroy
     * releases them.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private var sharedFlow: StateFlow<*>? = null
    /**
     * Main-thread scope for observeFlow's sharing; cancelling it in onDestroy ends every
     * collection started here.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    /** Every change of the player is reflected in the session (state, position, title). */
    private val playerListener = object : Player.Listener {
        // onEvents arrives once per batch of player changes, so several changes in one step cause
        // a single session update.
        override fun onEvents(player: Player, events: Player.Events) = updateSession()
    }

    /** Media buttons and the notification's controls act on the player. */
    private val mediaCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() { playbackCallback?.play() }
        override fun onPause() { playbackCallback?.pause() }
        override fun onStop() { playbackCallback?.stop() }
        override fun onSeekTo(pos: Long) { playbackCallback?.seekTo(pos) }
        override fun onFastForward() { playbackCallback?.seekForward() }
        override fun onRewind() { playbackCallback?.seekBack() }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Media browsers get the browser service's binder; the classroom gets this service.
        if (intent?.action == SERVICE_INTERFACE) return super.onBind(intent)
        return binder
    }

    /**
     * Only this app's own package gets a root; any other client gets null and is refused.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? =
        if (clientPackageName == packageName) BrowserRoot("root", null) else null

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(ArrayList())
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationChannelManager(application)
        // Order matters: initNotification activates mediaSession and reads its token, so the
        // session must be built first.
        initMediaSession()
        initNotification()
        initLocks()
    }

    /** Started by the classroom (startForegroundService): the service goes to the foreground at once. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started with startForegroundService must call startForeground promptly, which
        // resetSession does through startForegroundNotification.
        resetSession()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initLocks() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val wifiManager: WifiManager = this.applicationContext
            .getSystemService(WIFI_SERVICE) as WifiManager
        // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off, and
        // WIFI_MODE_FULL_HIGH_PERF keeps Wi-Fi active; both locks are tagged with the class name.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService::class.java.simpleName)
        wifiLock = wifiManager.createWifiLock(
            WifiManager.WIFI_MODE_FULL_HIGH_PERF,
            PlayerService::class.java.simpleName
        );
        wakeLock?.acquire()
        wifiLock?.acquire()
    }

    /**
     * Re-posts the foreground notification with an empty title and follows the player again.
     */
    fun resetSession() {
        val title = ""
        startForegroundNotification(title)
        // The self-assignment runs the setter, which re-registers the listener and pushes the
        // player's current state into the session.
        playbackCallback = playbackCallback
    }

    fun observeFlow(flow: Flow<*>) {
        flowJob?.cancel()
        flowJob = null
        sharedFlow = null
        // Eagerly starts collecting at once in serviceScope, holding null until the upstream
        // emits; that sharing lasts until serviceScope is cancelled.
        sharedFlow = flow.stateIn(serviceScope, SharingStarted.Eagerly, null)
        flowJob = serviceScope.launch {
        }
    }

    /** The session goes active, the "classroom" channel exists and the browser gets the session token. */
    private fun initNotification() {
        // sessionToken may be set only once per service, which holds because this method runs only
        // from onCreate.
        mediaSession.isActive = true
        sessionToken = mediaSession.sessionToken
        // Low importance means the channel makes no sound; creating it again with the same id on a
        // later onCreate does not add a second channel.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder("classroom", NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.classroom_notification_channel)).build()
        )
    }

    /** The session's state and metadata from the player: playing or paused, position, speed, title. */
    private fun updateSession() {
        // Returns early if initMediaSession has not run yet, so the lateinit read never throws.
        if (!::mediaSession.isInitialized) return
        val player = playbackCallback
        // The first match wins: for example, buffering with playWhenReady false gives PAUSED, and
        // ready with playWhenReady true gives PLAYING.
        val state = when {
            player == null || player.playbackState == Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            player.playbackState == Player.STATE_BUFFERING && player.playWhenReady -> PlaybackStateCompat.STATE_BUFFERING
            player.playWhenReady -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND or
                    PlaybackStateCompat.ACTION_STOP)
                .setState(state, player?.currentPosition ?: 0L, player?.playbackParameters?.speed ?: 1f)
                .build()
        )
        val metadata = player?.mediaMetadata
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata?.title?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, metadata?.extras?.getString("COURSE_NAME"))
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player?.duration?.takeIf { it > 0 } ?: -1L)
                .build()
        )
    }

    fun startForegroundNotification(title: String) {
        val notifications = notificationManager
        // Cancels notification id 1 (no tag) before the foreground notification is posted under id
        // 2 on the classroom channel.
        notifications.manager.cancel(null, 1)
        val builder = NotificationCompat.Builder(this, "classroom")
        builder.setSmallIcon(R.drawable.ic_notification_classroom)
        builder.setContentTitle(title)
        val context = notifications.context
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE supplies the mutability flag
        // that API 31 and above require.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        ))
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        // A MediaStyle bound to the session token shows the session's playback controls in the
        // notification.
        builder.setStyle(androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.sessionToken))
        try {
            val notification = builder.build()
            // From API 29 the call also passes the media playback service type.
            ServiceCompat.startForeground(this, 2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } catch (t: Throwable) {
            // Any failure to build the notification or enter the foreground is only logged, and
            // the caller continues.
            Timber.e(t)
        }
    }

    private fun initMediaSession() {
        val tag = PlayerService::class.simpleName.toString()

        // Look up the single registered media button receiver
        val mediaButtonIntent = Intent("android.intent.action.MEDIA_BUTTON")
        mediaButtonIntent.setPackage(packageName)
        val receivers = packageManager.queryBroadcastReceivers(mediaButtonIntent, 0)
        // Exactly one receiver must match; zero or several leave the component null, with a
        // warning logged for several.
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
        val mediaButtonPendingIntent = if (receiverComponent != null) {
            val receiverIntent = Intent("android.intent.action.MEDIA_BUTTON")
            receiverIntent.component = receiverComponent
            PendingIntent.getBroadcast(
                this,
                0,
                receiverIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
        } else {
            null
        }
        // Both receiver arguments are null when no single media button receiver was found.
        val session = MediaSessionCompat(this, tag, receiverComponent, mediaButtonPendingIntent)
        session.setCallback(mediaCallback)
        mediaSession = session
    }

    /**
     * Deactivates and releases the session before dropping the locks.
     */
    override fun onDestroy() {
        // Clearing the player first detaches the listener and pushes STATE_NONE while the session
        // is still usable.
        playbackCallback = null
        mediaSession.isActive = false
        mediaSession.setCallback(null)
        mediaSession.release()
        wakeLock?.release()
        wifiLock?.release()
        // Ends the sharing coroutines that observeFlow started in this scope.
        serviceScope.cancel()
        super.onDestroy()
    }


    /**
     * An unbind with from == "classroom" leaves the foreground and detaches the player.
     * Returning true makes later binds call onRebind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        val from = intent?.getStringExtra("from")
        return if (from == "classroom") {
            // Removes the foreground notification; the service itself is not stopped here.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            playbackCallback = null
            return true
        } else {
            // Unbinds from other clients return the base class's result.
            super.onUnbind(intent)
        }
    }

}
