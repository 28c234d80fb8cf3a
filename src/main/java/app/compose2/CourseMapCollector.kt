/*
 * Acts as a flow collector that reshapes each upstream value by kind and forwards the result,
 * sometimes dropping it. Mappings 0 and 1 unwrap InterestingCoursesState, 2 and 3 filter or test
 * values, 4 and 5 wrap values as SUCCESS states, and 6 and 7 turn packed values into D4.i_2 sizes.
 * Any other kind numbers the sections of a chapter list. A value of the wrong type fails its cast
 * and throws.
 */
package app.compose2

import classroom.ClassroomViewModel
import app.classroom.Section
import course.ChapterEntityImpl
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState

// Applies the mapping selected by kind to each upstream value before passing it downstream.
class CourseMapCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Mappings 0 and 1 are identical: only the state's data is passed on.
                val state = value as InterestingCoursesState<*>
                downstream.emit(state.data)
            }
            1 -> {
                val state = value as InterestingCoursesState<*>
                downstream.emit(state.data)
            }
            2 -> {
                val s = value as String
                // Empty strings are dropped, so downstream never sees "".
                if (s.length > 0) {
                    downstream.emit(s)
                }
            }
            3 -> {
                val count = (value as Number).toInt()
                // Becomes a flag, so 3 gives true while 0 or a negative count gives false.
                downstream.emit(count > 0)
            }
            4 -> {
                // Success is wrapped with a null third argument, and 5 does the same.
                downstream.emit(InterestingCoursesState(LoadState.SUCCESS, value, null))
            }
            5 -> {
                downstream.emit(InterestingCoursesState(LoadState.SUCCESS, value, null))
            }
            6 -> {
                val packed = (value as x0.f_2).a
                val size: D4.i_2?
                // packed value of an unspecified size
                if (packed == 9205357640488583168L) {
                    size = D4.i_2.c
                } else {
                    s4.E_2.b
                    // Both dimensions must be at least 0.5; a width of 0.4 yields null and nothing
                    // is emitted.
                    if (x0.f_2.d(packed) >= 0.5 && x0.f_2.b(packed) >= 0.5) {
                        val width = x0.f_2.d(packed)
                        // A finite width is rounded, so 12.6 becomes 13, while an infinite or NaN
                        // width uses D4.b_2.a.
                        val horizontal: D4.c_2 = if (!width.isInfinite() && !width.isNaN()) {
                            D4.a_2(x0.f_2.d(packed).roundToInt())
                        } else {
                            D4.b_2.a
                        }
                        val height = x0.f_2.b(packed)
                        val vertical: D4.c_2 = if (!height.isInfinite() && !height.isNaN()) {
                            D4.a_2(x0.f_2.b(packed).roundToInt())
                        } else {
                            D4.b_2.a
                        }
                        size = D4.i_2(horizontal, vertical)
                    } else {
                        size = null
                    }
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            7 -> {
                val combined = (value as m1.a_2).a
                s4.E_2.b
                // When k holds, the size is null and nothing is emitted.
                val size: D4.i_2? = if (m1.a_2.k(combined)) {
                    null
                } else {
                    // Each axis takes its h or g value only when d or c holds, otherwise D4.b_2.a.
                    val horizontal: D4.c_2 = if (m1.a_2.d(combined)) {
                        D4.a_2(m1.a_2.h(combined))
                    } else {
                        D4.b_2.a
                    }
                    val vertical: D4.c_2 = if (m1.a_2.c(combined)) {
                        D4.a_2(m1.a_2.g(combined))
                    } else {
                        D4.b_2.a
                    }
                    D4.i_2(horizontal, vertical)
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            else -> {
                // Each chapter entity gets a fresh section list built from its module items.
                val places = (value as List<*>).map { element ->
                    val entity = element as ChapterEntityImpl
                    ClassroomViewModel.defaultItems
                    // each item type is numbered separately
                    var lesson = 0
                    var home = 0
                    var quiz = 0
                    val list = ArrayList<Section>()
                    for (moduleItem in entity.moduleItems) {
                        // Ordinal 0 uses the lesson counter, 1 quiz, and 2 home, while other types
                        // are skipped, so types 0, 1, 0 get numbers 1, 1, 2.
                        val section = when (moduleItem.type.ordinal) {
                            0 -> Section(moduleItem.type, moduleItem, ++lesson)
                            1 -> Section(moduleItem.type, moduleItem, ++quiz)
                            2 -> Section(moduleItem.type, moduleItem, ++home)
                            else -> null
                        }
                        if (section != null) {
                            list.add(section)
                        }
                    }
                    // The entity is changed in place and the same object is emitted in the list.
                    entity.sectionList = list
                    entity
                }
                downstream.emit(places)
            }
        }
    }
}
