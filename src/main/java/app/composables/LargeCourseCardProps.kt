/*
 * Holds the display data for a large course card. It derives a lesson count and a flag that tells
 * whether purchases have reached the threshold.
 */
package app.composables

import android.net.Uri
import course2.StatusBase
import java.math.BigDecimal
import java.time.ZonedDateTime

data class LargeCourseCardProps(
    val courseId: String,
    val status: StatusBase,
    val proposalDueTime: ZonedDateTime?,
    val coverImage: Uri,
    val title: String,
    val averageRating: Double,
    val numRating: Int,
    val purchaseThreshold: Int,
    val purchasedCount: Int,
    val totalVideoLengthInSeconds: Int,
    val price: BigDecimal,
    val lectureVideoProgress: Double?
) {

    /**
     * Returns the purchase threshold unchanged.
     */
    val lessonCount: Int
        get() = purchaseThreshold

    /**
     * True once purchases meet or pass the threshold; for example, 10 purchases against a
     * threshold of 10 gives true.
     */
    val isReachThreshold: Boolean
        get() = purchasedCount >= lessonCount
}
