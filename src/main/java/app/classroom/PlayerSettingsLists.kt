/*
 * Compose UI for the player settings dialog. PlayerSettingsContent collects the props, draws a
 * dimmed full-screen backdrop that dismisses on tap, and puts PlayerSettingsContent2 at the
 * bottom. The panel chooses a list from props.type. The lists share ChoiceList, which draws each
 * choice as a clickable row and bolds the selected one. Every choice first dismisses, then calls
 * the matching props callback.
 */
package app.classroom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

/**
 * The player settings dialog's content: a panel at the bottom with the list the props name; a tap
 * outside it, or a choice, closes the dialog and hands the choice to the props' callback.
 */
@Composable
fun PlayerSettingsContent(viewModel: PlayerSettingViewModel, onDismiss: () -> Unit) {
    val props by viewModel.settingProps.collectAsState()
    // One remembered State object is passed down, and its value is refreshed to the latest props
    // on each recomposition.
    val state = remember { mutableStateOf(props) }
    state.value = props
    // 0x66000000 is ARGB black with alpha 0x66 (102 of 255), so the player shows through. A tap on
    // the backdrop dismisses.
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onDismiss)) {
        // The BoxScope is handed on so the panel's content can use Box alignment.
        val box = this
        AnimatedVisibility(visible = true, modifier = Modifier.align(Alignment.BottomCenter)) {
            PlayerSettingsContent2(
                settingType = props.type,
                playerSettingsState = state,
                modifier = Modifier.fillMaxWidth().background(Color.White),
                onSubtitleSelect = { onDismiss(); props.onSubtitleSelected(it) },
                onQualitySelect = { onDismiss(); props.onQualitySelected(it) },
                onSpeedSelect = { onDismiss(); props.onSpeedSelected(it) },
                onSettingsClick = { onDismiss(); props.onMainItemClick(it) },
                boxScope = box,
            )
        }
    }
}

/** The main list: one row per setting, its title and its current value. */
@Composable
fun PlayerSettingsMainList(items: List<PlayerSettingsItem>?, onClick: (PlayerSettingsItem) -> Unit, modifier: Modifier) {
    Column(modifier) {
        // A null list draws an empty column.
        items.orEmpty().forEach { item ->
            Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp)) {
                // A null title resource leaves the title empty, so the row shows two spaces and
                // then the value.
                Text(item.titleResId?.let { stringResource(it) }.orEmpty() + "  " + item.displayText)
            }
        }
    }
}

@Composable
fun PlayerSettingsSubtitleList(modifier: Modifier, selected: TextTrack?, subtitles: List<TextTrack>?, onSelect: (TextTrack) -> Unit) =
    ChoiceList(modifier, subtitles.orEmpty(), { it.trackLanguage == selected?.trackLanguage && selected != null }, { it.trackName }, onSelect)

@Composable
fun PlayerSettingsQualityList(modifier: Modifier, selected: MyVideoQuality?, qualities: List<MyVideoQuality>?, onSelect: (MyVideoQuality) -> Unit) =
    ChoiceList(modifier, qualities.orEmpty(), { it == selected }, { it.name }, onSelect)

@Composable
fun PlayerSettingsSpeedList(modifier: Modifier, selected: PlaybackSpeedInfo?, speeds: List<PlaybackSpeedInfo>?, onSelect: (PlaybackSpeedInfo) -> Unit) =
    ChoiceList(modifier, speeds.orEmpty(), { it == selected }, { it.displayName }, onSelect)

/** A list of choices, the selected one in bold. */
@Composable
fun <T> ChoiceList(modifier: Modifier, choices: List<T>, isSelected: (T) -> Boolean, label: (T) -> String, onSelect: (T) -> Unit) {
    // An empty list draws an empty column. Each row passes its own choice to onSelect.
    Column(modifier) {
        choices.forEach { choice ->
            Text(
                text = label(choice),
                fontWeight = if (isSelected(choice)) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(choice) }.padding(16.dp)
            )
        }
    }
}
