/*
 * Acts as one callback type for five player-related actions: the constructor index picks the
 * action, and the two untyped arguments are cast to what that action expects. Index 0 triggers a
 * view model subject, 1 opens a comment's detail screen, 2 opens the main player settings sheet, 3
 * subtitles, 4 quality, and any other value playback speed. Indices 2 and up build
 * PlayerSettingProps, put it in a bundle under one key, and show a PlayerSettingsDialogFragment.
 * Every branch returns Unit.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.classroom.PlayerSettingsDialogFragment
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem

class WeldeLioSettingsCallback(
  private val fragment: WeldeLioFragment,
  private val index: Int
) : Function2<Any?, Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
    0 -> {
      fragment.viewModel.onCardReturnFromMySourceSubject.trigger()
      Unit
    }
    1 -> {
      // p1 must be a String or this cast throws ClassCastException; p2 may be null.
      val commentId = p1 as String
      // A logged-out user gets no navigation and no other feedback from this branch.
      if (fragment.reviewsViewModel.loginChecker.isLoggedIn()) {
        fragment.findNavController()
          .navigate(CommentDetailAction(fragment.args.courseId, commentId, p2 as String?, false))
      }
      Unit
    }
    2 -> {
      // These generic casts are unchecked: a list with the wrong element type passes here and
      // fails only where an element is used.
      val p12 = p1 as List<PlayerSettingsItem>
      val p23 = p2 as (PlayerSettingsItem) -> Unit
      val parentFragmentManager = fragment.parentFragmentManager
      val props = PlayerSettingProps.toMain(p12, p23)
      val bundle = Bundle()
      bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
      val dialogFragment = PlayerSettingsDialogFragment()
      dialogFragment.arguments = bundle
      // Ignore repeated requests within 500 ms.
      val currentTimeMillis = System.currentTimeMillis()
      val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
      // lastShowTime is one value shared by the main, subtitle, quality and speed branches, and
      // every request updates it. Asking for quality 300 ms after subtitles shows nothing, because
      // 300 is not above 500.
      PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
      if (elapsed > 500L) {
        dialogFragment.t(parentFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
      }
      Unit
    }
    3 -> {
      // The current track may be null, but the list of choices must not be.
      val p12 = p1 as TextTrack?
      val p23 = p2 as List<TextTrack>
      val parentFragmentManager = fragment.parentFragmentManager
      val props = PlayerSettingProps.toSubtitle(p12, p23, WeldeLioObserver(fragment, 12))
      val bundle = Bundle()
      bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
      val dialogFragment = PlayerSettingsDialogFragment()
      dialogFragment.arguments = bundle
      val currentTimeMillis = System.currentTimeMillis()
      val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
      PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
      if (elapsed > 500L) {
        dialogFragment.t(parentFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
      }
      Unit
    }
    4 -> {
      val p12 = p1 as MyVideoQuality?
      val p23 = p2 as List<MyVideoQuality>
      val parentFragmentManager = fragment.parentFragmentManager
      val props = PlayerSettingProps.toQuality(p12, p23, WeldeLioObserver(fragment, 15))
      val bundle = Bundle()
      bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
      val dialogFragment = PlayerSettingsDialogFragment()
      dialogFragment.arguments = bundle
      val currentTimeMillis = System.currentTimeMillis()
      val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
      PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
      if (elapsed > 500L) {
        dialogFragment.t(parentFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
      }
      Unit
    }
    else -> {
      // This is the fallback for any index other than 0 to 4. An unexpected index therefore opens
      // the speed sheet and fails the casts if given non-speed arguments.
      val p12 = p1 as PlaybackSpeedInfo?
      val p23 = p2 as List<PlaybackSpeedInfo>
      val parentFragmentManager = fragment.parentFragmentManager
      val props = PlayerSettingProps.toPlaybackSpeed(
        p12,
        p23,
        WeldeLioObserver(fragment, 13)
      )
      val bundle = Bundle()
      bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
      val dialogFragment = PlayerSettingsDialogFragment()
      dialogFragment.arguments = bundle
      val currentTimeMillis = System.currentTimeMillis()
      val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
      PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
      if (elapsed > 500L) {
        dialogFragment.t(parentFragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
      }
      Unit
    }
  }
}
