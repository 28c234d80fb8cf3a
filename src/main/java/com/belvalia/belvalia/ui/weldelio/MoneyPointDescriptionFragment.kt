package com.belvalia.belvalia.ui.weldelio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.R
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.databinding.ComposeViewBinding
import app.di.AppComponent
import intercom.IntercomManager
import app.navigation3.UrlOpener

/**
 * This is just a holder for the UI which is being rendered with Jetpack Compose.
 */
class MoneyPointDescriptionFragment : Fragment(R.layout.compose_view) {

    lateinit var binding: ComposeViewBinding

    lateinit var pointsStore: IntercomManager

    lateinit var pointsConfig: UrlOpener

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val appComponent = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        pointsStore = appComponent.apiService.get() as IntercomManager
        pointsConfig = appComponent.appConfig.get() as UrlOpener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView: ComposeView = binding.composeView
        // The screen reaches pointsStore and pointsConfig through this fragment; both are set in
        // onAttach, before any view exists.
        composeView.setContent { MoneyPointDescriptionScreen(this) }
    }
}
