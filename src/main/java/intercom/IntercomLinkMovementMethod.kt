/*
 * Intercepts finger lifts on a TextView, finds the clickable span under the touch, and sends URL
 * spans to the Intercom URL handler with the given UrlOpener. A lift that hits no span, and every
 * other action, fall through to LinkMovementMethod.
 */
package intercom

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.navigation3.UrlOpener

/**
 * [LinkMovementMethod] that routes clicks on URL spans to the Intercom URL handler.
 */
class IntercomLinkMovementMethod(
    val intercom: IntercomWrapper,
    val webViewController: UrlOpener
) : LinkMovementMethod() {

    /**
     * Reference to this instance; when it is null, the span's own click handler is used instead.
     */
    private var self: IntercomLinkMovementMethod? = this

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // This removes the padding and then adds the scroll offset, so a touch at x=50 with 10
            // px left padding and scrollX 5 lands at layout x 45.
            val locX = x - widget.totalPaddingLeft
            val locY = y - widget.totalPaddingTop
            val scrolledX = locX + widget.scrollX
            val scrolledY = locY + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(scrolledY)
            val off = layout.getOffsetForHorizontal(line, scrolledX.toFloat())
            // A zero-width range returns the spans that cover that single character offset.
            val links =
                buffer.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                // The field is copied to a local so that the null check can smart-cast it.
                val current = self
                if (current != null) {
                    (links[0] as? URLSpan)?.let { span ->
                        current.intercom.handleUrl(current.webViewController, span.url)
                    }
                } else {
                    // Only the first span is used.
                    links[0].onClick(widget)
                }
                // Returning true consumes the lift, so the base class does not handle it as well.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
