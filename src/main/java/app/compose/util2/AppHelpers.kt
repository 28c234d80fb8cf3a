package app.compose.util2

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
}
