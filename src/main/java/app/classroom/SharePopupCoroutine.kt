package app.classroom

import android.os.Bundle
import app.core2.toSocialShareProps
import androidx.navigation.fragment.NavHostFragment
import app.share.ShareDialogFragment
import share.ShareSource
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
            2132018566 -> {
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

            2132017713 -> {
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

            2132017318 -> {
                val message = fragment.getString(2132017323)
                fragment.intercom.openMessenger(message)
            }

            else -> return
        }
    }
}
