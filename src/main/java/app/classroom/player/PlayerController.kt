/*
 * Wraps one ExoPlayer so that screens drive it through play, seekTo, stop and attachView. A
 * listener registered at construction copies every isPlaying change into playingStateFlow. An
 * observer added through observeLifecycle pauses playback when that owner is destroyed. The
 * controller owns the player, so release must be the last call made on it.
 */
package app.classroom.player

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.download.MediaDownloadFactory
import app.tracking.LogTrackingHelper
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The one ExoPlayer of a screen (MainComponent.createMainService): it plays a media item from the
 * start position, follows the player's playing state and pauses when the lifecycle it watches
 * is destroyed (a stop, such as the app going to the background, lets it play on with PlayerService).
 */
class PlayerController(
    val context: Context,
    val player: ExoPlayer,
    val lifecycle: Lifecycle,
    val mediaDownloadFactory: MediaDownloadFactory,
    val logTrackingHelper: LogTrackingHelper
) {
    /**
     * Starts false and changes only through the listener below. After play() it stays false until
     * the player reports that playback has actually begun, for example once buffering ends.
     */
    private val _playingStateFlow = MutableStateFlow(false)
    val playingStateFlow: StateFlow<Boolean> = _playingStateFlow

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _playingStateFlow.value = isPlaying
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            player.pause()
        }
    }

    init {
        player.addListener(listener)
    }

    /** Plays [mediaItem] from [startPositionMs], or resumes the current item when none is given. */
    fun play(mediaItem: MediaItem? = null, startPositionMs: Long = 0L, playWhenReady: Boolean = true) {
        // A new item needs setMediaItem and then prepare before it can play. With no item, only
        // playWhenReady changes: play(playWhenReady = false) pauses in place, while play(item,
        // 30_000L, false) loads the item at 30 s and waits there.
        if (mediaItem != null) {
            player.setMediaItem(mediaItem, startPositionMs)
            player.prepare()
        }
        player.playWhenReady = playWhenReady
    }

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    private var attachedView: BelvaliaPlayerView? = null

    /** Shows the player in [view]; the view that showed it before lets it go. */
    fun attachView(view: BelvaliaPlayerView) {
        // The check is by identity, so re-attaching the same view keeps it. Any other earlier view
        // is emptied first, so only one view holds the player at a time.
        if (attachedView !== view) attachedView?.player = null
        view.player = player
        attachedView = view
    }

    fun stop() = player.stop()

    /** Pauses the player when [owner] is destroyed. */
    fun observeLifecycle(owner: LifecycleOwner) = owner.lifecycle.addObserver(lifecycleObserver)

    /**
     * Removing the listener first unhooks playingStateFlow from the player. After release the
     * player must not be used again.
     */
    fun release() {
        player.removeListener(listener)
        player.release()
    }
}
