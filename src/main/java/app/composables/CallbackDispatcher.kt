/*
 * Packs several unrelated two-argument callbacks into one function object, and caseIndex, fixed at
 * construction, picks which body each invoke runs. Cases 1 to 10 send a course item to a tracker
 * with a fixed pair of labels, case 11 does integer arithmetic, case 12 wraps a sort type's id in
 * a map, and cases 13 and 14 convert a number to pixels.
 */
package app.composables

import U.p1_2
import app.analytics2.AnalyticsTracker
import android.content.Context
import android.util.TypedValue
import model.CourseItem
import app.belvalia.NoteSortType

class CallbackDispatcher(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p: Any?, p1: Any?): Any? {
        // Each branch casts the arguments it reads, so an argument of the wrong type throws
        // ClassCastException.
        when (caseIndex) {
            0 -> return Unit
            1 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "courseList", "popular")
                return Unit
            }
            2 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "courseList", "recommend")
                return Unit
            }
            3 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "hobby")
                return Unit
            }
            4 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "latest")
                return Unit
            }
            5 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "recommend")
                return Unit
            }
            6 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "recommend")
                return Unit
            }
            7 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "popular")
                return Unit
            }
            8 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "popular")
                return Unit
            }
            9 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "newcourses")
                return Unit
            }
            10 -> {
                (p as AnalyticsTracker).logItem(p1 as CourseItem, "homepage", "myCourse")
                return Unit
            }
            11 -> {
                val value = p as Int
                val divisor = p1 as Int
                // Floor modulo of (value - 250); left unchanged for a zero divisor.
                var result = value - 250
                if (divisor != 0) {
                    val quotient = result / divisor
                    // Integer division truncates toward zero, so when the signs differ and there
                    // is a remainder the quotient drops by one. Example: value 100 and divisor 60
                    // give result -150 and quotient -2, which is adjusted to -3, so the result is
                    // -150 + 180 = 30.
                    result -= (if ((result xor divisor) < 0 && quotient * divisor != result) quotient - 1 else quotient) * divisor
                }
                return result
            }
            12 -> {
                val sortType = p1 as NoteSortType
                val typeId = sortType.id
                // This case does not read p.
                return mapOf("KEY_NOTE_SORT_TYPE_NAME" to typeId)
            }
            13 -> {
                val context = p as Context
                val number = p1 as Number
                // Unit 1 is COMPLEX_UNIT_DIP, which scales by display density. Case 14 passes 2,
                // COMPLEX_UNIT_SP, which also applies the user's font scale.
                return TypedValue.applyDimension(1, number.toFloat(), context.resources.displayMetrics)
            }
            14 -> {
                val context = p as Context
                val number = p1 as Number
                return TypedValue.applyDimension(2, number.toFloat(), context.resources.displayMetrics)
            }
            else -> return p1_2()
        }
    }
}
