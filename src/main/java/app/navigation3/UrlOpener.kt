/*
 * Opens links from the app and first rewrites links to SITE_HOST into an authenticated redirect.
 * buildAuthenticatedUri returns other URIs as they are, and for SITE_HOST it builds a
 * REDIRECT_BASE URI that carries the target URL and, when sessionManager.hasToken() is true, a
 * one-time token. openUrl runs that in a coroutine and starts a WebView screen, a Custom Tab or
 * the browser with the result.
 */
package app.navigation3

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.api.AuthApi
import app.auth.TokenStore
import timber.log.Timber
import com.belvalia.belvalia.R
import com.belvalia.belvalia.WebViewActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class UrlOpener
@Inject
constructor(
    private val contextProvider: NavigationController,
    private val sessionManager: TokenStore,
    private val tokenRepository: AuthApi,
    private val lifecycle: LifecycleOwner,
) {

    suspend fun buildAuthenticatedUri(url: String): Uri? {
        return try {
            val uri = url.toUri()
            // Only an exact host match is rewritten, so subdomains and URIs without a host are
            // returned as parsed.
            if (uri.host != SITE_HOST) {
                return uri
            }

            val authUri = REDIRECT_BASE.toUri()
            authUri.buildUpon().apply {
                if (sessionManager.hasToken()) {
                    // A failed token request does not stop the link, and the call goes ahead with
                    // a null token.
                    val authToken = try {
                        tokenRepository.requestOneTimeToken().token
                    } catch (e: Throwable) {
                        null
                    }
                    appendQueryParameter("token", authToken)
                }
                // The target keeps its own query and gets hhPlatform=android added, and then the
                // whole target string is encoded into the url parameter of the redirect URI.
                val targetUrl = uri.buildUpon().apply {
                    appendQueryParameter(PLATFORM_PARAM, PLATFORM_VALUE)
                }.build().toString()
                appendQueryParameter("url", targetUrl)
            }.build()
        } catch (e: Throwable) {
            Timber.e(e)
            throw Exception(e)
        }
    }

    fun openUrl(url: String, openType: CustomTabMode = CustomTabMode.CHROME_CUSTOM_TAB) {
        // The coroutine runs in the injected owner's lifecycleScope, so it is cancelled when that
        // owner is destroyed.
        lifecycle.lifecycleScope.launch {
            try {
                // Without a current activity the Application context is used, and starting an
                // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so each
                // branch below adds it in that case.
                val context = contextProvider.currentActivity ?: contextProvider.app
                val authenticated = buildAuthenticatedUri(url) ?: return@launch
                when (openType) {
                    CustomTabMode.WEBVIEW -> context.startActivity(
                        Intent(context, WebViewActivity::class.java).also {
                            it.putExtra("url", authenticated.toString())
                            if (context is Application) {
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                    )
                    CustomTabMode.CHROME_CUSTOM_TAB -> {
                        val customTabsIntent = CustomTabsIntent.Builder().apply {
                            setStartAnimations(context, R.anim.slide_in_right, R.anim.chrome_custom_tab_out)
                            setExitAnimations(context, R.anim.chrome_custom_tab_in, R.anim.slide_out_right)
                            // The !! throws if the drawable cannot be resolved, and the catch
                            // below logs it.
                            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_back)!!
                            val bitmap = drawable.toBitmap()
                            setCloseButtonIcon(bitmap)
                        }.build()
                        customTabsIntent.intent.apply {
                            putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0)
                            if (context is Application) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            data = authenticated
                            // Passing startAnimationBundle applies the start animations set on the
                            // builder, while the exit animations travel inside the intent.
                            context.startActivity(this, customTabsIntent.startAnimationBundle)
                        }
                    }
                    CustomTabMode.BROWSER -> context.startActivity(
                        Intent(Intent.ACTION_VIEW, authenticated).also {
                            if (context is Application) {
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        }
                    )
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so it ends the coroutine instead of being logged as an
                // error.
                if (e is CancellationException) throw e
                Timber.e(e)
            }
        }
    }

    fun openChromeCustomTab(url: String) = openUrl(url, CustomTabMode.CHROME_CUSTOM_TAB)

    /** Opens a course's page in the app, on top of the given screen. */
    fun openCourse(fragment: androidx.fragment.app.Fragment, courseId: String) {
        // The controller is found from the fragment's NavHostFragment; only courseId is given, and
        // the other arguments are empty strings and false.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            .navigate(app.di.ActionToWeldeLio(courseId, "", "", "", false))
    }

    /** The LINE official account page the member page links to (placeholder address). */
    val firebaseUrl: String get() = LINE_OFFICIAL_URL

    /** The build type the member page shows beside the version. */
    val buildType: String get() = com.belvalia.belvalia.BuildConfig.BUILD_TYPE

    companion object {
        private const val LINE_OFFICIAL_URL = "https://line.example/belvalia"
        @JvmStatic
        fun openChromeCustomTab(opener: UrlOpener, url: String) = opener.openChromeCustomTab(url)

        private const val REDIRECT_BASE = "https://learning.example/app/redirect"
        private const val SITE_HOST = "learning.example"
        private const val PLATFORM_PARAM = "hhPlatform"
        private const val PLATFORM_VALUE = "android"
    }
}
