/*
 * Lets a WebView page take over the screen by moving the page's custom view into the fragment's
 * fullscreen layout. onShowCustomView stores the view, its callback, the current orientation and
 * the web content's scroll offset, then switches to landscape, a black background and immersive
 * system UI flags. onHideCustomView undoes those steps and clears the stored view and callback.
 * Both calls share these fields, so a show has to be followed by a hide before another show can
 * take effect.
 */
package contentblock

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import app.core2.setLightStatusBar

class FullscreenChromeClient(val fragment: ContentBlockFragment) : WebChromeClient() {

    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var originalOrientation = 0

    /**
     * Vertical offset of the web content taken when going fullscreen; it stays readable after
     * hiding, when this client is handed to ContentBlockLayoutListener.
     */
    var scrollPosition = 0

    private val contentView
        get() = fragment.binding.webView.contentView

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // A second show while one is active, or a null view, tears down the current view instead
        // of stacking another on top.
        if (customView != null || view == null) {
            // Already showing a custom view, or there is none to show
            onHideCustomView()
            return
        }

        customView = view
        customViewCallback = callback
        // Portrait is used when the fragment has no activity.
        originalOrientation = fragment.activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        scrollPosition = contentView.scrollY

        fragment.binding.fullscreenLayout.addView(view)

        fragment.binding.fullscreenLayout.visibility = View.VISIBLE

        fragment.activity?.let { activity ->
            fragment.context?.let {
                fragment.binding.contentBlockContainer.setBackgroundResource(R.color.black)
                activity.window?.statusBarColor = ContextCompat.getColor(it, R.color.black)
            }

            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onHideCustomView() {
        // Tells the WebView that its custom view is gone; nothing happens when no callback was
        // stored.
        customViewCallback?.onCustomViewHidden()

        fragment.activity?.requestedOrientation = originalOrientation

        fragment.binding.fullscreenLayout.removeView(customView)
        fragment.binding.fullscreenLayout.visibility = View.GONE

        customView = null
        customViewCallback = null

        fragment.activity?.let {
            it.setLightStatusBar(it.resources.getBoolean(R.bool.use_light_status_bar))

            fragment.context?.let { context ->
                fragment.binding.contentBlockContainer.setBackgroundResource(R.color.white)
                it.window?.statusBarColor = ContextCompat.getColor(context, R.color.statusBar)
            }
        }

        // Registered after the layout and colours are restored, and passes this client so the
        // listener can use its stored state.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(ContentBlockLayoutListener(fragment, this))
    }
}
