/*
 * Lets a player settings dialog read the offered choices and write the chosen ones back. The two
 * extension functions change the player through playerController and record the choice in the
 * owner's LiveData.
 */
package app.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import app.classroom.player.PlayerController
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality

/** A screen's player with the settings that its player settings dialog offers (quality, speed, subtitles). */
interface VideoSettingsOwner {
    val playerController: PlayerController
    val qualities: LiveData<List<MyVideoQuality>>
    val selectedQuality: MutableLiveData<MyVideoQuality?>
    val speeds: LiveData<List<PlaybackSpeedInfo>>
    val isSubtitleAvailable: LiveData<Boolean>
    val selectedTextTrack: LiveData<TextTrack?>
    val subtitles: LiveData<List<TextTrack>>
    val playbackSpeed: MutableLiveData<PlaybackSpeedInfo>
}

/** Sets the player's speed; null gives the normal speed. */
fun VideoSettingsOwner.setPlaybackSpeed(speedInfo: PlaybackSpeedInfo?) {
    // Only a non-null speed is written to playbackSpeed, and this happens before the player
    // changes.
    speedInfo?.let { playbackSpeed.value = it }
    playerController.player.playbackParameters =
        speedInfo?.let { PlaybackParameters(it.toFloatSpeed()) } ?: PlaybackParameters.DEFAULT
}

/** Shows the subtitles of the track's language; a track index of -1 turns the text tracks off. */
fun VideoSettingsOwner.setSubtitleTrack(textTrack: TextTrack) {
    (selectedTextTrack as? MutableLiveData<TextTrack?>)?.value = textTrack
    val player = playerController.player
    // Any index other than -1 enables text tracks and prefers the track's language, so the player
    // picks among the tracks of that language; the index itself doesn't choose one.
    val off = textTrack.trackIndex == -1
    // buildUpon keeps the player's other selection settings as they were.
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, off)
        .setPreferredTextLanguage(if (off) null else textTrack.trackLanguage)
        .build()
}
