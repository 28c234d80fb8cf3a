/*
 * Holds two helpers for the login sheet: a composable spacer as tall as the status bar, and a
 * layout routine that makes the card fill the screen in portrait or a rounded square otherwise.
 */
package com.belvalia.belvalia.ui.login

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.math.min

/** The strip behind the status bar at the top of the full-screen login sheet. */
@Composable
fun LoginScreenStatusBar() {
    Spacer(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars))
}

/**
 * Sizes the login card once the root is laid out (as LayoutChangeAdjuster's login mode): full
 * screen with the status-bar strip in portrait; otherwise rounded, without the strip and sized to
 * 85% of the shorter side of the root view. The constraints change only when the size does, so
 * the layout pass it causes ends here.
 */
fun LoginMainDialog.adjustLayoutForDevice(context: Context, isPortrait: Boolean) {
    val root = binding.root.rootView
    // Portrait gives 0, which a ConstraintSet reads as match-constraint, so the card stretches.
    // Otherwise the card is square: a 2000×1080 px root gives min 1080 × 0.85 = 918 px on each
    // side.
    val size = if (isPortrait) 0 else (min(root.measuredWidth, root.measuredHeight) * 0.85f).toInt()
    // 24 dp converted to pixels for the current screen density.
    binding.loginDialogContainer.radius = if (isPortrait) 0f else
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics)
    binding.statusBar.visibility = if (isPortrait) View.VISIBLE else View.GONE
    val params = binding.loginDialogContainer.layoutParams
    // applyTo below writes the sizes into these layout params, so the next call with the same size
    // finds them equal.
    if (params.width != size || params.height != size) {
        ConstraintSet().apply {
            // clone copies the layout's current constraints, so only the card's width and height
            // change.
            clone(binding.loginDialogLayout)
            constrainWidth(binding.loginDialogContainer.id, size)
            constrainHeight(binding.loginDialogContainer.id, size)
            applyTo(binding.loginDialogLayout)
        }
    }
}
