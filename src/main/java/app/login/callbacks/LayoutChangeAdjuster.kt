/*
 * Resizes a dialog once, after its root view has been laid out, because only then are the measured
 * sizes it reads valid. Both branches follow the same steps: build a C1.o_2, load it from the
 * dialog layout with f, pass the main view's size to i and h, and apply it with b. The share
 * branch then lays out the screenshot preview. It binds the share data and measures the preview at
 * a fixed share of the available width. If the preview comes out too tall, it narrows the
 * preview's width.
 */
package app.login.callbacks

import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.I_2
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.share.SocialShareProps
import com.belvalia.belvalia.ui.login.LoginMainDialog
import com.belvalia.belvalia.ui.socialshare.SocialShareContentView
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlin.math.min
import share.ShareDialogAction
import app.share.ShareDialogFragment

// Once the root has been laid out, mode 0 sizes the login dialog and any other mode the
// social share dialog: full screen when not on a tablet, otherwise rounded and sized to
// 85% of the shorter side of the root view.
class LayoutChangeAdjuster(
    val host: I_2,
    val tablet: Boolean,
    val delegate: FragmentContextWrapper,
    val mode: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener first makes it run only once, so later layout passes do not resize
        // the dialog again. The framework passes a non-null view, which the !! relies on.
        view!!.removeOnLayoutChangeListener(this)
        when (mode) {
            0 -> {
                val dialog = host as LoginMainDialog
                val rootWidth = dialog.binding.getRoot().getRootView().getMeasuredWidth()
                val rootHeight = dialog.binding.getRoot().getRootView().getMeasuredHeight()
                val targetWidth = min(rootWidth, rootHeight).toFloat()
                // For example, a 1080×2340 root gives min 1080, so the width is 918.
                val newWidth = (targetWidth * 0.85f).toInt()
                when (tablet) {
                    false -> {
                        // On phones the corners are square, the status bar shows, and 0 is passed
                        // to i and h for the main view.
                        dialog.binding.loginDialogContainer.setRadius(0.0f)
                        dialog.binding.statusBar.setVisibility(View.VISIBLE)
                        val lp = C1.o_2()
                        lp.f(dialog.binding.loginDialogLayout)
                        lp.i(R.id.login_main_view, 0)
                        lp.h(R.id.login_main_view, 0)
                        lp.b(dialog.binding.loginDialogLayout)
                    }
                    true -> {
                        // 24dp is turned into pixels with the display metrics; at density 3 this
                        // is 72px.
                        dialog.binding.loginDialogContainer.setRadius(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24.0f,
                                delegate.getResources().getDisplayMetrics(),
                            ),
                        )
                        dialog.binding.statusBar.setVisibility(View.GONE)
                        val lp = C1.o_2()
                        lp.f(dialog.binding.loginDialogLayout)
                        lp.i(R.id.login_main_view, newWidth)
                        lp.h(R.id.login_main_view, newWidth)
                        lp.b(dialog.binding.loginDialogLayout)
                    }
                }
            }
            else -> {
                // Every mode other than 0 lands here, so the host must be a ShareDialogFragment.
                val dialog = host as ShareDialogFragment
                val windowWidth = dialog.binding.getRoot().getRootView().getMeasuredWidth()
                val windowHeight = dialog.binding.getRoot().getRootView().getMeasuredHeight()
                val dialogWidth = (min(windowWidth, windowHeight) * 0.85f).toInt()
                when (tablet) {
                    false -> {
                        dialog.binding.shareDialogContainer.setRadius(0.0f)
                        dialog.binding.statusBar.setVisibility(View.VISIBLE)
                        val set = C1.o_2()
                        set.f(dialog.binding.shareDialogLayout)
                        set.i(R.id.share_main_view, 0)
                        set.h(R.id.share_main_view, 0)
                        set.b(dialog.binding.shareDialogLayout)
                    }
                    true -> {
                        dialog.binding.shareDialogContainer.setRadius(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24.0f,
                                delegate.getResources().getDisplayMetrics(),
                            ),
                        )
                        dialog.binding.statusBar.setVisibility(View.GONE)
                        val set = C1.o_2()
                        set.f(dialog.binding.shareDialogLayout)
                        set.i(R.id.share_main_view, dialogWidth)
                        set.h(R.id.share_main_view, dialogWidth)
                        set.b(dialog.binding.shareDialogLayout)
                    }
                }

                // Without share data, only the dialog is sized and the screenshot's visibility is
                // left unchanged.
                val shareData: SocialShareProps? = dialog.viewModel.shareData
                if (shareData != null) {
                    val screenshotView: SocialShareContentView = dialog.binding.screenshotView
                    // The two ShareDialogAction instances, modes 0 and 1, are passed as the view's
                    // two callbacks.
                    screenshotView.bind(shareData, ShareDialogAction(dialog, 0), ShareDialogAction(dialog, 1))
                    val toolbarHeight = dialog.binding.toolbar.getMeasuredHeight()
                    val socialListHeight = dialog.binding.socialList.getMeasuredHeight()
                    // On tablets the same dialogWidth was passed to both i and h, so it serves as
                    // the height as well. On phones the container's measured height is read
                    // instead.
                    val screenHeight = when (tablet) {
                        true -> dialogWidth
                        false -> dialog.binding.shareDialogContainer.getMeasuredHeight()
                    }
                    val availableHeight = screenHeight - toolbarHeight - socialListHeight
                    val availableWidth = when (tablet) {
                        true -> dialogWidth
                        false -> windowWidth
                    }
                    // For example, a 1080px-wide phone window gives 950px.
                    val screenshotMaxWidth = (availableWidth * 0.88f).toInt()
                    // The width is EXACTLY and the height UNSPECIFIED, so the measured height is
                    // the content's natural height at that width.
                    screenshotView.measure(
                        View.MeasureSpec.makeMeasureSpec(screenshotMaxWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                    val ratio = 0.8f
                    // The preview may use at most 80% of the height left over after the toolbar
                    // and the social list.
                    val maxContentHeight = availableHeight * ratio
                    val measuredContentHeight: Int = screenshotView.getMeasuredHeight()
                    if (measuredContentHeight > maxContentHeight) {
                        // Narrow the screenshot in proportion to how far it overflows the available height.
                        val adjustedWidth = screenshotMaxWidth - ((measuredContentHeight - maxContentHeight) * 1.7484276f).toInt()
                        val set = C1.o_2()
                        set.f(dialog.binding.shareDialogContent)
                        set.i(R.id.screenshot_view, adjustedWidth)
                        set.b(dialog.binding.shareDialogContent)
                    }
                    // The view is shown only after it has been sized, and the view model's flag
                    // records that it is visible.
                    dialog.binding.screenshotView.setVisibility(View.VISIBLE)
                    dialog.viewModel.screenshotVisible.value = true
                }
            }
        }
    }
}
