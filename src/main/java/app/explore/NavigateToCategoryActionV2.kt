/*
 * Carries a category unique name and an optional subcategory name from the explore screen to the
 * catalog destination.
 */
package app.explore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToCategoryActionV2(
    val uniqueName: String,
    val subcategoryUniqueName: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_ExploreFragment_to_catalogFragment

    /**
     * Each access returns a new Bundle, and both keys are written even when subcategoryUniqueName
     * is null.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("uniqueName", uniqueName)
            putString("subcategoryUniqueName", subcategoryUniqueName)
        }

    // Reports the navigation action's name rather than the class name.
    override fun toString(): String =
        "NavigateToCategory(uniqueName=$uniqueName, subcategoryUniqueName=$subcategoryUniqueName)"
}
