/*
 * The contract a player screen fulfils for its player area and settings.
 */
package playback

import android.os.Bundle
import app.video.VideoSettingsOwner
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

/** A screen with a player: the callbacks of its player area and its settings source. */
interface Playable {
    /**
     * Each of the four callbacks returns a function that the player area calls with a String and a
     * Bundle.
     */
    fun actionCallback(): (String, Bundle) -> Unit
    fun previewMaskCallback(): (String, Bundle) -> Unit
    fun countdownPlayCallback(): (String, Bundle) -> Unit
    fun countdownCloseCallback(): (String, Bundle) -> Unit
    /**
     * The settings owner that the player's settings read from and that is passed back on each
     * settings click.
     */
    fun getDataSource(): VideoSettingsOwner
    fun onSettingsItemClick(view: BelvaliaPlayerView, item: PlayerSettingsItem, dataSource: VideoSettingsOwner)
}
