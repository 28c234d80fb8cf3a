/*
 * On the first global layout after registration, scrolls the web view back to the position saved
 * in the chrome client, then unregisters itself.
 */
package contentblock

import android.view.ViewTreeObserver
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment

/**
 * After a fullscreen video closes: once the page is laid out again, scrolls it back to where it
 * was and stops listening.
 */
class ContentBlockLayoutListener(
    private val fragment: ContentBlockFragment,
    private val client: FullscreenChromeClient,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val contentView = fragment.binding.webView.contentView
        contentView.scrollTo(0, client.scrollPosition)
        // Removing itself after the first layout stops later layouts from scrolling the page back
        // again.
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
