/*
 * Maps a course record to the props of a large course card, exposed as a suspend lambda that
 * delegates to a private extension.
 */
package app.explore

import android.net.Uri
import app.compose.util2.AppHelpers
import app.composables.LargeCourseCardProps
import app.core2.DateTimeUtils
import course.BasicCourseImpl

internal val convertRecord: suspend (BasicCourseImpl) -> LargeCourseCardProps = { record ->
    record.convertToLargeCourseCardProps()
}

private fun BasicCourseImpl.convertToLargeCourseCardProps(): LargeCourseCardProps {
    // The proposal due time becomes a zoned date-time and the cover URL a Uri; price comes from
    // AppHelpers, and purchased count fills pledgedCount.
    return LargeCourseCardProps(
        id = this.id,
        status = this.status,
        roundEnd = DateTimeUtils.toZonedDateTime(this.proposalDueTime),
        image = Uri.parse(this.coverImageUrl),
        title = this.title,
        rating = this.averageRating,
        numRating = this.numRating,
        threshold = this.threshold,
        pledgedCount = this.purchasedCount,
        videoLength = this.totalVideoLengthInSeconds,
        price = AppHelpers.getDisplayPrice(this),
        progress = this.lectureVideoProgress
    )
}
