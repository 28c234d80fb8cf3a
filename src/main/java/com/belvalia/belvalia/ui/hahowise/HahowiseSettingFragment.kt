/*
 * Hosts the Hahowise settings Compose UI inside a plain ComposeView layout. onCreateView inflates
 * the binding, and onViewCreated sets the content using the activity-scoped settings view model
 * and a back callback.
 */
package com.belvalia.belvalia.ui.hahowise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HahowiseSettingFragment : Fragment(R.layout.compose_view) {
    private val viewModel: HahowiseSettingViewModel by activityViewModels()
    private lateinit var binding: ComposeViewBinding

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
            // The activity is read with a safe call, so the back callback does nothing if the
            // fragment is no longer attached.
            HahowiseSettingsContent(viewModel) { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }
}
