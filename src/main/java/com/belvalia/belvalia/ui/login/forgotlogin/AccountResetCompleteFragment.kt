/*
 * Shows the last page of the account recovery flow in a Compose view. Its finish button pops the
 * back stack down to the login screen and keeps that screen.
 */
package com.belvalia.belvalia.ui.login.forgotlogin

import compose.forgotlogin.AccountResetCompleteContent
import compose.forgotlogin.AccountResetCompleteViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding

/**
 * [AccountResetCompleteFragment] 帳號找回流程完成頁
 */
class AccountResetCompleteFragment : Fragment(R.layout.compose_view) {

  private val viewModel: AccountResetCompleteViewModel by navArgs()

  private lateinit var binding: ComposeViewBinding

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      AccountResetCompleteContent(
        viewModel = viewModel,
        onFinishButtonClick = { findNavController().popBackStack(R.id.login_fragment, false) }
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Assigned here because onCreateView always runs before onViewCreated reads binding.
    binding = ComposeViewBinding.inflate(inflater, container, false)
    return binding.root
  }
}
