package app.di

import androidx.navigation.NavDirections
import android.os.Bundle

/**
 * Unlike the other actions, its single url argument is non-null.
 */
data class ActionToOneShotWebView(
    val url: String
) : NavDirections {
    override val actionId: Int get() = 2131361890

    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
    }
}
