/*
 * Navigation action to the reviews destination; each read of arguments packs the course id and two
 * flags into a new Bundle: whether to open the writing page and whether the course is bought.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToReviews(
    val courseId: String,
    val goToWritingPage: Boolean,
    val isBought: Boolean
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("courseId", this.courseId)
            bundle.putBoolean("goToWritingPage", this.goToWritingPage)
            bundle.putBoolean("isBought", this.isBought)
            return bundle
        }

    override val actionId: Int

        get() {
            return R.id.navigateToReviewsAction
        }
}
