/*
 * Hosts the wallet Compose screen inside a fragment. onAttach takes the URL opener, the
 * IntercomWrapper and the analytics tracker from the application's AppComponent, and onCreateView
 * inflates a layout that holds one ComposeView. onViewCreated then hands those three objects and
 * the WalletViewModel to WalletScreen. The order of these calls matters: WalletScreen reads the
 * lateinit fields, which are set only in onAttach, and the binding, which exists only after
 * onCreateView.
 */
package com.belvalia.belvalia.ui.wallet

import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation3.UrlOpener
import intercom.IntercomWrapper
import app.wallet.ui.WalletViewModel

/**
 * The three lateinit fields are filled when the fragment attaches, so none of them may be read
 * before then.
 */
@AndroidEntryPoint
class WalletFragment : Fragment(R.layout.compose_view) {
    /**
     * Set in onCreateView and replaced each time the view is recreated; reading it before then
     * throws.
     */
    private lateinit var binding: ComposeViewBinding

    @Inject
    lateinit var webViewController: UrlOpener

    @Inject
    lateinit var intercomViewModel: IntercomWrapper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Scoped to this fragment but built by the factory overridden below, and created lazily on its
     * first read.
     */
    private val viewModel by viewModels<WalletViewModel>()

    // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val component = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        // Each get() result is cast to the field's type, so a component that returns another type
        // makes attach throw ClassCastException.
        webViewController = component.appConfig.get() as UrlOpener
        intercomViewModel = component.apiService.get() as IntercomWrapper
        analyticsTracker = component.analyticsManager.get() as AnalyticsTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set on each view creation, so a recreated view gets a new composition wired
        // to the same view model.
        binding.composeView.setContent {
            WalletScreen(
                viewModel = viewModel,
                webViewController = webViewController,
                intercomViewModel = intercomViewModel,
                analyticsTracker = analyticsTracker,
            )
        }
    }
}
