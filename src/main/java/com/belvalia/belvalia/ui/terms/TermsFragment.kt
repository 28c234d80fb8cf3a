/*
 * Shows a settings-style page with a back button and three rows linking to legal documents, built
 * in Compose inside a view-binding layout. Tapping a row hands its fixed URL to the UrlOpener
 * obtained in onAttach. The order of calls matters: onAttach sets urlOpener, onCreateView inflates
 * the binding, and onViewCreated sets the Compose content. Only that content reads urlOpener, from
 * click handlers.
 */
package com.belvalia.belvalia.ui.terms

import android.content.Context
import android.os.Bundle
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.navigation3.UrlOpener
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentTermsBinding
import app.compose.util.ComposeHelpers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TermsFragment : Fragment(R.layout.fragment_terms) {

    private lateinit var binding: FragmentTermsBinding

    /**
     * Set in onAttach from the app component, so it is set before any Compose click handler can use it.
     */
    @Inject
    lateinit var urlOpener: UrlOpener

    /**
     * Hilt's field injection happens inside super.onAttach, so the assignment that follows it
     * determines the final value. Both casts throw ClassCastException if the application,
     * component or provided object is of another type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected from the application's component, as Hilt would.
        urlOpener = ((context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent).appConfig.get() as UrlOpener
    }

    /**
     * Overriding onCreateView means the constructor's layout id is not inflated by Fragment
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTermsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on the binding created in onCreateView.
        binding.composeView.setContent {
            termsContent()
        }
    }

    @Composable
    private fun termsContent() {
        // The column background sits behind the gaps left by the spacer and dividers. Rows paint
        // their own elevation-100 colour on top of it.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.common_elements_layer_elevation_150)),
        ) {
            ComposeHelpers.Title(
                stringResource(id = R.string.terms_link_description),
                {
                    // Goes through the OnBackPressedDispatcher, so any registered back callbacks
                    // run before the default pop or finish.
                    IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(id = R.string.navigate_back))
                    }
                }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Dividers go only between rows, never after the last one.
            linkRow(title = stringResource(id = R.string.terms_link), url = "https://company.example/terms")
            drawDivider()
            linkRow(title = stringResource(id = R.string.paying_user_link), url = "https://company.example/paying-user-agreement")
            drawDivider()
            linkRow(title = stringResource(id = R.string.privacy_link), url = "https://company.example/privacy")
        }
    }

    @Composable
    private fun linkRow(modifier: Modifier = Modifier, title: String, url: String) {
        // The caller's modifier comes first, followed by the background and the click handler. The
        // padding is on the inner Row, so the whole padded area responds to taps.
        Box(
            modifier = modifier
                .background(colorResource(id = R.color.common_elements_layer_elevation_100))
                .clickable { urlOpener.openUrl(url) }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 18.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1.0f),
                    color = colorResource(id = R.color.functional_text_alternate)
                )

                // The arrow is decorative, so it has no content description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    tint = colorResource(id = R.color.functional_icon_disabled)
                )
            }
        }
    }

    @Composable
    private fun drawDivider() {
        // The 16dp start inset matches the rows' horizontal padding. Its colour is the theme's
        // onSurface at 9% alpha, so it follows the theme.
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.09f)
        )
    }
}
