/*
 * Implements several single-method callback interfaces in one object by casting the stored target
 * to whatever type each invoked method expects. Only apply reads kind. A target of the wrong type
 * fails with a ClassCastException at call time, not at construction.
 */
package app.belvalia.callback

import android.view.View
import app.navigation3.UrlOpener
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

// One callback object serving several listener interfaces; kind selects the apply branch.
class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : D8.e_2, W3.j_2, W3.i_2, B2.d_2, r6.t_2, Dc.b_2 {

    /**
     * Instances built from an observer get kind 4, which apply handles in its non-zero branch.
     */
    constructor(observer: Function2<*, *, *>) : this(4, observer)

    override fun a(element: Any?): Int {
        val request = element as r6.k
        val delegate = target as V5.C_2
        val expected = delegate.s0
        // 1 only when the mime type matches (directly or by its alternative) and the check passes
        return if ((request.b == expected || request.b == r6.u_2.b(delegate)) &&
            request.c(delegate, false)
        ) 1 else 0
    }

    override fun accept(value: Any?) {
        val event = value as r3.a_2
        (target as E8.F_2).a(event)
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                return value as n6.r_2
            }

            else -> {
                return value as o3.p_2
            }
        }
    }

    fun registerListener() {
        synchronized(p0.m_2.b) {
            // Puts a new list with target appended in place of g while holding the lock, so
            // concurrent registrations cannot drop each other's entries.
            p0.m_2.g = (p0.m_2.g as List<*>) + target
        }
    }

    override fun j(view: View, link: String) {
        UrlOpener.openChromeCustomTab(target as UrlOpener, link)
    }

    override fun k() {
        (target as BaseWebViewFragment).reload()
    }
}
