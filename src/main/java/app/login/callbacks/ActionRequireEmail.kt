/*
 * Navigation directions to the require-email destination. Each read of arguments builds a new
 * Bundle in which authProvider may be stored as null.
 */
package app.login.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ActionRequireEmail(
    val originToken: String,
    val authProvider: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_requireEmailFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("originToken", originToken)
            putString("authProvider", authProvider)
        }
}
