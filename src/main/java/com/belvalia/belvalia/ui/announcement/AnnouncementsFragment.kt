/*
 * Shows a Compose screen, AnnouncementsContent, inside the compose_view layout, driven by a
 * CourseSearchViewModel that is seeded from the navigation arguments. onCreate writes the
 * arguments into the view model before any view exists, so the composable already sees them on its
 * first composition. onCreateView inflates the binding, and onViewCreated hands the same view
 * model to the composable.
 */
package com.belvalia.belvalia.ui.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import announcement.AnnouncementsContent
import announcement.AnnouncementsFragmentArgs
import announcement.CourseSearchViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class AnnouncementsFragment : Fragment(R.layout.compose_view) {

    // View models come from the activity's Hilt factory, with this fragment's saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    val viewModel: CourseSearchViewModel by viewModels()
    private val argsViewModel: AnnouncementsFragmentArgs by navArgs()

    private lateinit var binding: ComposeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The course id goes into queryState and isBought into categoryState. This runs on every
        // onCreate, so after a recreation the view model's values are set from the arguments
        // again.
        viewModel.queryState.value = argsViewModel.courseId
        viewModel.categoryState.value = argsViewModel.isBought
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            AnnouncementsContent(viewModel = viewModel)
        }
    }
}
