/*
 * Draws a circular progress ring: a full circle as the track and, over it, an arc in a second
 * color sweeping clockwise from the top in proportion to progress. Stroke width and both colors
 * start from a 4dp default and resource colors. The init block then overrides each from the layout
 * attributes when present. onSizeChanged fixes the diameter and center and rebuilds the track
 * path, and onDraw uses the same values to place the arc, so both shapes share one radius.
 */
package com.belvalia.belvalia.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import app.di.ThemeAttrs
import timber.log.Timber
import kotlin.math.min
import com.belvalia.belvalia.R

class BelvaliaCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View (
    context,
    attrs,
    0, 0
) {
    /**
     * Default of 4dp in pixels; it is declared before the paints because they copy it, and the
     * init block may replace it.
     */
    private var strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        context.resources.displayMetrics
    )
    private val trackPaint = Paint().apply {
        style = Paint.Style.STROKE
        this.isAntiAlias = true
        var color = R.color.countdown_track
        color = ResourcesCompat.getColor(resources, color, null)
        this.color = color
        strokeWidth = this@BelvaliaCircularProgressBar.strokeWidth
    }

    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        this.isAntiAlias = true
        var color = R.color.countdown_progress
        color = ResourcesCompat.getColor(resources, color, null)
        this.color = color
        strokeWidth = this@BelvaliaCircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Fraction of a full turn; it isn't clamped here.
     */
    private var progress: Float = 0f
    /**
     * Smaller of width and height, so the ring stays circular in a non-square view.
     */
    private var size = 0

    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private val circlePath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.drawPath(circlePath, trackPaint)
        // Example: progress 0.25 gives a 90° sweep from -90° (12 o'clock) to 0° (3 o'clock).
        val degree = progress * 360

        // The arc's box is inset by half the stroke so the stroke stays inside the view. For size
        // 100 and stroke 8 the radius is 46 and the stroke covers 42 to 50 from the center,
        // matching the track path.
        val left = centerX - (size / 2f - strokeWidth / 2)
        val top = centerY - (size / 2f - strokeWidth / 2)
        val right = centerX + (size / 2f - strokeWidth / 2)
        val bottom = centerY + (size / 2f - strokeWidth / 2)

        canvas.drawArc(
            left, top, right, bottom,
            -90f, degree, false, progressPaint
        )
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = min(w, h)
        centerX = w / 2f
        centerY = h / 2f
        circlePath.reset()
        circlePath.addCircle(centerX, centerY, size / 2f - strokeWidth / 2, Path.Direction.CW)
        invalidate()
    }

    /**
     * Runs after the property initializers above, so the paints exist. Each attribute is read in
     * its own runCatching, so a missing one (index 2 stroke, 0 track color, 1 progress color) only
     * logs and keeps the default.
     */
    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            ThemeAttrs.ATTRS_TRIPLE
        )
        runCatching {
            strokeWidth = styledAttributes.getDimension(
                2,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    context.resources.displayMetrics
                )
            )
            trackPaint.apply { strokeWidth = this@BelvaliaCircularProgressBar.strokeWidth }
            progressPaint.apply { strokeWidth = this@BelvaliaCircularProgressBar.strokeWidth }
        }.onFailure { Timber.e(it) }

        runCatching {
            trackPaint.color = styledAttributes.getColorOrThrow(0)
        }.onFailure { Timber.e(it) }
        runCatching {
            progressPaint.color = styledAttributes.getColorOrThrow(1)
        }.onFailure { Timber.e(it) }

        styledAttributes.recycle()
    }

    /**
     * Only stores the value and requests a redraw; the arc is computed in onDraw.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

}
