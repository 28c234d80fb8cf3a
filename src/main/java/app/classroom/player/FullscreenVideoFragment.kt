/*
 * Shows the course player full screen inside a dialog and sends its settings, quality, subtitle
 * and speed buttons to a shared settings dialog. onCreateView inflates the view through data
 * binding. onViewCreated then hands the player view to the view model's player controller and ties
 * it to the view lifecycle. Each button handler builds PlayerSettingProps, passes them as
 * arguments and shows PlayerSettingsDialogFragment, and the user's choice goes back to the view
 * model. All four handlers debounce against one static timestamp on PlayerSettingsDialogFragment.
 */
package app.classroom.player

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.classroom.PlayerSettingsDialogFragment
import app.weldelio.CourseFragment
import app.player.viewmodel.PlayerViewBinder
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.databinding.FragmentFullscreenVideoBinding
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem
import app.video.setPlaybackSpeed
import app.video.setSubtitleTrack

/**
 * Every handler and onViewCreated cast this to CourseFragment to reach its viewModel. A concrete
 * subclass must therefore also be a CourseFragment, or those casts throw ClassCastException.
 */
abstract class FullscreenVideoFragment : DialogFragment(), PlayerViewBinder {

    /**
     * Set in onCreateView. Reading it earlier, including through playerView, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFullscreenVideoBinding

    val playerView: BelvaliaPlayerView get() = binding.playerViewContainer

    /**
     * Returns a lambda that the player view calls with the main menu items and the handler for a
     * picked item. lastShowTime is overwritten on every tap, even one that is skipped. So taps at
     * 0, 400 and 800 ms show the dialog only at 0, because each later tap comes 400 ms after the
     * one before it.
     */
    override fun onClickSettings(): (List<PlayerSettingsItem>, (PlayerSettingsItem) -> Unit) -> Unit =
        { list, onMainItemClick ->
            val fragmentManager = parentFragmentManager
            val props = PlayerSettingProps.toMain(list, onMainItemClick)
            val bundle = Bundle()
            bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
            val dialog = PlayerSettingsDialogFragment()
            dialog.arguments = bundle
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
            PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
            // Ignore repeated taps within 500 ms
            if (elapsed > 500L) {
                dialog.show(fragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
            }
        }

    /**
     * Follows the same flow as the settings handler. The current quality may be null and is passed
     * to toQuality unchanged, and the picked quality goes to selectVideoQuality on the view model.
     */
    override fun onClickQuality(): (MyVideoQuality?, List<MyVideoQuality>) -> Unit =
        { quality, list ->
            val fragmentManager = parentFragmentManager
            val props = PlayerSettingProps.toQuality(quality, list) {
                (this as CourseFragment).viewModel.selectVideoQuality(it)
            }
            val bundle = Bundle()
            bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
            val dialog = PlayerSettingsDialogFragment()
            dialog.arguments = bundle
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
            PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
            if (elapsed > 500L) {
                dialog.show(fragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
            }
        }

    /**
     * The track the user picks is applied through the setSubtitleTrack extension on the view
     * model.
     */
    override fun onClickSubtitles(): (TextTrack?, List<TextTrack>) -> Unit =
        { track, list ->
            val fragmentManager = parentFragmentManager
            val props = PlayerSettingProps.toSubtitle(track, list) {
                (this as CourseFragment).viewModel.setSubtitleTrack(it)
            }
            val bundle = Bundle()
            bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
            val dialog = PlayerSettingsDialogFragment()
            dialog.arguments = bundle
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
            PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
            if (elapsed > 500L) {
                dialog.show(fragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
            }
        }

    /**
     * The speed the user picks goes to the setPlaybackSpeed extension on the view model.
     */
    override fun onClickSpeed(): (PlaybackSpeedInfo?, List<PlaybackSpeedInfo>) -> Unit =
        { info, list ->
            val fragmentManager = parentFragmentManager
            val props = PlayerSettingProps.toPlaybackSpeed(info, list) {
                (this as CourseFragment).viewModel.setPlaybackSpeed(it)
            }
            val bundle = Bundle()
            bundle.putParcelable("KEY_PLAYER_SETTING_PROPS", props)
            val dialog = PlayerSettingsDialogFragment()
            dialog.arguments = bundle
            val currentTimeMillis = System.currentTimeMillis()
            val elapsed = currentTimeMillis - PlayerSettingsDialogFragment.lastShowTime
            PlayerSettingsDialogFragment.lastShowTime = currentTimeMillis
            if (elapsed > 500L) {
                dialog.show(fragmentManager, PlayerSettingsDialogFragment::class.java.simpleName)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle rather than the view lifecycle, so it stays
        // attached when the view is recreated.
        lifecycle.addObserver(WindowFlagsObserver(0))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentFullscreenVideoBinding.inflate(inflater, container, false)
        // Bound LiveData in the layout then follows the view lifecycle and stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerViewContainer = binding.playerViewContainer
        // The settings button is wired here; the view is attached to the player below.
        setupPlayerView(playerViewContainer, viewLifecycleOwner, false)

        // The controller lives in the view model, so the same player is reattached to each new
        // view. observeLifecycle gets viewLifecycleOwner so that it follows this view, not the
        // fragment.
        val playerController = (this as CourseFragment).viewModel.playerController
        playerController.attachView(playerView)
        playerController.observeLifecycle(viewLifecycleOwner)

        // The fullscreen button leaves fullscreen: the dialog closes.
        playerView.fullscreenButton.setOnClickListener { dismiss() }
        // The controls follow the player right away.
        playerView.controlView.forceListen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies whatever style the DialogFragment was given, for example through
        // setStyle.
        return Dialog(requireContext(), theme)
    }
}
