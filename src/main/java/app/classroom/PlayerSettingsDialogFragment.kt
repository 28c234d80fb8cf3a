/*
 * Shows player settings as a full-screen, title-less dialog whose body is a Compose view. onCreate
 * copies any PlayerSettingProps argument into the view model before the UI exists. onCreateView
 * inflates the binding, and onViewCreated sets Compose content that reads the view model and
 * dismisses the dialog through its callback. onStart stretches the window to fill the screen.
 */
package app.classroom

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerSettingsDialogFragment : AppCompatDialogFragment() {

    private val viewModel: PlayerSettingViewModel by viewModels()

    private lateinit var binding: ComposeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Belvalia_DialogStyle_Fullscreen
        )

        arguments?.let { b ->
            val initialData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed getParcelable is used; older versions fall back to
                // the deprecated untyped overload.
                b.getParcelable(KEY_PLAYER_SETTING_PROPS, PlayerSettingProps::class.java)
            } else {
                @Suppress("DEPRECATION")
                b.getParcelable<PlayerSettingProps>(KEY_PLAYER_SETTING_PROPS)
            }

            // A missing or null argument leaves the view model's current settings untouched.
            initialData?.let { viewModel.settingProps.value = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is resized to fill the screen each time the dialog
        // becomes visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = binding.composeView
        // binding is assigned in onCreateView, which runs before this method.
        composeView.setContent {
            PlayerSettingsContent(
                viewModel = viewModel,
                onDismiss = { dismiss() }
            )
        }
    }

    companion object {
        const val KEY_PLAYER_SETTING_PROPS = "KEY_PLAYER_SETTING_PROPS"

        @JvmField
        var lastShowTime: Long = 0L
    }
}
