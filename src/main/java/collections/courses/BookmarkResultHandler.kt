/*
 * Turns the state returned by a course fetch into feedback on the collections screen. The fetch
 * helpers in this package pass their result to invoke. The constructor's kind picks a branch: 0 or
 * any other value. The state's ordinal then picks the outcome: 0 shows a kind-specific message, 1
 * shows the favorite-failed text, and other ordinals do nothing. Messages need the fragment's
 * view, but analytics and the list refresh run even when the view is null.
 */
package collections.courses

import H1.b_2
import announcement.MultiActionLambda
import app.core2.UiUtils
import course2.CourseSummary
import app.belvalia.InterestingCoursesState
import app.util.StringBuilderUtils
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.collections.CollectionsFragment
import x8.h_2

/**
 * A kind of 0 selects the first branch, and every other value, negative ones included, selects the
 * second.
 */
class BookmarkResultHandler(
    private val fragment: CollectionsFragment,
    private val bookmarks: CourseSummary,
    private val kind: Int
) : Function1<InterestingCoursesState, Unit> {
    override fun invoke(it: InterestingCoursesState) {
        when (kind) {
            0 -> {
                // Only the first two result states show feedback; any other state is ignored.
                when (it.state.ordinal) {
                    0 -> {
                        // A null view skips only the message, so the analytics call and refresh
                        // after this block still run.
                        fragment.view?.run {
                            val snackbar = h_2.g(
                                this,
                                fragment.requireContext().getString(R.string.error_not_logged_in),
                                -1
                            )
                            val context = snackbar.h
                            snackbar.h(b_2.a(context, R.color.color_black))
                            snackbar.i(b_2.a(context, R.color.color_snackbar_action))
                            snackbar.d()
                            snackbar.j()
                        }
                        // The flag is true here and false in the second branch, with the same
                        // course and the same label.
                        fragment.analyticsManager.sendCourseEvent(bookmarks, true, "myBookmark")
                        // Only this outcome reloads the paged list; the other three leave it as it
                        // is.
                        fragment.courseListPagingAdapter.refresh()
                    }
                    1 -> {
                        fragment.view?.run {
                            val snackbar = h_2.g(
                                this,
                                fragment.requireContext().getString(R.string.collections_favorite_failed_text),
                                -1
                            )
                            val context = snackbar.h
                            // Styling here goes through StringBuilderUtils with the white and
                            // action colors, whereas ordinal 0 passes color_black inline.
                            StringBuilderUtils.showSnackbar(context, R.color.color_white, snackbar, context, R.color.color_snackbar_action)
                        }
                    }
                }
            }
            else -> {
                // Only the first two result states show feedback; any other state is ignored.
                when (it.state.ordinal) {
                    0 -> {
                        fragment.view?.run {
                            val snackbar = h_2.g(
                                this,
                                fragment.requireContext().getString(R.string.collections_bookmark_permission_failed_text),
                                -1
                            )
                            val context = snackbar.h
                            snackbar.h(b_2.a(context, R.color.color_black))
                            snackbar.i(b_2.a(context, R.color.color_snackbar_action))
                            snackbar.d()
                            // Only this outcome adds an action, labelled with the btn_watch_other
                            // string and running MultiActionLambda built with 7 and the fragment.
                            UiUtils.setSnackbarAction(
                                snackbar,
                                fragment.requireContext().getString(R.string.btn_watch_other),
                                MultiActionLambda(7, fragment)
                            )
                            snackbar.j()
                        }
                        // No list refresh follows, unlike the matching outcome in the first
                        // branch.
                        fragment.analyticsManager.sendCourseEvent(bookmarks, false, "myBookmark")
                    }
                    1 -> {
                        fragment.view?.run {
                            val snackbar = h_2.g(
                                this,
                                fragment.requireContext().getString(R.string.collections_favorite_failed_text),
                                -1
                            )
                            val context = snackbar.h
                            StringBuilderUtils.showSnackbar(context, R.color.color_white, snackbar, context, R.color.color_snackbar_action)
                        }
                    }
                }
            }
        }
    }
}
