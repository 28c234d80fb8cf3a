package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

/**
 * Navigation action for action_loginBelvaliaFragment_pop. Each read of arguments builds a new Bundle
 * holding both strings.
 */
data class ActionLoginBelvalia(val username: String, val profileUrl: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_loginBelvaliaFragment_pop

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("username", this.username)
            result.putString("profileUrl", this.profileUrl)
            return result
        }
}
