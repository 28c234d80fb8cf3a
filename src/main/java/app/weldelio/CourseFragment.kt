package app.weldelio

import android.content.DialogInterface
import androidx.fragment.app.viewModels
import app.classroom.player.FullscreenVideoFragment
import app.video.VideoSettingsOwner
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.ui.weldelio.WeldeLioViewModel
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

/** The course page's preview in fullscreen, shown by WeldeLioFragment over its own view model. */
class CourseFragment : FullscreenVideoFragment() {
  /**
   * viewModels() creates this lazily, so reading dataSource before the fragment is attached
   * throws.
   */
  val viewModel: WeldeLioViewModel by viewModels(ownerProducer = { requireParentFragment() })
  override fun getDataSource(): VideoSettingsOwner = viewModel

  /** A main settings item opens its choices. */
  override fun bind(playerView: BelvaliaPlayerView, option: PlayerSettingsItem, dataSource: VideoSettingsOwner) {
    when (option) {
      is PlayerSettingsItem.Quality -> onClickQuality()(dataSource.selectedQuality.value, dataSource.qualities.value.orEmpty())
      is PlayerSettingsItem.Subtitle -> onClickSubtitles()(dataSource.selectedTextTrack.value, dataSource.subtitles.value.orEmpty())
      is PlayerSettingsItem.PlaybackSpeed -> onClickSpeed()(dataSource.playbackSpeed.value, dataSource.speeds.value.orEmpty())
    }
  }

  // Back from fullscreen, the page's player view shows the preview again.
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    (parentFragment as? WeldeLioFragment)?.refresh()
  }
}
