/*
 * Wires classroom player views and player settings to the fragment's view model.
 */
package playerview

import androidx.lifecycle.LifecycleOwner
import app.video.VideoSettingsOwner
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

/**
 * Sets a player view of the classroom up: the view shows the view model's player ([attach]: now)
 * and the player follows the view's lifecycle.
 */
fun setupWithViewModel(fragment: ClassroomFragment, view: BelvaliaPlayerView, owner: LifecycleOwner, attach: Boolean) {
    // With attach false the view is not shown the player yet, but the player still follows the
    // owner's lifecycle.
    val controller = fragment.viewModel.playerController
    if (attach) controller.attachView(view)
    controller.observeLifecycle(owner)
}

/** A player setting picked in the view: the view model applies and keeps it. */
fun handleSettingsItem(fragment: ClassroomFragment, view: BelvaliaPlayerView, item: PlayerSettingsItem, dataSource: VideoSettingsOwner) {
    // The quality is saved as the item gives it. A speed or subtitle track is saved only when it
    // is non-null; a null one changes nothing.
    when (item) {
        is PlayerSettingsItem.Quality -> fragment.viewModel.saveVideoQuality(item.selectedQuality)
        is PlayerSettingsItem.PlaybackSpeed -> item.selectedPlaybackSpeed?.let(fragment.viewModel::savePlaybackSpeed)
        is PlayerSettingsItem.Subtitle -> item.track?.let(fragment.viewModel::saveSubtitleTrack)
    }
}
