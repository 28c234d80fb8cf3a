/*
 * Holds the player settings dialog's props as a state flow.
 */
package app.classroom

import androidx.lifecycle.ViewModel
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import kotlinx.coroutines.flow.MutableStateFlow

/** The player settings dialog's state: the list it shows, with its choices and callbacks. */
class PlayerSettingViewModel : ViewModel() {
    /**
     * Starts from default props until a caller sets them.
     */
    val settingProps = MutableStateFlow(PlayerSettingProps())
}
