/*
 * Holds a drawing callback with two modes, picked by which constructor is used. Mode 0 fills a
 * square of side size in the colour held by a state, then draws a circle at the progress state's
 * current offset. Mode 1 draws a dashed line through the canvas centre. The fields are shared:
 * strokeWidth holds the radius or the dash phase, source holds the progress state or the
 * orientation, and dashes holds the colour state or the interval list.
 */
package app.ui.compose2

import U.r3_2
import X8.b0_2
import Zc.H_2
import android.graphics.DashPathEffect
import e0.Z_2

/**
 * The primary constructor is private, so kind is set only by the two public constructors and
 * always matches what invoke casts source and dashes to.
 */
class DrawCanvasLambda private constructor(
    val kind: Int,
    val size: Float,
    val color: Long,
    val strokeWidth: Float,
    val source: Any?,
    val dashes: Any?,
) : (Any?) -> Unit {

    constructor(
        size: Float,
        color: Long,
        strokeWidth: Float,
        progressRatio: r3_2,
        drawColor: Z_2,
    ) : this(0, size, color, strokeWidth, progressRatio, drawColor)

    constructor(
        edge: LineOrientation,
        size: Float,
        intervals: List<*>,
        phase: Float,
        color: Long,
    ) : this(1, size, color, phase, edge, intervals)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as A0.e_2
                val fill = ((dashes as Z_2).value as y0.w_2).a
                A.l_2.r(scope, fill, 0L, 0L, H_2.c(scope.R(size), scope.R(size)), null, 246)
                val radiusPx = scope.R(strokeWidth)
                // The circle follows the current offset of the state, vertically centred.
                val center = b0_2.s(((source as r3_2).e.value as Number).toFloat(), x0.f_2.b(scope.g()) / 2)
                A.l_2.g(radiusPx, 120, color, center, scope)
            }
            else -> {
                val scope = p1 as A0.e_2
                val canvasSize = x0.f_2.d(scope.g())
                val minSize = x0.f_2.b(scope.g())

                // A line through the centre, horizontal or vertical depending on the orientation.
                val lineCoords = when ((source as LineOrientation).ordinal) {
                    1 -> {
                        val centerY = minSize / 2

                        val startPoint = x0.c_2(b0_2.s(0.0f, centerY))
                        val endPoint = x0.c_2(b0_2.s(canvasSize, centerY))
                        startPoint to endPoint
                    }
                    0 -> {
                        val centerX = canvasSize / 2

                        val startPoint = x0.c_2(b0_2.s(centerX, 0.0f))
                        val endPoint = x0.c_2(b0_2.s(centerX, minSize))
                        startPoint to endPoint
                    }
                    else -> throw B4.e_2(0)
                }
                val start = lineCoords.first.a
                val end = lineCoords.second.a
                val lineWidth = scope.R(size)
                val borderStroke = dashes as List<*>
                // Each interval's X value is converted to pixels. DashPathEffect needs an even
                // number of entries, at least two, and throws IllegalArgumentException otherwise.
                val dashLengths = borderStroke.map { scope.R((it as m1.e_2).X) }
                val intervals = dashLengths.toFloatArray()
                val phase = scope.R(strokeWidth)
                val pathEffect = DashPathEffect(intervals, phase)
                val borderEffect = y0.k(pathEffect)
                A.l_2.k(scope, color, start, end, lineWidth, 1, borderEffect, 448)
            }
        }
    }
}
