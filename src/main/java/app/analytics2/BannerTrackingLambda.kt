/*
 * Function objects passed as callbacks, each holding its inputs as fields and doing its work in
 * invoke. Two fill an AnalyticsEvent's params, one for a homepage banner and one for a course
 * like. One stores a tab's measured text width in Compose state, and one places measured children
 * in columns.
 */
package app.analytics2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import course2.CourseDetail
import courseparams.withCourse

class BannerTrackingLambda(
    val bannerTitle: String,
    val sequence: Int,
    val embeddedUrl: String
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        val map = event.params
        map["location"] = "homepage"
        map["bannerTitle"] = bannerTitle
        map["sequence"] = sequence
        map["embeddedUrl"] = embeddedUrl
    }
}

class CourseLikeTrackingLambda(
    val id: CourseDetail,
    val courseQAId: String,
    val likes: Int
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        // The event's map is filled in place, so it has to be mutable.
        val map = event.params.withCourse(id)
        map["likeCounts"] = likes
        map["courseQAId"] = courseQAId
    }
}

class BannerTabTrackingLambda(
    val index: Int,
    val density: Density,
    val scrollRoom: MutableState<List<Dp>>
) : (TextLayoutResult) -> Unit {

    override fun invoke(layout: TextLayoutResult) {
        // A copy is changed and then assigned back, because the state only sees a new value when
        // it is assigned. An index past the end of the list leaves the state untouched.
        val newList = scrollRoom.value.toMutableList()
        if (newList.size > index) {
            val msgWidth = layout.size.width
            // The layout width is in pixels, so at density 2.0 a 300 px text becomes 150 dp.
            val tab = with(density) { msgWidth.toDp() }
            newList[index] = tab
            scrollRoom.value = newList
        }
    }
}

// Places the children round-robin over the columns; each column's x offset grows by the width placed in it.
class LayoutStyle(
    val columns: Int,
    val children: ArrayList<Placeable>,
    val point: IntArray
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(place: Placeable.PlacementScope) {
        // These are the running x offsets per column, reset on every call. With 2 columns and
        // widths 40, 50 and 60, the children land at x 0, 0 and 40.
        val y = IntArray(columns) { 0 }
        children.forEachIndexed { index, it ->
            val i = index.rem(columns)
            place.apply { it.place(y[i], point[i]) }
            y[i] += it.width
        }
    }
}
