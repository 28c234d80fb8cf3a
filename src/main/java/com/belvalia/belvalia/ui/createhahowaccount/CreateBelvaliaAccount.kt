package com.belvalia.belvalia.ui.createhahowaccount

import account.AccountViewModel
import account.bindAccount
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentCreateBelvaliaAccountBinding
import kotlinx.coroutines.launch

/**
 * Creates a Belvalia account (username and password) for an account signed in through a provider
 * only: the member page's add-password link opens it. Once created, the account detail shows it.
 */
class CreateBelvaliaAccount : Fragment(R.layout.fragment_create_belvalia_account) {

    lateinit var binding: FragmentCreateBelvaliaAccountBinding

    /** Scoped to this fragment, from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    val viewModel: AccountViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** True once the server has refused the account, shown under the form. */
    private var failed by mutableStateOf(false)

    /**
     * Composes the account creation form; its create action shows the progress bar and sends the
     * username and password (PATCH /api/users/me).
     */
    @Composable
    fun renderContent(viewModel: AccountViewModel) {
        CreateBelvaliaAccountScreen(viewModel, failed) {
            binding.progressBar.show()
            viewModel.viewModelScope.launch {
                bindAccount(viewModel) { created ->
                    if (view == null) return@bindAccount
                    binding.progressBar.hide()
                    failed = !created
                    if (created) findNavController().navigate(
                        R.id.belvaliaAccountDetail, null,
                        NavOptions.Builder().setPopUpTo(R.id.fragment_add_password_fragment, true).build()
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateBelvaliaAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.visibility = View.GONE
        // The screen reads this fragment's view model; it is set once the binding exists.
        binding.composeView.setContent { renderContent(viewModel) }
    }
}
