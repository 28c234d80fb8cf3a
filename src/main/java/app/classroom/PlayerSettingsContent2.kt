/*
 * Shows the player-settings list that matches settingType: the main menu, or the subtitle, quality
 * or playback-speed choices. Selected values and option lists are read from the shared
 * playerSettingsState, and each list reports a pick through its own callback. Nothing here writes
 * back to that state. For any other setting type it only reserves a full-width 100 dp space at the
 * bottom of the supplied BoxScope.
 */
package app.classroom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.data.classroom.PlayerSettingType
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

@Composable
fun AnimatedVisibilityScope.PlayerSettingsContent2(
    settingType: PlayerSettingType,
    playerSettingsState: MutableState<PlayerSettingProps>,
    modifier: Modifier,
    onSubtitleSelect: (TextTrack) -> Unit,
    onQualitySelect: (MyVideoQuality) -> Unit,
    onSpeedSelect: (PlaybackSpeedInfo) -> Unit,
    onSettingsClick: (PlayerSettingsItem) -> Unit,
    boxScope: BoxScope,
) {
    // A delegated read, so every access goes through the state and the content recomposes when the
    // settings object is replaced.
    val playerSettings by playerSettingsState
    // Every list branch receives the same modifier, so the caller's sizing applies to whichever
    // list is shown.
    when (settingType) {
        PlayerSettingType.Main -> {
            // Main-menu entries are reported through onSettingsClick, not through any of the three
            // selection callbacks.
            PlayerSettingsMainList(playerSettings.mainSettings, onSettingsClick, modifier)
        }
        PlayerSettingType.Subtitle -> {
            PlayerSettingsSubtitleList(
                modifier = modifier,
                selected = playerSettings.selectedSubtitle,
                subtitles = playerSettings.subtitles,
                onSelect = onSubtitleSelect
            )
        }
        PlayerSettingType.Quality -> {
            PlayerSettingsQualityList(
                modifier = modifier,
                selected = playerSettings.selectedQuality,
                qualities = playerSettings.qualities,
                onSelect = onQualitySelect
            )
        }
        PlayerSettingType.PlaybackSpeed -> {
            PlayerSettingsSpeedList(
                modifier = modifier,
                selected = playerSettings.selectedPlaybackSpeed,
                speeds = playerSettings.playbackSpeeds,
                onSelect = onSpeedSelect
            )
        }
        // Placeholder space pinned to the bottom of the enclosing box
        else -> Spacer(
            modifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                .fillMaxWidth()
                .height(100.dp)
        )
    }
}
