/*
 * Specialises the web fragment for the assistant page. onCreate sets the assistant title and asks
 * the view model for a URL built from the "target_encode_url" argument, and the same request
 * serves as the retry action. onViewCreated hides the toolbar, turns off pull-to-refresh and
 * scrollbars, and installs its own page client. handleUrl sorts links: course paths on the academy
 * host open the course screen, and help-host links go to IntercomSuspend. Other links that pass
 * isHttpScheme close this fragment and go to openChromeCustomTab, belvalia-scheme links go to
 * handleDeepLink, and any other scheme is ignored.
 */
package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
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
class HahowiseFragment : BaseWebViewFragment() {
    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    /**
     * Runs after the base onAttach, which has already set the shared fields.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        intercomWrapper = ((context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent).apiService.get() as IntercomWrapper
    }

    /** Links that leave the page go through handleUrl. */
    fun openExternalLink(url: String) = handleUrl(this, url)

    // Routes page navigation to handleUrl.
    private val pageClient = FragmentWebViewClient(this, 1)

    /**
     * Passes null when the arguments are missing or lack the key.
     */
    override val retryAction: () -> Unit = { viewModel.loadHahowiseUrl(arguments?.getString("target_encode_url")) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.title = getString(R.string.assistant_title)
        // Runs before any view exists and after the base onCreate, which may already have loaded a
        // URL from the navigation arguments.
        retryAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.isGone = true

        binding.webView.apply {
            // Replaces the client the base class set, so pageClient handles this fragment's pages.
            webViewClient = pageClient
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }

        binding.refreshContainer.apply {
            isRefreshing = false
            // With the container disabled there is no pull gesture, so reload is reached only
            // through the error view's retry.
            isEnabled = false
        }
    }

    /**
     * Returns true only for paths that start with courses and an id. For example,
     * /courses/42/intro gives route courses and id 42 and navigates, while /courses or /blog/1
     * return false, so handleUrl goes on to its other cases.
     */
    fun handleCoursePath(pathSegments: List<String>): Boolean {
        val route = pathSegments.getOrNull(0) ?: return false
        val courseId = pathSegments.getOrNull(1) ?: return false
        if (route == "courses" && courseId.isNotEmpty()) {
            // Popping up to and including this fragment means going back from the course screen
            // skips the assistant page.
            val navOptions = navOptions { popUpTo(R.id.hahowiseFragment) { inclusive = true } }
            val navController = findNavController()
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            // The other arguments are filled with empty strings and false.
            bundle.putString("title", "")
            bundle.putString("previewUrl", "")
            bundle.putBoolean("isFromClassroom", false)
            bundle.putString("commentDetailId", "")
            navController.navigate(R.id.action_to_weldeLio, bundle, navOptions)
            return true
        } else {
            return false
        }
    }

    companion object {
        @JvmStatic
        fun handleUrl(
            fragment: HahowiseFragment,
            url: String,
        ) {
            Timber.d("hahowise handleUrl: $url")
            with(fragment) {
                // runCatching turns an exception thrown while parsing or navigating into a log
                // line instead of a crash.
                runCatching {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme ?: ""
                    val host = uri.host ?: ""
                    val pathSegments = uri.pathSegments
                    if (isHttpScheme(scheme)) {
                        if (host == "academy.example") {
                            if (handleCoursePath(pathSegments)) {
                                // This return leaves handleUrl itself, because with and
                                // runCatching are inline.
                                return
                            }
                        }

                        if (host == "help.example") {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                IntercomSuspend(url)
                            }
                            return
                        }

                        // This fragment is popped before the external link opens.
                        findNavController().popBackStack()
                        webViewController.openChromeCustomTab(url)
                    } else if (scheme == "belvalia") {
                        handleDeepLink(
                            url,
                            userViewModel.authState.isLoggedIn(),
                            navOptions { popUpTo(R.id.hahowiseFragment) { inclusive = true } },
                        )
                    }
                }.onFailure { Timber.e(it, "Url failed to parse : $url") }
            }
        }
    }
}
