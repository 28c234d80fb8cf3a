package com.belvalia.belvalia.ui.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.navigation3.UrlOpener
import androidx.navigation.fragment.findNavController
import app.di.AppComponent
import app.webview.LoadSuspend
import app.webview.OneShotWebViewFragmentArgs
import com.belvalia.belvalia.BelvaliaApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OneShotWebViewFragment : Fragment() {

    @Inject
    lateinit var urlOpener: UrlOpener

    val args: OneShotWebViewFragmentArgs by navArgs()

    /** The opener the page goes through, under the name LoadSuspend reads. */
    val webViewController: UrlOpener get() = urlOpener

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        urlOpener = ((context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent).appConfig.get() as UrlOpener
    }

    /** A recreated screen remembers that its page was already opened. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opened = savedInstanceState?.getBoolean("opened") ?: false
    }

    /** The page opens in a custom tab once; coming back to this screen closes it. */
    private var opened = false

    override fun onResume() {
        super.onResume()
        if (opened) {
            lifecycleScope.launch { findNavController().navigateUp() }
        } else {
            opened = true
            LoadSuspend()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("opened", opened)
    }
}
