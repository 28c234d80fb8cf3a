/*
 * Holds the display data for a small course card. Unlike the large card, it adds pre-order and
 * limited-time prices and a mutable bookmark flag. The threshold values are derived the same way.
 */
package app.composables

import android.net.Uri
import course2.StatusBase
import java.math.BigDecimal
import java.time.ZonedDateTime

data class SmallCourseCardProps(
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
    var bookmarked: Boolean,
    val price: BigDecimal,
    val preOrderedPrice: BigDecimal,
    val lectureVideoProgress: Double?,
    val limitedTimePrice: BigDecimal?
) {

    /**
     * Returns `purchaseThreshold` as it is; no separate lesson field is read.
     */
    val lessonCount: Int
        get() = purchaseThreshold

    /**
     * True when `purchasedCount` is at least the threshold; 9 purchases against a threshold of 10
     * gives false.
     */
    val isReachThreshold: Boolean
        get() = purchasedCount >= lessonCount

}
