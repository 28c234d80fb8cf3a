/*
 * Builds the course page's section adapters and handles its no-argument clicks, each chosen by
 * index. Adapter cases 0 to 8 wire child callbacks by creating more WeldeLioLambda,
 * WeldeLioObserver, WeldeLioSettingsCallback and WeldeLioCallback instances bound to the same
 * fragment, so a click inside an adapter re-enters a dispatch like this one with another index.
 * Cases 9 to 14 read the fragment's args, view model, session and analytics to navigate, share or
 * open help, and all return Unit. Index 15 and any unmatched index open the catalog bottom sheet.
 */
package app.weldelio

import analytics.AnalyticsEvent
import analytics.CourseEventParams
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.share.SocialShareProps
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import common.AdapterCallback
import helper.navigateTo
import app.share.ShareDialogFragment
import sharing.ShareSource
import support.openHelpArticle
import util.buildSocialShareProps

// WeldeLioFragment 使用的無參數 callback 與 adapter 建立,依 index 分派
class WeldeLioLambda(
    val fragment: WeldeLioFragment,
    val index: Int,
) : Function0<Any?> {
    /**
     * Adapter cases create a new adapter on each call, so invoking the same index twice gives two
     * separate adapters.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(): Any? = when (index) {
        0 -> {
            // The four settings callbacks, indexes 2 to 5, are passed in fixed constructor order,
            // and each position receives a different handler.
            val adapter = CourseInfoAdapter(
                fragment.viewModel,
                WeldeLioSettingsCallback(fragment, 2),
                WeldeLioSettingsCallback(fragment, 3),
                WeldeLioSettingsCallback(fragment, 4),
                WeldeLioSettingsCallback(fragment, 5)
            )
            adapter.isVisible = true
            adapter
        }
        1 -> {
            val weldeLioViewModel = fragment.viewModel
            // The lambdas passed here are index 13, review navigation, and index 14, the help
            // article, alternating with observer callbacks.
            CourseSectionAdapter(
                weldeLioViewModel.courseData,
                WeldeLioObserver(fragment, 7),
                WeldeLioLambda(fragment, 13),
                WeldeLioObserver(fragment, 8),
                WeldeLioLambda(fragment, 14),
                WeldeLioObserver(fragment, 9)
            )
        }
        2 -> AnnouncementAdapter(WeldeLioObserver(fragment, 11))
        3 -> {
            // A click on this adapter runs index 11, the share-dialog case.
            val adapter = ShareAdapter(WeldeLioLambda(fragment, 11))
            adapter.isVisible = true
            adapter
        }
        4 -> {
            // Index 15 matches no case, so a summary click reaches the else branch and opens the
            // catalog sheet.
            val adapter = SummaryAdapter(WeldeLioLambda(fragment, 15))
            adapter.isVisible = true
            adapter
        }
        5 -> {
            // viewLifecycleOwner throws when the fragment has no view, so this case must run only
            // while the view exists.
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            val adapter = ContentBlockAdapter(lifecycle, WeldeLioObserver(fragment, 5))
            adapter.isVisible = true
            // onBlockClick is set after construction because the AdapterCallback takes the adapter
            // itself as an argument.
            adapter.onBlockClick = AdapterCallback(fragment, 21, adapter)
            adapter
        }
        // A content click runs index 12, the classroom navigation.
        6 -> ContentAdapter(WeldeLioLambda(fragment, 12))
        7 -> ItemListAdapter(fragment.itemListConfig)
        8 -> {
            val visibleFragment = fragment
            val weldeLioViewModel: WeldeLioViewModel = visibleFragment.viewModel
            // The follow clicks go to WeldeLioCallback index 0, and lambdas 9 and 10 handle
            // comment and pre-purchase question navigation.
            val adapter = UserSectionAdapter(
                weldeLioViewModel.courseData,
                WeldeLioCallback(visibleFragment, 0),
                WeldeLioLambda(visibleFragment, 9),
                WeldeLioObserver(visibleFragment, 4),
                WeldeLioLambda(visibleFragment, 10),
                WeldeLioSettingsCallback(visibleFragment, 1)
            )
            adapter.isVisible = true
            adapter
        }
        9 -> {
            val visibleFragment = fragment
            // 已登入則前往留言,未登入則導向登入
            visibleFragment.analytics.logEvent(AnalyticsEvent.CLICK_COMMENT, CourseEventParams(visibleFragment.course!!, 1))
            if (visibleFragment.sessionManager.session.isLoggedIn()) {
                visibleFragment.findNavController().navigate(NavigateToCreateComment(visibleFragment.args.courseId, null))
            } else {
                val navDestination = visibleFragment.findNavController().currentDestination
                // Login navigation happens only while the current destination is the course page.
                // With any other destination, or none, a logged-out click does nothing.
                if (navDestination != null && navDestination.id == R.id.weldeLioFragment) {
                    navigateTo(R.id.action_to_Login, visibleFragment.findNavController())
                }
            }
            Unit
        }
        10 -> {
            val visibleFragment = fragment
            // This navigation runs without any login check.
            visibleFragment.findNavController().navigate(NavigateToQuestionBeforeBuy(visibleFragment.args.courseId))
            Unit
        }
        11 -> {
            val visibleFragment = fragment
            // If courseState holds no value or its data is null, nothing happens: no dialog and no
            // analytics log.
            val resultState = visibleFragment.viewModel.courseState.value
            if (resultState != null) {
                val course = resultState.data
                if (course != null) {
                    val supportFragmentManager = visibleFragment.parentFragmentManager

                    /** 建立ShareDialog參數 */
                    val ctx = visibleFragment.requireContext()
                    val socialShareProps: SocialShareProps = buildSocialShareProps(course, ctx, ShareSource.COURSE_DETAIL)
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_SOCIAL_SHARE_PROPS", socialShareProps)
                    val share = ShareDialogFragment()
                    share.arguments = bundle
                    // The dialog gets the course object directly through pendingShare, in addition
                    // to the share props parcelled in its arguments.
                    share.pendingShare = course

                    // 若短時間內連續點擊，只執行第一次
                    val curTime = System.currentTimeMillis()
                    // lastShareTime is a single value read through the class and is updated even
                    // when a click is skipped. Clicks at 1000, 1300 and 1700 ms give elapsed times
                    // of 300 and 400, so only the first opens the dialog.
                    val elapsed = curTime - ShareDialogFragment.lastShareTime
                    ShareDialogFragment.lastShareTime = curTime
                    if (elapsed > 500L) {
                        share.show(supportFragmentManager, "SocialShareDialog")
                    }

                    // The share is logged even when the time check skipped the dialog.
                    visibleFragment.analytics.logShare(course, "shareBtn", "courseDetail")
                }
            }
            Unit
        }
        12 -> {
            val visibleFragment = fragment
            val navController = visibleFragment.findNavController()
            navController.navigate(
                NavigateToClassroom(
                    visibleFragment.args.courseId,
                    visibleFragment.args.title,
                    visibleFragment.args.imageUrl
                )
            )
            Unit
        }
        13 -> {
            val visibleFragment = fragment
            val currentCourse = visibleFragment.course!!
            // hasPurchased().value may be null. The log receives it unchanged, while the
            // navigation below treats null as not purchased.
            visibleFragment.analytics.logCourseAction(currentCourse, visibleFragment.viewModel.hasPurchased().value, "clickFeedbackPopup", null, null)
            val navController = visibleFragment.findNavController()
            val courseId = visibleFragment.args.courseId
            val purchased = visibleFragment.viewModel.hasPurchased().value ?: false
            navController.navigate(NavigateToReviews(false, courseId, purchased))
            Unit
        }
        14 -> {
            val visibleFragment = fragment
            openHelpArticle(visibleFragment.intercomWrapper, visibleFragment.webViewController, "https://help.example/zh-TW/articles/1828964")
            Unit
        }
        else -> {
            val visibleFragment = fragment
            // Reached for index 15 and for any index not matched above.
            navigateTo(R.id.action_weldeLioFragment_to_catalogBottomSheet, visibleFragment.findNavController())
            Unit
        }
    }
}
