/*
 * Shows the search screen as Compose content inside a view-binding layout and turns a chosen
 * result into a navigation action. The view model is taken from the parent fragment, so this
 * screen and its parent work on one shared instance.
 */
package com.belvalia.belvalia.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.search.ui.NavigateToWeldeLio
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import theme.AppTheme

class SearchFragment : Fragment(R.layout.compose_view) {

    /**
     * Scoped to the parent fragment, so the instance outlives this fragment's view.
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val viewModel: app.search.ui.SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        // The activity's Hilt factory (MainComponent and SwitchingProvider, case 37).
        factoryProducer = { DefaultViewModelFactories.getActivityFactory(requireActivity(), defaultViewModelProviderFactory) }
    )

    private lateinit var binding: ComposeViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Overriding onCreateView means the layout passed to the constructor is not inflated by
        // Fragment itself. attachToParent is false because the fragment manager adds the returned
        // root.
        binding = ComposeViewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set here.
        binding.composeView.setContent {
            AppTheme(false) {
                // A null courseId becomes an empty string through orEmpty. The last two arguments
                // are always an empty string and false.
                SearchScreen(viewModel) { courseId, title, cover ->
                    findNavController().navigate(NavigateToWeldeLio(courseId.orEmpty(), title, cover, "", false))
                }
            }
        }
    }
}
