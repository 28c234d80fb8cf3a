/*
 * Static helpers, callable from Java and data binding, that derive display values from a
 * CourseSummary and draw the shared error and loading placeholders. A missing proposal due time
 * makes durationUntilProposalDue zero, and a due time 90 minutes before target gives minus 90
 * minutes. isThresholdReached counts equality as reached, so 10 sold against a threshold of 10 is
 * true. getDisplayPrice takes a non-null limitedTimePrice whatever its amount, and
 * hasAverageRating is false at zero ratings.
 */
package app.compose.util2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belvalia.belvalia.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import course2.CourseSummary
import java.math.BigDecimal
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Values that the course models derive from their fields. */
object AppHelpers {
    /** The time from target to the course's proposal due time (negative once past). */
    @JvmStatic
    fun durationUntilProposalDue(course: CourseSummary, target: Date): Duration =
        ((course.proposalDueTime ?: target).time - target.time).milliseconds

    /** Whether enough tickets were sold for the course to open. */
    @JvmStatic
    fun isThresholdReached(course: CourseSummary): Boolean = course.purchasedCount >= course.threshold

    /** The price shown: the limited-time price while there is one, else the price. */
    @JvmStatic
    fun getDisplayPrice(course: CourseSummary): BigDecimal = course.limitedTimePrice ?: course.price

    /** Whether the course has any rating to show. */
    @JvmStatic
    fun hasAverageRating(course: CourseSummary): Boolean = course.numRating > 0

    /** Shows the view when visible, else takes it out of the layout (data-binding adapter). */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        // GONE removes the view from the layout, unlike INVISIBLE, which keeps its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The page that stands in for content that failed to load, with a retry button. */
    @JvmStatic
    @Composable
    fun errorPlaceholder(modifier: Modifier?, context: Context, onRetry: () -> Unit) {
        // A null modifier falls back to filling all the space, with the message and the retry
        // button centred.
        Column(
            modifier = modifier ?: Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.error_placeholder_message))
            TextButton(onClick = onRetry) { Text(stringResource(R.string.error_placeholder_retry)) }
        }
    }

    /** A grey box with a moving shimmer, shown where content is still loading. */
    @JvmStatic
    @Composable
    fun shimmerPlaceholder(modifier: Modifier) {
        // The box has no content, so its size comes entirely from the caller's modifier. The
        // placeholder is always visible here.
        Box(modifier.placeholder(visible = true, color = Color.LightGray, highlight = PlaceholderHighlight.shimmer(Color.White)))
    }
}
