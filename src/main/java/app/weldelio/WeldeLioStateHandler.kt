/*
 * Shows a snackbar and logs analytics after a follow request for a course completes, with the
 * variant chosen by index. Both variants switch on the status ordinal: the first constant shows a
 * success message, and on success the follow is logged with true for index 0 and false otherwise.
 * The second constant shows a connection-failure message, and any other status does nothing. A
 * missing view skips only the snackbar.
 */
package app.weldelio

import androidx.core.content.ContextCompat
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import helper.styleAndShowSnackbar
import course2.CourseDetail
import app.belvalia.InterestingCoursesState
import util.setSnackbarAction

class WeldeLioStateHandler(
    val fragment: WeldeLioFragment,
    val course: CourseDetail,
    val index: Int,
) : Function1<InterestingCoursesState, Any?> {
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(p1: InterestingCoursesState): Any? = when (index) {
        // Because the match uses ordinal, reordering the status enum's constants changes which
        // message appears.
        0 -> {
            val visibleFragment = fragment
            val currentCourse = course
            // 依結果狀態顯示提示:0 為成功,1 為連線失敗
            when (p1.status.ordinal) {
                0 -> {
                    val view = visibleFragment.view
                    // A fragment without a view skips the snackbar, but the analytics log below
                    // still runs.
                    if (view != null) {
                        val text = visibleFragment.requireContext().getString(R.string.weldeLio_followTeacher_collect_success)
                        val snackbar = x8.h_2.g(view, text, -1)
                        val context = snackbar.h
                        // Colors are resolved against the snackbar's own context before it is
                        // shown.
                        snackbar.h(ContextCompat.getColor(context, R.color.transparency_70percent))
                        snackbar.i(ContextCompat.getColor(context, R.color.white))
                        snackbar.d()
                        snackbar.j()
                    }
                    // Logged only on success, whether or not a snackbar was shown.
                    visibleFragment.analytics.logFollow(currentCourse, true, "courseDetail")
                }
                1 -> {
                    val view = visibleFragment.view
                    if (view != null) {
                        val text = visibleFragment.requireContext().getString(R.string.error_connect_failed)
                        val snackbar = x8.h_2.g(view, text, -1)
                        val context = snackbar.h
                        // The failure message uses styleAndShowSnackbar with a different
                        // background color instead of the inline styling calls used for success.
                        styleAndShowSnackbar(context, R.color.badgeColor1Alpha20, snackbar, context, R.color.white)
                    }
                }
            }
            Unit
        }
        else -> {
            // Follows the same flow as index 0, but the success snackbar carries an action and the
            // log passes false.
            val visibleFragment = fragment
            val currentCourse = course
            // 依結果狀態顯示提示:0 為成功,1 為連線失敗
            when (p1.status.ordinal) {
                0 -> {
                    val view = visibleFragment.view
                    if (view != null) {
                        val text = visibleFragment.requireContext().getString(R.string.weldeLio_followTeacher_snack)
                        val snackbar = x8.h_2.g(view, text, -1)
                        val context = snackbar.h
                        snackbar.h(ContextCompat.getColor(context, R.color.transparency_70percent))
                        snackbar.i(ContextCompat.getColor(context, R.color.white))
                        snackbar.d()
                        val actionText = visibleFragment.requireContext().getString(R.string.weldeLio_followTeacher_snackLabel)
                        // The action is attached before the final call on the snackbar and runs
                        // WeldeLioObserver index 14.
                        setSnackbarAction(snackbar, actionText, WeldeLioObserver(visibleFragment, 14))
                        snackbar.j()
                    }
                    // The value false here is the only difference in the log call from index 0.
                    visibleFragment.analytics.logFollow(currentCourse, false, "courseDetail")
                }
                1 -> {
                    val view = visibleFragment.view
                    if (view != null) {
                        val text = visibleFragment.requireContext().getString(R.string.error_connect_failed)
                        val snackbar = x8.h_2.g(view, text, -1)
                        val context = snackbar.h
                        styleAndShowSnackbar(context, R.color.badgeColor1Alpha20, snackbar, context, R.color.white)
                    }
                }
            }
            // Statuses other than the first two fall through the when and return Unit without any
            // snackbar or log.
            Unit
        }
    }
}
