/*
 * A leading-margin span that reserves no width and, only when drawing the layout's last line while
 * that line is ellipsized, translates the canvas horizontally by the sum of that line's ellipsis
 * start and end offsets.
 */
package spans

import app.common.ComposeUtils

import textlayout.LayoutDefaults

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null && p != null) {
            val lastLine = layout.getLineForOffset(start)
            if (lastLine == (layout.lineCount - 1)) {
                val layoutDefaults = LayoutDefaults.instance
                // getEllipsisCount is 0 for lines that are not ellipsized, and those draw
                // unchanged.
                if (layout.getEllipsisCount(lastLine) > 0) {
                    val left = ComposeUtils.getEllipsisStartOffset(layout, lastLine, p) +
                            ComposeUtils.getEllipsisEndOffset(layout, lastLine, p)
                    if (left != 0F) {
                        // Shift the canvas by the combined ellipsis offsets of the last line
                        c!!.translate(left, 0F)
                    }
                }
            }
        }
    }
}
