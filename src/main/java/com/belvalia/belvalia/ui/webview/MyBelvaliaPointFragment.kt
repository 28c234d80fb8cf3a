/*
 * Specialises the web fragment for the points page and shows the close button in place of the
 * toolbar. Each time the view is created, it asks the view model for the points URL, which is also
 * the retry action, and it swaps in its own page client. handleUrl routes links as the assistant
 * fragment does, with three differences. Course links open through openCourse without leaving this
 * screen. Other http links open through openChromeCustomTab while this fragment stays on the
 * stack. Deep links pop up to this fragment.
 */
package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.ui.FragmentWebViewClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import app.webview.IntercomSuspend
import intercom.IntercomWrapper
import timber.log.Timber

@AndroidEntryPoint
class MyBelvaliaPointFragment : BaseWebViewFragment() {
    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        intercomWrapper = ((context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent).apiService.get() as IntercomWrapper
    }

    /** Links that leave the page go through handleUrl. */
    fun openExternalLink(url: String) = handleUrl(this, url)

    /**
     * Takes no arguments; the view model decides the URL.
     */
    override val retryAction: () -> Unit = { viewModel.loadBelvaliaPointUrl() }

    // Routes page navigation to handleUrl.
    private val pageClient = FragmentWebViewClient(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate, so every view recreation asks for the URL again.
        retryAction.invoke()
        binding.toolbar.isGone = true
        // The close button pops the fragment, as the base class wires it, and is the visible way
        // out once the toolbar is hidden.
        binding.closeButton.isVisible = true

        binding.webView.apply {
            webViewClient = pageClient
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    fun handleCoursePath(pathSegments: List<String>): Boolean {
        val route = pathSegments.getOrNull(0) ?: return false
        val courseId = pathSegments.getOrNull(1) ?: return false
        // For /courses/7, this launches openCourse with id 7 on the main thread and returns true
        // at once, before the course opens.
        if (route == "courses" && courseId.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                webViewController.openCourse(this@MyBelvaliaPointFragment, courseId)
            }
            return true
        } else {
            return false
        }
    }

    companion object {
        @JvmStatic
        fun handleUrl(
            fragment: MyBelvaliaPointFragment,
            url: String,
        ) {
            Timber.d("hp handleUrl: $url")
            with(fragment) {
                runCatching {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme ?: ""
                    val host = uri.host ?: ""
                    val pathSegments = uri.pathSegments
                    if (isHttpScheme(scheme)) {
                        if (host == "academy.example") {
                            if (handleCoursePath(pathSegments)) {
                                return
                            }
                        }

                        if (host == "help.example") {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                IntercomSuspend(url)
                            }
                            return
                        }

                        // Unlike the assistant fragment, nothing is popped here, so the points
                        // page stays beneath the opened link.
                        webViewController.openChromeCustomTab(url)
                    } else if (scheme == "belvalia") {
                        // Popping up to and including this fragment replaces it with the deep-link
                        // destination.
                        handleDeepLink(
                            url,
                            userViewModel.authState.isLoggedIn(),
                            navOptions { popUpTo(R.id.myBelvaliaPointFragment) { inclusive = true } },
                        )
                    }
                }.onFailure { Timber.e(it, "Url failed to parse : $url") }
            }
        }
    }
}
