/*
 * Hosts a WebView that shows a content block inside a pull-to-refresh container, and ties the
 * WebView to the lifecycle of the nearest LifecycleOwner context. The content is stored as escaped
 * text, then reloadContent loads the viewer page. When that page finishes, a script is injected
 * that answers the page's jsBridge events: it hands the page the content, and it reports the
 * block's height plus padding through pageChannel to the jsBridge callback. A second reloadContent
 * and its finished page end the loading state. Lifecycle callbacks pause, resume and finally
 * destroy the WebView.
 */
package com.belvalia.belvalia.util.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getBooleanOrThrow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.databinding.LayoutContentBlockWebviewBinding
import app.di.ThemeAttrs
import timber.log.Timber
import android.webkit.ValueCallback

class ContentBlockWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), DefaultLifecycleObserver {

    private var injected = false

    val binding = LayoutContentBlockWebviewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Messages the page posts through its jsBridge channel. */
    var jsBridge: ((String) -> Unit)? = null

    /** Links the page opens outside the content viewer. */
    var onLinkClick: ((String) -> Unit)? = null

    /**
     * Counts reloadContent calls made before loading finishes. onPageFinished acts only when it is
     * 1 (inject the script) or 2 (end loading), so the order of calls matters.
     */
    private var reloadCount: Int = 0

    /**
     * Set once the page finishes at count 2; afterwards reloadContent no longer raises
     * reloadCount.
     */
    private var hasLoaded: Boolean = false

    private var errorViewCallback: ((visible: Boolean) -> Unit)? = null
    /**
     * False until the first reloadContent, which loads the viewer URL; later calls reload the page
     * instead.
     */
    private var urlLoaded: Boolean = false
    private val webViewClient = FragmentWebViewClient()
    var lifecycle: Lifecycle? = null
    /**
     * Holds the escaped form from setContent, ready to sit inside a single-quoted JavaScript
     * string.
     */
    var content: String = ""
        private set
    private var padding: Int = 12
    /**
     * Read each time the refresh gesture fires, so replacing it later through setOnRefresh still
     * takes effect.
     */
    var doOnRefresh: () -> Unit = {}

    init {
        // isInEditMode skips injection in the layout preview; the view takes nothing from the
        // app component.
        if (!isInEditMode && !injected) {
            injected = true
        }

        // Walks the ContextWrapper chain until it finds an owner; if none is found within the
        // limit, the safe cast yields null and no observer is registered.
        val lifecycleOwner = run {
            // find LifecycleOwner
            var ctx: Context = context
            for (i in 0 until 20) { // 為了避免可能的無窮迴圈 強制20次
                if (ctx is LifecycleOwner) {
                    break
                } else {
                    ctx = ((ctx as ContextWrapper).baseContext)
                }
            }
            ctx as? LifecycleOwner
        }
        lifecycleOwner?.lifecycle?.let { lifecycle ->
            this.lifecycle?.removeObserver(this)
            // Any earlier lifecycle is unregistered first, so this view observes only one.
            this.lifecycle = lifecycle
            lifecycle.addObserver(this)
        }
        binding.webView.apply {
            this.settings.javaScriptEnabled = true
            this.settings.javaScriptCanOpenWindowsAutomatically = true
            this.settings.domStorageEnabled = true
            this.settings.lightTouchEnabled = true
            this.isVerticalScrollBarEnabled = false
            this.setBackgroundColor(0x00000000) // make webview background transparent
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(binding.webView, true)
            }
            this.webViewClient = this@ContentBlockWebView.webViewClient
            // The page posts its messages to jsBridge.pageChannel.
            addJavascriptInterface(this@ContentBlockWebView, "jsBridge")
        }
        // The empty listener consumes taps, so the mask, when visible, keeps them from reaching
        // the views beneath it.
        binding.disableMask.setOnClickListener { /**do nothing*/ }
        binding.refreshContainer.apply {
            setColorSchemeResources(com.belvalia.belvalia.R.color.hh_orange_100)
            setOnRefreshListener {
                doOnRefresh()
            }
        }

        // When index 0 is true, pull-to-refresh is turned on and the mask is hidden. If index 0 is
        // missing, the exception is logged and both keep their layout state. Index 1 sets the
        // padding, with a default of 12.
        val styledAttributes = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS_PAIR)
        runCatching {
            val enableEdit = styledAttributes.getBooleanOrThrow(0)
            binding.refreshContainer.isEnabled = enableEdit
            binding.disableMask.visibility = if (enableEdit) View.GONE else View.VISIBLE
        }.onFailure { Timber.e(it) }
        padding = styledAttributes.getInt(1, 12)
        styledAttributes.recycle()

    }

    val contentView: WebView
        get() = binding.webView

    /** A message the page posts (its height, a link), handed on to [jsBridge]; called off the main thread. */
    @JavascriptInterface
    fun pageChannel(message: String) {
        // A null callback drops the message.
        jsBridge?.invoke(message)
    }

    /** Shows the given HTML (a whole content block) instead of the viewer page. */
    fun loadData(url: String, mime: String, encoding: String) {
        setLoading(true)
        binding.webView.loadDataWithBaseURL(null, url, mime, encoding, null)
    }

    fun loadUrl(url: String) {
        setLoading(true)
        binding.webView.loadUrl(url)
    }

    /**
     * Blanks the page and clears history and cache before destroy. After this the WebView can't be
     * used again, so the view isn't reusable once its owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding.webView.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            clearCache(true)

            removeAllViews()
            destroy()
        }
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.webView.onPause()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.webView.onResume()
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
        binding.webView.resumeTimers()
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        binding.webView.pauseTimers()
        super.onStop(owner)
    }

    private inner class FragmentWebViewClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // At count 1 the finished viewer page gets the listener script, with content and
            // padding baked in at that moment, so setContent and setPadding must come first. At
            // count 2 the first finish ends the loading state once and hides the error view.
            when (reloadCount) {
                1 -> binding.webView.loadUrl(
                    "javascript: (function(){" +
                            "  window.document.addEventListener('jsBridge', function (e) {\n" +
                            "        switch (e.detail.type) {\n" +
                            "            case 'ready':\n" +
                            "                if (window.webClient !== undefined && window.webClient.setContent !== undefined) {" +
                            "                    window.webClient.setContent('$content');" +
                            "                }\n" +
                            "                break;\n" +
                            "            case 'findMaxHeight':\n" +
                            "                var height = document.getElementById('block-root').offsetHeight;\n" +
                            "                var data = {type: 'maxHeight', value: height + ($padding * 2)};\n" +
                            "                jsBridge.pageChannel(JSON.stringify(data));\n" +
                            "                break;\n" +
                            "            default:\n" +
                            "                break;\n" +
                            "        }\n" +
                            "   });" +
                            "})()")
                2 -> {
                    if (!hasLoaded) {
                        hasLoaded = true
                        setLoading(false)
                        errorViewCallback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * Trace: the first call loads the viewer URL and sets the count to 1, and its finished page
     * gets the script. A second call reloads and sets the count to 2, and its finished page ends
     * loading. Once hasLoaded is true, the count stays put.
     */
    fun reloadContent() {
        setLoading(true)
        if (urlLoaded) {
            binding.webView.stopLoading()
            binding.webView.reload()
            if (!hasLoaded) {
                reloadCount += 1
            }
        } else {
            binding.webView.stopLoading()
            binding.webView.loadUrl("https://lumeo.example/app/contentViewer")
            urlLoaded = true
            if (!hasLoaded) {
                reloadCount += 1
            }
        }
    }

    /**
     * Escapes the characters that would end or break a single-quoted JavaScript literal. For
     * example, it's becomes it\'s, and a newline becomes a backslash followed by n. Other
     * characters pass through unchanged.
     */
    fun setContent(json: String) {
        val target = StringBuilder()
        for (c in json.toCharArray()) {
            when(c) {
                '\'' -> target.append("\\'")
                '\\' -> target.append("\\\\")
                '\b' -> target.append("\\b")
                '\u000C' -> target.append("\\f")
                '\n' -> target.append("\\n")
                '\r' -> target.append("\\r")
                '\t' -> target.append("\\t")
                else -> target.append(c)
            }
        }
        this.content = target.toString()
    }

    fun setOnRefresh(
        doOnRefresh: () -> Unit
    ) {
        this.doOnRefresh = doOnRefresh
    }

    fun setErrorViewVisible(onErrorView: (Boolean) -> Unit) {
        this.errorViewCallback = onErrorView
    }

    /** The margin around the content, in dp. */
    val contentMargin: Int get() = padding

    /**
     * Only changes the value added twice to the reported height; the view's own padding is
     * untouched. It counts only if set before the script is injected.
     */
    fun setPadding(padding: Int) {
        this.padding = padding
    }

    /**
     * Turning loading on also hides the error view; turning it off leaves the error view as it is.
     */
    fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) errorViewCallback?.invoke(false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** Called back with the result of the script that hands the content to the viewer page: the page now shows it. */
class ContentBlockScriptCallback(private val kind: Int, private val view: ContentBlockWebView) : ValueCallback<String> {
    /**
     * Ignores the value, null included, and only ends the loading state.
     */
    override fun onReceiveValue(value: String?) {
        view.setLoading(false)
    }
}
