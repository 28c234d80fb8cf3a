/*
 * Shows a Compose screen, BoughtCoveredScreen, driven by CourseViewModel, and turns its callbacks
 * into navigation. A course click opens the classroom, a review click opens reviews, and an
 * external classroom URL opens in a custom tab. The four dependencies are filled in onAttach from
 * the application's component, before any view or click lambda exists. Two signals come back from
 * elsewhere. A "BOUGHT_COURSES_NEED_REFRESH" fragment result makes the view model call
 * ensureCourseExist. Each emission of goToBoughtCoursesList pops the stack back to
 * myLearningFragment.
 */
package com.belvalia.belvalia.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import app.auth.AuthSessionManager
import app.di.AppComponent
import app.di.ActionToClassroom
import app.navigation3.UrlOpener
import app.zentenia.ActionToReviews
import app.zentenia.CourseViewModel
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ZenteNiaFragment :
    Fragment(R.layout.compose_view) {

    private lateinit var binding: ComposeViewBinding

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var authManager: AuthSessionManager

    @Inject
    lateinit var database: BelvaliaDatabase

    lateinit var urlOpener: UrlOpener

    private val viewModel: CourseViewModel by viewModels()

    /** The view models come from the app's Hilt factory, as the hosting activity's do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * onAttach runs before onCreate and onCreateView, so every field below is set before the
     * screen can call urlOpener.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val component = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        // Each as-cast throws ClassCastException if the provider returns another type, which fails
        // the attach rather than later use.
        analyticsManager = component.analyticsManager.get() as AnalyticsTracker
        authManager = component.authManager.get() as AuthSessionManager
        database = component.configRepository.get() as BelvaliaDatabase
        urlOpener = component.appConfig.get() as UrlOpener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            BoughtCoveredScreen(
                viewModel = viewModel,
                onCourseClick = { course -> runCatching { findNavController().navigate(ActionToClassroom(course.id, course.title, "")) } },
                onWriteReview = { course -> runCatching { findNavController().navigate(ActionToReviews(course.id)) } },
                onOpenExternalClassroom = { url -> urlOpener.openChromeCustomTab(url) },
            )
        }

        // A result without a "needRefresh" entry reads as false through getBoolean's default, so
        // nothing is reloaded.
        setFragmentResultListener("BOUGHT_COURSES_NEED_REFRESH") { _, bundle->
            val needRefresh = bundle.getBoolean("needRefresh")

            if (needRefresh) {
                viewModel.ensureCourseExist()
            }
        }

        // The coroutine ends with the view, and flowWithLifecycle restarts collection of the
        // upstream flow whenever the fragment's lifecycle comes back up to CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            // popBackStack with inclusive false keeps myLearningFragment on top; if it is not on
            // the stack, the call returns false and nothing is popped.
            viewModel.goToBoughtCoursesList()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    // Each emission shows the list itself again.
                    findNavController().popBackStack(R.id.myLearningFragment, false)
                }
        }
    }

}
