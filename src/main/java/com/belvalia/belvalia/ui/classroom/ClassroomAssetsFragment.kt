package com.belvalia.belvalia.ui.classroom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.classroom.ClassroomAssetsFragmentArgs
import app.di.AppComponent
import app.navigation3.UrlOpener
import classroomassets.ClassroomAssetsScreen
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding

/**
 * Hosts the classroom assets Compose screen. Its fields are filled on attach, so they are set
 * before onCreate and onViewCreated read them.
 */
class ClassroomAssetsFragment : Fragment(R.layout.compose_view) {

    lateinit var binding: ComposeViewBinding
    lateinit var deeplinkRouter: UrlOpener

    val assetsViewModel: ClassroomAssetsViewModel by viewModels()
    val argsViewModel: ClassroomAssetsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val appComponent = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        deeplinkRouter = appComponent.appConfig.get() as UrlOpener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = assetsViewModel
        val myAssetsBundle = argsViewModel.assetsBundle
        // Only seed the bundle when nothing has been loaded yet
        if (viewModel.assetsState.value == null) {
            // If the view model already has a state, for example after it survived a configuration
            // change, the nav argument does not overwrite it.
            viewModel.myAssetsBundle.value = myAssetsBundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ClassroomAssetsScreen(assetsViewModel, deeplinkRouter)
        }
    }
}
