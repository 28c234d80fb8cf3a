/*
 * Navigation action to the questions-before-buy destination, carrying only the course id in a
 * Bundle that is built anew on each read of arguments.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToQuestionBeforeBuy(val courseId: String) :
    NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("courseId", this.courseId)
            return bundle
        }

    override val actionId: Int

        get() {
            return R.id.navigateToQuestionsBeforeBuyAction
        }
}
