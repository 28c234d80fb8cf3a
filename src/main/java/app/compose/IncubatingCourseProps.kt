/*
 * Holds the immutable data one incubating course entry shows. As a data class it gets value
 * equality and copy. Only limitedTimePrice may be null.
 */
package app.compose

import android.net.Uri
import course2.StatusBase
import java.math.BigDecimal

data class LatestIncubatingCourseProps(
    val courseId: String,
    val status: StatusBase,
    val coverImage: Uri,
    val title: String,
    val teacherName: String,
    val preOrderedPrice: BigDecimal,
    val price: BigDecimal,
    val limitedTimePrice: BigDecimal?
)
