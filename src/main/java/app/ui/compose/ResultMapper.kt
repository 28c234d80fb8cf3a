/*
 * Maps one input value to one output, choosing the mapping by the kind given at construction. Each
 * branch first casts the input to the type it expects, so a non-null cast throws on a null or
 * wrongly typed input. Kinds 0, 3, 6, 7, 8, 9, 10 and 15 only cast and return Unit. Kinds 20 to 27
 * and the else branch cast to J.w_2 and return the same J.b_2 built from J.w_2.b, ignoring the
 * input's value.
 */
package app.ui.compose

import android.net.Uri
import app.api.SortOrder
import app.composables.LargeCourseCardProps
import app.compose.BannerProps
import app.compose.ZenteNiaProps
import app.core2.CourseImageUri
import app.core2.NullSafeDefaults
import app.db.entity.UserInfo
import app.explore.CategoryItem
import app.explore.ExploreViewModel
import app.explore.HomeSectionKey
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState
import com.belvalia.belvalia.data.apiresponses.Banner
import com.belvalia.belvalia.data.apiresponses.Banners
import com.belvalia.belvalia.data.classroom.TextTrack
import course2.CourseDetailResult
import course2.CourseOnly

class ResultMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            21 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            12 -> {
                // Null data yields an empty list rather than null before ef.d_2.m0 is applied.
                return ef.d_2.m0(((input as InterestingCoursesState).data as CourseDetailResult?)?.descriptionContentBlocks ?: emptyList())
            }

            26 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            13 -> {
               return NullSafeDefaults.orFalse((input as InterestingCoursesState).data as Boolean?)
            }

            17 -> {
                // True draws a random id from descriptionResIds and false one from titleResIds;
                // random() throws if the chosen collection is empty.
                return (if ((input as Boolean)) ExploreViewModel.descriptionResIds.random() as Number
                else ExploreViewModel.titleResIds.random() as Number).toInt()
            }

            16 -> {
                // True only when the status is LoadState.SUCCESS by identity and the data list has
                // at least one item; null data counts as empty.
                return (input as InterestingCoursesState).status === LoadState.SUCCESS && (!((input.data as List<*>?) ?: emptyList<Any?>()).isEmpty())
            }

            15 -> {
                input as CategoryItem
                return Unit
            }

            14 -> {
                return ((input as InterestingCoursesState).data as CourseDetailResult?)?.video
            }

            18 -> {
                // Each banner keeps its list position as its index, so three banners get 0, 1 and
                // 2. A null image or action URL becomes Uri.EMPTY, and a null Banners or list
                // gives an empty list.
                return (input as Banners?)?.list?.mapIndexed { index, banner: Banner ->
                    BannerProps(
                        index,
                        banner.name,
                        banner.imageUrl?.let { Uri.parse(it) } ?: Uri.EMPTY,
                        banner.actionUrl?.let { Uri.parse(it) } ?: Uri.EMPTY
                    )
                } ?: emptyList<BannerProps>()
            }

            27 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            0 -> {
                input as String
                return Unit
            }

            7 -> {
                input as SortOrder
                return Unit
            }

            10 -> {
                input as CourseOnly
                return Unit
            }

            8 -> {
                input as Boolean
                return Unit
            }

            19 -> {
                // The key is the section key's string form, a colon and the course id, so course
                // 42 gives that string followed by ":42".
                return "${HomeSectionKey.ContinueACourse}:${(input as ZenteNiaProps).courseId}"
            }

            9 -> {
                input as CourseOnly
                return Unit
            }

            23 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            22 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            28 -> {
                return "${HomeSectionKey.EndlessPublishedCourses}:${(input as LargeCourseCardProps).courseId}"
            }

            20 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            25 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            24 -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }

            3 -> {
                input as Float
                return Unit
            }

            4 -> {
                // Five-pointed star path, alternating outer and inner points, first point straight up
                val size = input as Float
                val path = y0.W.h()
                // For size 90 the outer radius is 50, the inner radius about 26.3 and the centre
                // (45, 49.5), so the top point lands at y = -0.5, just above the box.
                val outerRadiusF = size / 1.8f
                val outerRadius = outerRadiusF.toDouble()
                val innerRadius = outerRadius / 1.9
                val centerX = size / 2
                val centerY = size / 20 * 11
                path.g(centerX, centerY - outerRadiusF)
                // The angle starts at 3π/2 and advances π/5 per point, giving ten vertices 36
                // degrees apart; the loop's first outer point repeats the point given to path.g.
                var angle = 4.71238898038469
                for (i in 0 until 5) {
                    path.f(
                        (Math.cos(angle) * outerRadius + centerX).toFloat(),
                        (Math.sin(angle) * outerRadius + centerY).toFloat()
                    )
                    val innerAngle = angle + 0.6283185307179586
                    path.f(
                        (Math.cos(innerAngle) * innerRadius + centerX).toFloat(),
                        (Math.sin(innerAngle) * innerRadius + centerY).toFloat()
                    )
                    angle = innerAngle + 0.6283185307179586
                }
                path.c()
                return path
            }

            1 -> {
                // The first track with its selected flag set, or null when none is set or the list
                // is empty.
                return (input as List<TextTrack>).firstOrNull { it.selected }
            }

            5 -> {
                return CourseImageUri.bitmapUri(Uri.parse((input as CourseOnly).coverImageUrl), 300)
            }

            2 -> {
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return (input as Int) / 2
            }

            6 -> {
                input as String
                return Unit
            }

            11 -> {
                // A null user gives an empty string.
                return (input as UserInfo?)?.id ?: ""
            }

            else -> {
                input as J.w_2
                return J.b_2(a.a_2.g(J.w_2.b))
            }
        }
    }
}
