package rating

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A rating as stars: full ones for its whole part, empty ones up to five. */
@Composable
fun RatingStars(modifier: Modifier, rating: Float) {
    val full = rating.toInt().coerceIn(0, 5)
    Text("★".repeat(full) + "☆".repeat(5 - full), modifier)
}
