package app.classroom

import android.os.Bundle
import app.core2.toSocialShareProps
import androidx.navigation.fragment.NavHostFragment
import app.share.ShareDialogFragment
import share.ShareSource
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.classroom.ClassroomFragment

class SharePopupCoroutine(
    private val fragment: ClassroomFragment,
) : suspend (Int?) -> Unit {
    /**
     * Each branch handles one menu id (the item's title): share, course intro, contact us; unknown ids
     * do nothing.
     */
    override suspend fun invoke(menuId: Int?) {
        when (menuId) {
            R.string.classroom_menu_share -> {
                // Without course detail nothing is shown.
                val course = fragment.viewModel.courseState.value?.data ?: return
                val fragmentManager = fragment.parentFragmentManager
                val socialShareProps = course.toSocialShareProps(fragment.requireContext(), ShareSource.CLASSROOM)
                val dialog = ShareDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("KEY_SOCIAL_SHARE_PROPS", socialShareProps)
                dialog.arguments = bundle
                dialog.pendingShare = ShareSource.CLASSROOM
                // lastShowTime is updated even when the dialog is suppressed, so each tap
                // restarts the window: taps 400 ms apart open it only once.
                val now = System.currentTimeMillis()
                val diff = now - ShareDialogFragment.lastShowTime
                ShareDialogFragment.lastShowTime = now
                // Ignore repeated taps within half a second
                if (diff > 500L) {
                    dialog.show(fragmentManager, "SocialShareDialog")
                }
                // Tracked on every tap, including ones whose dialog was suppressed.
                fragment.analyticsManager.trackShare(course, "shareIcon", "classroom")
            }

            R.string.classroom_menu_course_intro -> {
                val bridge = NavHostFragment.findNavController(fragment)
                val args = fragment.args
                bridge.navigate(
                    ClassroomToWeldeLioAction(
                        args.courseId,
                        args.title,
                        args.previewUrl,
                        "",
                        true
                    )
                )
            }

            R.string.classroom_menu_contact -> {
                val message = fragment.getString(R.string.classroom_contact_message)
                fragment.intercom.openMessenger(message)
            }

            else -> return
        }
    }
}
