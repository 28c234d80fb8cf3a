package app.composables

import android.net.Uri
import course2.StatusBase
import java.math.BigDecimal
import java.time.ZonedDateTime

data class LargeCourseCardProps(
    val courseId: String,
    override val status: StatusBase,
    override val proposalDueTime: ZonedDateTime?,
    val coverImage: Uri,
    val title: String,
    override val averageRating: Double,
    override val numRating: Int,
    val purchaseThreshold: Int,
    override val purchasedCount: Int,
    override val totalVideoLengthInSeconds: Int,
    val price: BigDecimal,
    val lectureVideoProgress: Double?
) : CourseStats {

    override val lessonCount: Int
        get() = purchaseThreshold

    /**
     * True once purchasedCount reaches purchaseThreshold; e.g. 5 of 5 gives true, 4 of 5 gives
     * false.
     */
    override val isReachThreshold: Boolean
        get() = purchasedCount >= lessonCount
}
