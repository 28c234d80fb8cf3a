/*
 * Draws the shaded tap region of a player double tap, and is redrawn on every animation frame.
 */
package com.belvalia.belvalia.util.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The double-tap overlay of BelvaliaPlayerView: the player's start side ([basePath], rewind) and
 * end side ([mirroredPath], forward), each a third of the view with a curved inner edge; while
 * [animator] runs, the tapped side ([activePath]) is shaded with a ripple from ([tapX], [tapY]).
 */
class BelvaliaPlayerDoubleTapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    val basePath = Path()
    val mirroredPath = Path()
    var activePath = basePath
    var tapX = 0f
    var tapY = 0f
    val viewWidth get() = width
    val viewHeight get() = height
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    /**
     * Runs 650 ms from 0 to 1. Every update invalidates the view, so onDraw runs each frame with
     * the new fraction.
     */
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(650).apply {
        addUpdateListener { invalidate() }
        addListener(DoubleTapAnimatorListener(this@BelvaliaPlayerDoubleTapView))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val third = w / 3f
        basePath.reset()
        basePath.moveTo(0f, 0f)
        basePath.lineTo(third, 0f)
        // With w = 900 and h = 400, third is 300, and the inner edge curves from (300, 0) toward
        // the control point (400, 200) and ends at (300, 400).
        basePath.quadTo(third + h / 4f, h / 2f, third, h.toFloat())
        basePath.lineTo(0f, h.toFloat())
        basePath.close()
        mirroredPath.reset()
        // Mirrored about x = w/2, so with w = 900 the inner edge at x = 300 lands at x = 600 and
        // the outer edge at 900.
        mirroredPath.addPath(basePath, android.graphics.Matrix().apply { setScale(-1f, 1f, w / 2f, 0f) })
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(activePath)
        canvas.drawPath(activePath, paint)
        // The ripple grows from 0 to a third of the width (300 px when the width is 900), and the
        // clip keeps it inside the tapped side.
        canvas.drawCircle(tapX, tapY, width / 3f * animator.animatedFraction, paint)
        canvas.restore()
    }
}
