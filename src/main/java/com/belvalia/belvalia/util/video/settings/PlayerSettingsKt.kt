/*
 * Turns the speed, quality, caption and choice LiveData of a PlayerDataSource into the list of
 * settings menu rows. It also pushes a chosen speed or subtitle track into the ExoPlayer held in
 * the playback state. buildSettingsLiveData rebuilds the whole list whenever any one source
 * changes: it takes the changed value directly and reads the other three from their LiveData.
 * setSubtitleTrack edits a copy of the DefaultTrackSelector parameters so that only the chosen
 * text renderer stays enabled, with an override on the chosen track, and then applies that copy.
 */
package com.belvalia.belvalia.util.video.settings

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import comparators.QualityOrder
import course2.VideoQuality
import playback.VideoResumePlaybackState
import app.delegates.PlaybackParameters
import player.SimpleExoPlayer
import selection.MappedTrackInfo
import source.TrackGroupArray
import trackselection.DefaultTrackSelector
import trackselection.Parameters
import trackselection.ParametersBuilder
import trackselection.SelectionOverride
import util.Util
import app.player.viewmodel.PlayerDataSource

fun PlayerDataSource.buildSettingsLiveData(): MediatorLiveData<List<PlayerSettingsItem>> {
    val data = MediatorLiveData<List<PlayerSettingsItem>>()
    // Starts empty so observers get a list before any source has emitted.
    data.value = emptyList()
    // Each source passes only its own new value; the other three come from the default arguments
    // of buildSettingsItems.
    data.addSource(speedLiveData) { speeds ->
        data.value = buildSettingsItems(getSpeeds = speeds)
    }
    data.addSource(qualityLiveData) { quality ->
        data.value = buildSettingsItems(getQualities = quality)
    }
    data.addSource(captionLiveData) { track ->
        data.value = buildSettingsItems(getTrack = track)
    }
    data.addSource(choicesLiveData) { info ->
        data.value = buildSettingsItems(getInfo = info)
    }
    return data
}

fun PlayerDataSource.buildSettingsItems(getSpeeds: List<PlaybackSpeedInfo> = speedLiveData.value ?: emptyList(), getQualities: MyVideoQuality? = qualityLiveData.value, getTrack: TextTrack? = captionLiveData.value, getInfo: PlaybackSpeedInfo? = choicesLiveData.value): List<PlayerSettingsItem> {
    // Subtitle always comes first and PlaybackSpeed last, with Quality between them only when
    // getSpeeds is non-empty; for example, an empty speed list gives two rows and one speed gives
    // three.
    return if (getSpeeds.isEmpty()) listOf(PlayerSettingsItem.Subtitle(getTrack), PlayerSettingsItem.PlaybackSpeed(getInfo)) else listOf(PlayerSettingsItem.Subtitle(getTrack), PlayerSettingsItem.Quality(getQualities), PlayerSettingsItem.PlaybackSpeed(getInfo))
}

fun PlayerDataSource.createPlaybackSpeeds(): MutableLiveData<List<PlaybackSpeedInfo>> {
    // Each integer in the playback_speeds array resource becomes one PlaybackSpeedInfo, kept in
    // resource order.
    val values = getPlaybackState().context.resources.getIntArray(R.array.playback_speeds)
    return MutableLiveData<List<PlaybackSpeedInfo>>(ArrayList<PlaybackSpeedInfo>(values.size).apply {
        for (value in values) {
            add(PlaybackSpeedInfo(value))
        }
    }
    )
}

fun extractQualities(videoQuality: List<VideoQuality?>?): List<MyVideoQuality> {
    // Null entries are dropped before sorting with QualityOrder(2), and a null list yields an
    // empty one.
    return videoQuality?.filterNotNull()?.sortedWith(QualityOrder(2))?.map { it.myQuality }.orEmpty()
}

fun PlayerDataSource.setPlaybackSpeed(toFloatSpeed: PlaybackSpeedInfo?) {
    val state: VideoResumePlaybackState = getPlaybackState()
    val speed = toFloatSpeed?.toFloatSpeed()
    // A null speed info, or one whose toFloatSpeed gives null, resets the player to
    // PlaybackParameters.DEFAULT.
    state.player.setPlaybackParameters(if (speed == null) PlaybackParameters.DEFAULT else PlaybackParameters(speed))
}

// A track index of -1 turns every text renderer off.
fun PlayerDataSource.setSubtitleTrack(trackInfo: TextTrack) {
    val state: VideoResumePlaybackState = getPlaybackState()
    val textTracks: List<Int> = state.textTracks
    val player: SimpleExoPlayer = state.player
    // Checks that the caller is on the player's application thread before the selector is touched.
    player.verifyApplicationThread()
    val trackSelector: DefaultTrackSelector? = player.trackSelector as? DefaultTrackSelector
    // Returns with no change when the selector is not a DefaultTrackSelector or no tracks are
    // mapped yet.
    if (trackSelector == null) {
        return
    }
    val mappedTrackInfo: MappedTrackInfo? = trackSelector.currentMappedTrackInfo
    if (mappedTrackInfo == null) {
        return
    }
    // Edits a copy of the current parameters; nothing reaches the player until setParameters at
    // the end.
    val builder = ParametersBuilder(trackSelector.getParameters())
    val trackIndex = trackInfo.trackIndex
    val newOverrides = builder.selectionOverrides
    if (trackIndex == -1) {
        for (rendererIndex in textTracks) {
            val existingOverrides = newOverrides.get(rendererIndex)
            if (existingOverrides != null && !existingOverrides.isEmpty()) {
                newOverrides.remove(rendererIndex)
            }
            builder.setRendererDisabled(rendererIndex, true)
        }
    } else {
        for (rendererIndex in textTracks) {
            // Only the renderer named by the track is enabled; every other text renderer in
            // textTracks loses its overrides and is disabled.
            if (rendererIndex == trackInfo.rendererIndex) {
                val trackGroups: TrackGroupArray = (mappedTrackInfo.rendererTrackGroups as Array<TrackGroupArray>)[rendererIndex]
                val groupIndex = trackInfo.groupIndex
                // Built from the track's own index and its group index.
                val override = SelectionOverride(intArrayOf(trackInfo.trackIndex), groupIndex, 0)
                val selectionOverrides = builder.selectionOverrides
                var newSelections: MutableMap<TrackGroupArray, SelectionOverride>? = selectionOverrides.get(rendererIndex)
                if (newSelections == null) {
                    newSelections = HashMap<TrackGroupArray, SelectionOverride>()
                    selectionOverrides.put(rendererIndex, newSelections)
                }
                // Writes the override only when it is missing or differs, so an identical existing
                // entry is left as it is.
                if (!newSelections.containsKey(trackGroups) || !Util.areEqual(newSelections.get(trackGroups), override)) {
                    newSelections.put(trackGroups, override)
                }
                builder.setRendererDisabled(rendererIndex, false)
            } else {
                val existingOverrides = newOverrides.get(rendererIndex)
                if (existingOverrides != null && !existingOverrides.isEmpty()) {
                    newOverrides.remove(rendererIndex)
                }
                builder.setRendererDisabled(rendererIndex, true)
            }
        }
    }
    // Applying the rebuilt parameters makes the selector choose tracks again with the new
    // overrides and disabled flags.
    trackSelector.setParameters(Parameters(builder))
}
