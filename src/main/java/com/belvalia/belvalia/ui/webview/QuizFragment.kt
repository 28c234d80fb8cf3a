/*
 * Shows one quiz lesson in the base web view screen, with the lesson URL built from the navigation
 * arguments. onCreate builds the URL only when the view model has none, so a recreated screen
 * keeps its current page. onViewCreated loads it, installs the web view client and turns
 * pull-to-refresh off. openExternalLink routes links that leave the quiz: academy course pages
 * open in the app, help links in Intercom, "belvalia" deep links through handleDeepLink and other
 * http(s) links in a custom tab.
 */
package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import app.webview.IntercomSuspend
import timber.log.Timber
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import app.webview.QuizFragmentArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.ui.FragmentWebViewClient
import intercom.IntercomWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizFragment : BaseWebViewFragment() {

    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        intercomWrapper = ((context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent).apiService.get() as IntercomWrapper
    }

    /**
     * A retry reloads the view model's current URL through onViewReady.
     */
    override val retryAction: () -> Unit get() = onViewReady

    /**
     * quizViewModel holds the navigation arguments, not a view model.
     */
    private val quizViewModel: QuizFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            if (currentUrl.isEmpty()) {
                currentUrl = with(quizViewModel) {
                    if (quizLessonId.isEmpty()) ""
                    else "https://academy.example/classroom/$courseId/lessons/$quizLessonId/main"
                }
            }
        }
    }

    /**
     * "/courses/42" opens course "42" in the app and returns true. Shorter paths, an empty id or
     * another first segment return false.
     */
    private fun handleCourseSegments(path: List<String>): Boolean {
        val segment1 = path.getOrNull(0) ?: return false
        val courseId = path.getOrNull(1) ?: return false
        return when {
            segment1 == "courses" && courseId.isNotEmpty() -> {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { webViewController.openCourse(this@QuizFragment, courseId) }
                true
            }
            else -> false
        }
    }

    /**
     * This is used both for the first load and as retryAction.
     */
    private val onViewReady: () -> Unit = { binding.webView.loadUrl(viewModel.currentUrl) }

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
            refreshContainer.apply {
                // The refresh indicator is stopped and the container disabled, so pulling down
                // never reloads the quiz.
                setRefreshing(false)
                setEnabled(false)
            }
        }
    }

    /**
     * This is a property initializer, so the client exists before onViewCreated assigns it.
     */
    private val quizWebViewClient = FragmentWebViewClient(this, 4)

    /** Links that leave the quiz: courses in the app, help in Intercom, others in a custom tab. */
    fun openExternalLink(url: String) {
        Timber.d("quiz handleUrl: $url")
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.pathSegments
            when {
                isHttpScheme(scheme) -> {
                    // An academy link that is not a course page falls through to the custom tab.
                    if (host == "academy.example") {
                        if (handleCourseSegments(path)) {
                            return
                        }
                    }
                    if (host == "help.example") {
                        // This is launched on the view lifecycle scope, so it is cancelled if the
                        // view goes away first.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { IntercomSuspend(url) }
                        return
                    }
                    webViewController.openChromeCustomTab(url)
                }
                // popUpTo with inclusive true pops back to the membership destination and removes
                // it as well. Schemes other than http(s) and "belvalia" do nothing.
                scheme == "belvalia" -> handleDeepLink(
                    url,
                    userViewModel.authState.isLoggedIn(),
                    NavOptions.Builder().setPopUpTo(R.id.myMembershipFragment, true).build()
                )
            }
        } catch (throwable: Throwable) {
            // Failures are logged and swallowed, so the quiz page stays open.
            Timber.e(throwable, "Url failed to parse : $url")
        }
    }
}
