/*
 * Holds one inflated card and implements PlayerViewBinder. It hands out the view model as the
 * player data source and the four settings callbacks as click handlers. The callbacks fit (Any?,
 * Any?) -> Any? because WeldeLioSettingsCallback implements Function2. bind passes its arguments
 * unchanged to bindPlayerSettings.
 */
package app.weldelio

import androidx.lifecycle.LifecycleOwner
import app.common2.ItemViewHolder
import app.player.viewmodel.PlayerDataSource
import app.player.viewmodel.PlayerViewBinder
import com.belvalia.belvalia.databinding.WeldeLioCardBinding
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

class WeldeLioViewHolder(
  val binding: WeldeLioCardBinding,
  val viewModel: WeldeLioViewModel,
  val lifecycleOwner: LifecycleOwner,
  val onMainSettingShow: WeldeLioSettingsCallback,
  val onSubtitleSettingShow: WeldeLioSettingsCallback,
  val onQualitySettingShow: WeldeLioSettingsCallback,
  val onSpeedSettingShow: WeldeLioSettingsCallback
) : ItemViewHolder(binding.root), PlayerViewBinder {

  override fun getDataSource(): PlayerDataSource = viewModel
  override fun onClickSettings(): (Any?, Any?) -> Any? =
    onMainSettingShow

  override fun onClickQuality(): (Any?, Any?) -> Any? =
    onQualitySettingShow

  override fun onClickSubtitles(): (Any?, Any?) -> Any? =
    onSubtitleSettingShow

  override fun onClickSpeed(): (Any?, Any?) -> Any? =
    onSpeedSettingShow

  override fun bind(item: BelvaliaPlayerView, settingsItem: PlayerSettingsItem, pref: PlayerDataSource) {
    bindPlayerSettings(item, settingsItem, pref)
  }
}
