/*
 * Navigation action to the action_to_block destination, carrying a content text and an app bar
 * title in a bundle under the "content" and "appBarTitle" keys.
 */
package app.classroom

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ActionToContentBlock(
    val content: String,
    val appBarTitle: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_block

    override val arguments: Bundle
        get() = bundleOf(
            "content" to content,
            "appBarTitle" to appBarTitle,
        )
}
