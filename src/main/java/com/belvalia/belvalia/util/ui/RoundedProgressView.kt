/*
 * Draws a horizontal rounded progress bar: a dark track across the width, a lighter fill
 * proportional to progress, and optionally a blurred copy of the fill shifted down as a shadow.
 * onMeasure records the width the drawing uses and fixes the height, while setProgress stores the
 * fraction and redraws.
 */
package com.belvalia.belvalia.util.ui

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belvalia.belvalia.R
import dimens.dpToPx

class RoundedProgressView(context: Context): View(context, null, 0, 0) {

	private var viewWidth = 0f
	private var progress = 0f

	// config
	private var barHeight = dpToPx(context, 6).toFloat()
	private var shadowBottom = dpToPx(context, 6).toFloat()
	private var showShadow = true
	private val shadowOffsetY = dpToPx(context, 2).toFloat()
	private var trackColorRes = R.color.white_with_20pct_opacity

	// paints
	private val trackPaint = Paint().apply {
		isAntiAlias = true
		color = ResourcesCompat.getColor(resources, R.color.black_with_72pct_opacity, null)
	}
	private val progressPaint = Paint().apply {
		isAntiAlias = true
		color = ResourcesCompat.getColor(resources, trackColorRes, null)
	}
	private val shadowPaint = Paint().apply {
		isAntiAlias = true
		// Uses the same colour resource as the fill so the shadow matches it, and an unresolved
		// colour falls back to 0, which is transparent.
		color = ResourcesCompat.getColorStateList(resources, trackColorRes, null)?.defaultColor ?: 0
		val shadowRadius = dpToPx(context, 4).toFloat()
		maskFilter = BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL)
	}

	private val startInset = dpToPx(context, 2).toFloat()

	init {
		// BlurMaskFilter is not applied under hardware acceleration, so this view draws in
		// software.
		setLayerType(LAYER_TYPE_SOFTWARE, null)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		canvas.save()

		val trackRight = viewWidth - startInset
		// progress is a 0 to 1 fraction. With width 200 px, inset 4 px and progress 0.5, the fill
		// is 96 px long and ends at 100 px, and at 1 it ends exactly at trackRight.
		val progressRight = (viewWidth - startInset * 2) * progress
		if (showShadow) {
			canvas.save()
			canvas.translate(0f, shadowOffsetY)
			canvas.drawRoundRect(
				startInset,
				0f,
				startInset + progressRight,
				shadowBottom,
				50f, 50f,
				shadowPaint
			)
			canvas.restore()
		}
		// track
		canvas.drawRoundRect(startInset, 0f, trackRight, barHeight, 50f, 50f, trackPaint)
		// progress
		canvas.drawRoundRect(
			startInset,
			0f,
			startInset + progressRight,
			barHeight,
			50f,
			50f,
			progressPaint
		)

		canvas.restore()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
		// Height is forced to twice barHeight, which leaves room below the bar for the shadow
		// pushed down by shadowOffsetY.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((barHeight * 2).toInt(), MeasureSpec.EXACTLY))
	}

	fun setProgress(progress: Float) {
		this.progress = progress
		invalidate()
	}
}
