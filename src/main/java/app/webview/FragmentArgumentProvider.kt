/*
 * Wraps a fragment in a no-argument function, so its arguments or the fragment itself are read
 * only when invoked.
 */
package app.webview

import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

// Type 0 yields the fragment's arguments, any other type the fragment itself.
class FragmentArgumentProvider(private val fragment: BaseWebViewFragment, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Throws IllegalStateException when the fragment has no arguments Bundle.
                return (fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments"))
            }
            1 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }
}
