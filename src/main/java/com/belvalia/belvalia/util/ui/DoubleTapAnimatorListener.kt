/*
 * Ties the double-tap overlay's visibility to its animation: shown when a run starts, and hidden
 * again whether the run finishes or is cancelled part way.
 */
package com.belvalia.belvalia.util.ui

import android.animation.Animator
import androidx.core.view.isGone

class DoubleTapAnimatorListener(
    private val doubleTapView: BelvaliaPlayerDoubleTapView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        doubleTapView.isGone = true
    }

    override fun onAnimationCancel(animator: Animator) {
        doubleTapView.isGone = true
    }

    override fun onAnimationStart(animator: Animator) {
        doubleTapView.isGone = false
    }
}
