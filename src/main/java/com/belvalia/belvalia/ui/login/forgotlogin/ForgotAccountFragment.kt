/*
 * Hosts the forgot-account form in a Compose view, and its button asks the view model to send the
 * request. The view model publishes navigation directions. The fragment follows each new
 * directions object and remembers it, so a value delivered again is not followed twice.
 */
package com.belvalia.belvalia.ui.login.forgotlogin

import com.belvalia.belvalia.ui.login.forgotlogin.ForgotAccountViewModel
import compose.forgotlogin.ForgotAccountContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * [ForgotAccountFragment] 帳號找回流程的忘記帳號頁
 */
@AndroidEntryPoint
class ForgotAccountFragment : Fragment(R.layout.compose_view) {

  private val viewModel: ForgotAccountViewModel by viewModels()

  private lateinit var binding: ComposeViewBinding

  /** Directions already navigated to, so a redelivered value is not acted on again. */
  private var handledDirections: Any? = null

  /** The view model comes from the app's Hilt factory, as the hosting activity's do. */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      ForgotAccountContent(
        viewModel = viewModel,
        onForgotAccountButtonClick = { viewModel.send() }
      )
    }

    // Bound to the view lifecycle. When the user comes back to this page, the new view's observer
    // gets the last directions again, and the identity check skips them.
    viewModel.navigationEvent().observe(viewLifecycleOwner) { directions ->
      if (directions !== handledDirections) {
        // Stored in a fragment field, so it outlives the view. A distinct directions object is
        // still followed even if its contents are equal.
        handledDirections = directions
        findNavController().navigate(directions)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must be set here, since onViewCreated uses binding right after.
    binding = ComposeViewBinding.inflate(inflater, container, false)
    return binding.root
  }
}
