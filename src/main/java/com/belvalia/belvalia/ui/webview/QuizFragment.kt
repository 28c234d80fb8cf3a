package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import app.auth.signup.LoginViewModel
import app.logging.Logger2
import app.navigation3.UrlOpener
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import app.webview.QuizFragmentArgs
import app.webview.QuizInjectableFragment
import com.belvalia.belvalia.util.ui.FragmentWebViewClient
import intercom.IntercomWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizFragment : QuizInjectableFragment() {

    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    override fun getRetryAction(): () -> Unit = onViewReady

    private val quizViewModel: QuizFragmentArgs by navArgs()

    /**
     * This runs before onViewCreated, so currentUrl is ready when onViewReady loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel.apply {
            // The URL is built only while currentUrl is empty, so a URL already held by
            // pageViewModel is kept when the fragment is recreated.
            if (currentUrl.isEmpty()) {
                currentUrl = with(quizViewModel) {
                    if (quizLessonId.isEmpty()) ""
                    else "https://academy.example/classroom/$courseId/lessons/$quizLessonId/main"
                }
            }
        }
    }

    /**
     * "/courses/42" loads the quiz URL for "42" and returns true. Shorter paths, an empty id or
     * another first segment return false.
     */
    private fun handleCourseSegments(path: List<String>): Boolean {
        val segment1 = path.getOrNull(0) ?: return false
        val courseId = path.getOrNull(1) ?: return false
        return when {
            segment1 == "courses" && courseId.isNotEmpty() -> {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { viewModel.loadQuizUrl(courseId) }
                true
            }
            else -> false
        }
    }

    private val onViewReady: () -> Unit = { binding.webView.loadUrl(pageViewModel.currentUrl) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady()

        with(binding) {
            webView.apply {
                webViewClient = quizWebViewClient
                setVerticalScrollBarEnabled(false)
                setHorizontalScrollBarEnabled(false)
            }
            toolbar.isVisible = false
            // Pull-to-refresh is turned off entirely for quizzes and is not tied to modal state.
            refreshContainer.apply {
                setRefreshing(false)
                setEnabled(false)
            }
        }
    }

    private val quizWebViewClient = FragmentWebViewClient(this) { url ->
        Logger2.logger.log("quiz handleUrl: $url")
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.pathSegments
            // Only http(s) and "academy" schemes are handled. URLs with any other scheme are
            // ignored.
            when {
                scheme.isHttpScheme -> {
                    if (host == "academy.example") {
                        if (handleCourseSegments(path)) {
                            return@FragmentWebViewClient
                        }
                    }
                    if (host == "help.academy.example") {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { quizIntercom(url) }
                        return@FragmentWebViewClient
                    }
                    UrlOpener.openChromeCustomTab(hostContext, url)
                }
                scheme == "academy" -> handleDeepLink(
                    uri = url,
                    protocolScheme = (userViewModel.value as LoginViewModel).sessionManager.belvaliaProtocolScheme,
                    navOptions = NavOptions.Builder().setPopUpTo(2131362540, true).build()
                )
            }
        } catch (throwable: Throwable) {
            Logger2.logger.error(throwable, "Url failed to parse : $url")
        }
    }
}
