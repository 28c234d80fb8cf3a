/*
 * Navigation action whose arguments Bundle is rebuilt on each read and carries only the url for
 * the one-shot web view destination.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.belvalia.belvalia.R

data class ActionToOneShotWebView(
    val url: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_toOneShotWebView

    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
    }
}
