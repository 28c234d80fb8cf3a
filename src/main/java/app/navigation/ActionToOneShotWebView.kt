/*
 * Navigation directions for R.id.action_toOneShotWebView that hand one URL to the destination in a
 * fresh Bundle on each read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ActionToOneShotWebView(
        val url: String
        ) : NavDirections {
override val actionId: Int
        get() = R.id.action_toOneShotWebView

    override val arguments: Bundle
        get() = Bundle().apply {
                putString("url", url)
            }
}
