package com.belvalia.belvalia.ui.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.navigation3.UrlOpener
import app.webview.OneShotViewModel
import app.webview.closeOneShotContinuation
import app.webview.oneShotLoadSuspend
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OneShotWebViewFragment : Fragment() {

    @Inject
    lateinit var urlOpener: UrlOpener

    val viewModel: OneShotViewModel by navArgs()

    /**
     * Both tasks use the fragment's lifecycleScope rather than the view's, so they survive view
     * recreation and are cancelled when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.b { oneShotLoadSuspend(this@OneShotWebViewFragment) }
        lifecycleScope.c { closeOneShotContinuation(this@OneShotWebViewFragment) }
    }
}
