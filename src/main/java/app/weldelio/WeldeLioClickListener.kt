/*
 * Handles taps on the detail screen's bookmark, share and back controls, using the index given at
 * construction: 0 toggles the bookmark, 1 opens the share dialog, and any other value goes back.
 * Each branch reads the fragment's state when the tap happens.
 */
package app.weldelio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.ShareSource
import app.core2.toSocialShareProps
import app.navigation.navigateTo
import app.share.ShareDialogFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import kotlinx.coroutines.launch

class MyObj(private val fragment: WeldeLioFragment, private val index: Int) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    when (index) {
      0 -> {
        // With no course loaded, the tap does nothing.
        if (fragment.course != null) {
          // An isBookmarked value of true leads to unfavoriteCourse. False or null leads to
          // favoriteCourse.
          val bookmarked = fragment.viewModel.isBookmarked.value == true
          val course = fragment.course!!

          if (!fragment.reviewsViewModel.loginChecker.isLoggedIn()) {
            val currentDestination = fragment.findNavController().currentDestination
            // Navigation happens only while the detail fragment is still the current destination.
            if (currentDestination != null && currentDestination.id == R.id.weldeLioFragment) {
              navigateTo(
                R.id.coursePurchaseFragment,
                fragment.findNavController()
              )
            }
          } else if (bookmarked) {
            val viewModel = fragment.viewModel
            val id = course.id
            // The third argument is 0 for unfavorite and 1 for favorite. Both calls run in the
            // view model's scope, so they can outlive this click.
            val callback = CourseActionCallback(fragment, course, 0)
            viewModel.viewModelScope.launch { viewModel.unfavoriteCourse(id, callback) }
          } else {
            val viewModel = fragment.viewModel
            val id = course.id
            val callback = CourseActionCallback(fragment, course, 1)
            viewModel.viewModelScope.launch { viewModel.favoriteCourse(id, callback) }
          }
        }
      }
      1 -> {
        val viewState = fragment.viewModel.courseState.value
        if (viewState != null) {
          val course = viewState.course ?: return
          val parentFragmentManager = fragment.parentFragmentManager
          val context = fragment.requireContext()
          val socialShareProps =
            course.toSocialShareProps(context, ShareSource.COURSE_DETAIL)
          val bundle = Bundle()
          bundle.putParcelable("KEY_SOCIAL_SHARE_PROPS", socialShareProps)
          val shareDialogFragment = ShareDialogFragment()
          shareDialogFragment.arguments = bundle
          shareDialogFragment.pendingShare = course
          // Ignore repeated taps within 500 ms.
          val currentTimeMillis = System.currentTimeMillis()
          val elapsed = currentTimeMillis - ShareDialogFragment.lastShowTime
          // lastShowTime is shared and is updated on every tap, even a suppressed one. After a
          // long pause, taps at 0, 400 and 800 ms show the dialog only on the first, because each
          // later gap is 400 ms.
          ShareDialogFragment.lastShowTime = currentTimeMillis
          if (elapsed > 500L) {
            shareDialogFragment.t(parentFragmentManager, "SocialShareDialog")
          }
          // This is logged on every tap, including taps whose dialog was suppressed.
          fragment.analyticsManager.logShare(course, "shareIcon", "courseDetail")
        }
      }
      else -> {
        // When this call returns false, the activity's back handling is used instead.
        if (!fragment.findNavController().v()) {
          fragment.activity?.onBackPressed()
        }
      }
    }
  }
}
