package dimens

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts dp to whole pixels with the display density of the context.
 */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
