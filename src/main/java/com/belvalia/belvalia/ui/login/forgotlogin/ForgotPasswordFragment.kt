package com.belvalia.belvalia.ui.login.forgotlogin

import compose.forgotlogin.ForgotPasswordContent
import com.belvalia.belvalia.ui.login.forgotlogin.ForgotPasswordViewModel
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
 * [ForgotPasswordFragment] 帳號找回流程的忘記密碼頁
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Fragment(R.layout.compose_view) {

  private val viewModel: ForgotPasswordViewModel by viewModels()

  private lateinit var binding: ComposeViewBinding

  /** The view model comes from the app's Hilt factory, as the hosting activity's do. */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is assigned in onCreateView, which runs before this method, so it is initialized
    // here.
    binding.composeView.setContent {
      // The button only asks the view model to send; the next destination arrives through the
      // navigation event.
      ForgotPasswordContent(
        viewModel = viewModel,
        onForgotPasswordButtonClick = { viewModel.send() }
      )
    }
    // Observed with the view lifecycle, so navigation runs only while the view exists and the
    // observer goes away with it.
    // A value already held when this view starts observing was handled by an earlier view.
    val navigationEvent = viewModel.navigationEvent()
    val handledDirections = navigationEvent.value
    navigationEvent.observe(viewLifecycleOwner) { directions ->
      if (directions !== handledDirections) findNavController().navigate(directions)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ComposeViewBinding.inflate(inflater, container, false)
    return binding.root
  }
}
