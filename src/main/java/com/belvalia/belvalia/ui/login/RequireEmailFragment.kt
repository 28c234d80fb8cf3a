package com.belvalia.belvalia.ui.login

import app.api.AuthProvider
import app.auth.signup.CancelMarker
import app.auth.signup.DuplicatedEmail
import app.login.callbacks.ActionDuplicatedEmails
import app.auth.signup.LoginViewModel
import app.login.callbacks.RequireEmailFragmentArgs
import app.login.callbacks.FormViewModel
import app.core2.requestFocusSafely
import app.common2.LoadingFragment
import app.auth.SocialSignInObserver
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentRequireEmailBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequireEmailFragment: LoadingFragment(R.layout.fragment_require_email) {

  private lateinit var binding: FragmentRequireEmailBinding

  /**
   * Generated arguments from the navigation graph; they are read lazily on first use, after the
   * fragment has its arguments.
   */
  private val emailArgs by navArgs<RequireEmailFragmentArgs>()
  private val requireEmailViewModel: FormViewModel by viewModels()
  /**
   * Activity scoped, so the login state and loading state are shared with other fragments in the
   * same activity and outlive this screen.
   */
  private val sendEmailViewModel: LoginViewModel by activityViewModels()
  private val providerLazy = lazy { AuthProvider.fromValue(emailArgs.authProvider) }
  lateinit var authObserver: SocialSignInObserver

  /**
   * The loading indicator follows the same activity-scoped view model that sends the login.
   */
  override fun getLoadingState(): LoginViewModel = sendEmailViewModel

  /**
   * The observer is attached to the fragment lifecycle here, so it receives every lifecycle event
   * from creation on.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val registry = requireActivity().activityResultRegistry
    SocialSignInObserver(registry).also {
      lifecycle.addObserver(it)
      authObserver = it
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentRequireEmailBinding.inflate(inflater, container, false)
    // Binds LiveData updates to the view lifecycle, so a destroyed view is never updated.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = requireEmailViewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      toolbar.setNavigationOnClickListener { quit() }
      tvEmail.requestFocusSafely()
      // Returning true consumes every editor action, so the keyboard action sends the e-mail
      // instead of running its default behaviour.
      tvEmail.setOnEditorActionListener { _, _, _ -> submitEmail(); true }
      btnSend.setOnClickListener { submitEmail() }
    }

    // An e-mail used by other accounts leads to choosing one of them; a cancelled sign-in shows
    // nothing and any other failure shows its message under the field.
    sendEmailViewModel.loginResult.observe(viewLifecycleOwner, EventObserver {
      when (it) {
        is DuplicatedEmail -> findNavController().navigate(
          ActionDuplicatedEmails(
            it.info.duplicatedAccounts.toTypedArray(),
            it.info.duplicatedAccountsLength,
            it.provider.value,
            it.signupInfo,
          )
        )
        CancelMarker -> Unit
        else -> binding.tilEmail.error = getString(R.string.login_fail_message)
      }
    })
  }

  private fun quit() = findNavController().navigateUp()

  // Logs in again with the original provider and token plus the entered e-mail.
  fun submitEmail() = sendEmailViewModel
    .loginWithProvider(
      providerLazy.value,
      { emailArgs.originToken },
      requireEmailViewModel.email.value ?: "",
      false
    )

  /**
   * Results arriving through this callback are passed on to the sign-in observer.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    authObserver.onFacebookActivityResult(requestCode, resultCode, data)
  }
}
