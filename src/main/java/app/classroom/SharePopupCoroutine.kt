package app.classroom

import android.os.Bundle
import app.core2.ShareMapping
import app.course.ui.CourseUiHelpers
import app.share.ShareDialogFragment
import app.source.ShareSource
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class SharePopupCoroutine(
    private val fragment: ClassroomFragment,
) : suspend (Int?) -> Unit {
    /**
     * Each branch handles one menu id; unknown ids return without clearing the selected menu item.
     */
    override suspend fun invoke(menuId: Int?) {
        when (menuId) {
            2132018566 -> {
                // Without course detail nothing is shown and the selection stays set.
                val course = fragment.viewModel.getCourseDetail() ?: return
                val fragmentManager = fragment.parentFragmentManager
                val socialShareProps =
                    ShareMapping.toSocialShareProps(
                        course,
                        fragment.requireContext(),
                        ShareSource.CLASSROOM
                    )
                val dialog = ShareDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("KEY_SOCIAL_SHARE_PROPS", socialShareProps)
                dialog.arguments = bundle
                dialog.pendingShare = course
                // lastShareTime is updated even when the dialog is suppressed, so each tap
                // restarts the window: taps 400 ms apart open it only once.
                val now = System.currentTimeMillis()
                val diff = now - ShareDialogFragment.lastShareTime
                ShareDialogFragment.lastShareTime = now
                // Ignore repeated taps within half a second
                if (diff > 500L) {
                    dialog.show(fragmentManager, "SocialShareDialog")
                }
                // Tracked on every tap, including ones whose dialog was suppressed.
                fragment.analyticsTracker.trackShare(course, "shareIcon", "classroom")
            }

            2132017713 -> {
                val bridge = CourseUiHelpers.findNavController(fragment)
                val args = fragment.args
                bridge.navigate(
                    WeldeLioAction(
                        args.courseId,
                        args.moduleId,
                        args.moduleContentId,
                        "",
                        true
                    )
                )
            }

            2132017318 -> {
                val message = fragment.getString(2132017323)
                fragment.intercom.openMessenger(message)
            }

            else -> return
        }
        fragment.viewModel.selectedMenuItem.o(null)
    }
}
