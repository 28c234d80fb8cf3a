/*
 * Navigation action from the explore screen to the catalog, carrying a category's unique name and
 * an optional subcategory name as Bundle strings.
 */
package app.search.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToCategory(
    val uniqueName: String,
    val subcategoryUniqueName: String?,
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
            putString(
                "uniqueName",
                uniqueName
            )
            // A null subcategory is still written, so the key is present with a null value.
            putString(
                "subcategoryUniqueName",
                subcategoryUniqueName
            )
        }

    override val actionId: Int
        get() = R.id.action_ExploreFragment_to_catalogFragment
}
