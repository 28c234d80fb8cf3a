package app.composables

import android.net.Uri
import app.core2.toZonedDateTime
import course2.CourseSummary

/** The small course card of a course, as the explore lists show it. */
fun CourseSummary.toCourseEntity() = SmallCourseCardProps(
    courseId = id.orEmpty(),
    status = status,
    proposalDueTime = proposalDueTime?.toZonedDateTime(),
    coverImage = Uri.parse(coverImageUrl),
    title = title.orEmpty(),
    averageRating = averageRating,
    numRating = numRating,
    purchaseThreshold = threshold,
    purchasedCount = purchasedCount,
    totalVideoLengthInSeconds = totalVideoLengthInSeconds,
    bookmarked = bookmarked,
    price = price,
    preOrderedPrice = preOrderedPrice,
    lectureVideoProgress = lectureVideoProgress,
    limitedTimePrice = limitedTimePrice,
)
