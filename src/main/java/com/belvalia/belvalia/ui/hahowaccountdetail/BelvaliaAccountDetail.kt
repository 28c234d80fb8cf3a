/*
 * Shows the details of a newly created account as a Compose screen hosted inside a view-binding
 * layout. onCreateView inflates the binding, then onViewCreated sets the ComposeView's content to
 * renderContent. renderContent reads user info from the activity-scoped LoginViewModel and
 * recomposes whenever that LiveData changes. The name row and the URL row are both built from the
 * same display name. The toolbar back arrow and the note row both hand control to the activity's
 * back dispatcher.
 */
package com.belvalia.belvalia.ui.hahowaccountdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.auth.signup.LoginViewModel
import app.compose.util.ComposeHelpers
import app.compose.util.InfoRows
import app.compose.util.Spacers
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentCreateBelvaliaAccountBinding

class BelvaliaAccountDetail : Fragment(R.layout.fragment_create_belvalia_account) {
    private lateinit var binding: FragmentCreateBelvaliaAccountBinding
    /**
     * This view model is activity-scoped, so user info posted by other fragments of the same
     * activity is visible here. The sign-in fragment requests the same type the same way, so
     * within one activity both fragments share one instance.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    @Composable
    fun renderContent(viewModel: LoginViewModel) {
        val context = LocalContext.current
        // observeAsState yields null until the LiveData holds a value, so both rows below fall
        // back to an empty string through orEmpty. For example, the URL row then ends right after
        // the @.
        val userinfo by viewModel.userInfoLiveData.observeAsState()
        Column(modifier = Modifier.background(colorResource(R.color.page_background))) {
            ComposeHelpers.Title(
                title = ComposeHelpers.string(R.string.new_belvalia_account_detail_title),
                navigationIcon = {
                    IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )

            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(colorResource(R.color.content_background))
            ) {
                InfoRows.Subtitle(
                    title = "Examplia ${ComposeHelpers.string(R.string.new_belvalia_account_detail_name)}",
                    value = userinfo?.getDisplayName(context).orEmpty(),
                )
                Spacers.spacer()

                InfoRows.Subtitle(
                    title = ComposeHelpers.string(R.string.new_belvalia_account_detail_url),
                    value = "https://examplia.example/@${userinfo?.getDisplayName(context).orEmpty()}"
                )
                Spacers.spacer()

                // Tapping the note row also goes back, the same as the toolbar arrow.
                InfoRows.Label(
                    title = ComposeHelpers.string(R.string.new_belvalia_account_detail_note),
                    value = ComposeHelpers.string(R.string.new_belvalia_account_detail_password_note),
                    onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and first read in onViewCreated, which runs later, so the
        // lateinit field is set before setContent uses it.
        binding = FragmentCreateBelvaliaAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            renderContent(viewModel)
        }
    }
}
