/*
 * Shows a review overview as a one-decimal average above a count line.
 */
package overview

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import model.ReviewOverview

/** The course's average rating and its number of ratings. */
@Composable
fun ReviewOverviewCard(overview: ReviewOverview) {
    Column {
        // Formats with the default locale and rounds half up, so 4.25 shows as "4.3". Some locales
        // use a comma instead of a point.
        Text(String.format("%.1f", overview.averageRating))
        // The count is shown as a bare integer followed by a fixed word.
        Text("${overview.ratingCount} ratings")
    }
}
