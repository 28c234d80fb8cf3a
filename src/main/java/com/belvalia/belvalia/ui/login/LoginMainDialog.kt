/*
 * Shows a full-screen login sheet that slides in from the bottom and hosts its own login
 * navigation graph. On creation it picks a deep link to open after login and keeps it in a
 * fragment-scoped view model. It closes on login success, a back press, a tap on the backdrop, or
 * a dismiss flag set on the main graph's current entry. After a login success it routes the saved
 * link to a tab or to a main-graph destination.
 */
package com.belvalia.belvalia.ui.login

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.DialogLoginMainBinding
import common.destinationIdFor
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLinkViewModel
import login.DeeplinkViewModel
import timber.log.Timber
import app.auth.signup.LoginViewModel

@AndroidEntryPoint
class LoginMainDialog : AppCompatDialogFragment() {
    lateinit var binding: DialogLoginMainBinding
    private var navHostFragment: NavHostFragment? = null

    val deeplinkViewModel: DeeplinkViewModel by viewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it stays in onCreate, ahead of
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment_FullScreen)
        // The view model outlives a configuration change, so a link saved earlier is kept rather
        // than read again.
        if (deeplinkViewModel.getAfterLoginDeeplinkUri() == null) {
            // first from activity intent extra
            val activity = requireActivity()
            deeplinkViewModel.setAfterLoginDeeplinkUri(
                activity.intent.getStringExtra(
                    "belvalia.intent.extra.afterLoginDeeplink"
                )?.let {
                    // The extra is cleared once read, so a later sheet opened from the same
                    // activity does not reuse the link.
                    activity.intent.putExtra(
                        "belvalia.intent.extra.afterLoginDeeplink",
                        null as? String
                    )
                    // A parse failure is logged and leaves the link null, so the arguments are
                    // tried next.
                    runCatching { Uri.parse(it) }.onFailure {
                        Timber.e(it)
                    }.getOrNull()
                }
            )
        }
        if (deeplinkViewModel.getAfterLoginDeeplinkUri() == null) {
            runCatching {
                // second from arguments
                arguments?.getString(KEY_AFTER_LOGIN_DEEPLINK)?.also {
                    deeplinkViewModel.setAfterLoginDeeplinkUri(Uri.parse(it))
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // back press closes the dialog with the exit animation
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissWithAnimation()
                }
            }
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DialogLoginMainBinding.inflate(inflater, container, false)
        binding.root.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // draw the layout behind the status bar
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog window exists, and stretches that window to fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navHostFragment = childFragmentManager.findFragmentById(R.id.navHostFragmentDialogLogin) as NavHostFragment
        binding.statusBar.setContent {
            LoginScreenStatusBar()
        }

        context?.let { context ->
            val isPortrait = context.resources.getBoolean(R.bool.isPortrait)
            // The orientation is read once here, while adjustLayoutForDevice runs again on every
            // layout pass of the root.
            binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustLayoutForDevice(context, isPortrait)
            }
        }

        // animation
        binding.loginDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.enter_from_bottom
            )
        )

        activity?.window?.decorView?.also { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                val systemBarType = WindowInsetsCompat.Type.systemBars()
                val systemBars = insets.getInsets(systemBarType)
                // In portrait the top inset is left at 0; in landscape the container is padded on
                // all four sides.
                if (resources.getBoolean(R.bool.isPortrait)) {
                    binding.loginDialogContainer.setPadding(
                        systemBars.left,
                        0,
                        systemBars.right,
                        systemBars.bottom
                    )
                } else {
                    binding.loginDialogContainer.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                    )
                }
                // Returning CONSUMED keeps the insets from being passed on to the decor view's
                // children.
                WindowInsetsCompat.CONSUMED
            }
        }

        binding.root.setOnClickListener {
            dismissWithAnimation()
        }
        // 防止点击 loginDialog穿透到后面的布局
        binding.loginDialogContainer.setOnClickListener {
        }

        loginViewModel.getMutableLoginSuccessEvent().observe(
            viewLifecycleOwner,
            EventObserver {
                dismissAllowingStateLoss()
                // The deep link that asked for login is opened once the sheet is gone: a tab link
                // selects its tab, as MainActivity does for one; another opens its main-graph destination.
                deeplinkViewModel.getAfterLoginDeeplinkUri()?.let { uri ->
                    val tabId = destinationIdFor(uri.authority.orEmpty())
                    // DeepLinkViewModel comes from the activity scope, so the tab choice reaches
                    // observers there. A link the main graph has no deep link for is dropped
                    // without navigating.
                    if (tabId != null) ViewModelProvider(requireActivity())[DeepLinkViewModel::class.java].selectedTabId.value = tabId
                    else getNavController().takeIf { it.graph.hasDeepLink(uri) }?.navigate(uri)
                }
            }
        )

        // With no current entry in the main graph, no dismiss flag is observed.
        val handler = getNavController().currentBackStackEntry?.savedStateHandle
        if (handler != null) {
            handler.getLiveData<Boolean>("KEY_LOGIN_DISMISS").observe(
                viewLifecycleOwner,
                Observer<Boolean> {
                    // Any value, true or false, closes the sheet. The key is removed first so the
                    // stored value is not delivered again to a later observer.
                    handler.remove<Boolean>("KEY_LOGIN_DISMISS")
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            super.onDestroyView()
        }
    }

    /**
     * This is the activity's main nav host, not the navHostFragmentDialogLogin host inside the
     * sheet.
     */
    fun getNavController(): NavController {
        return requireActivity().findNavController(R.id.navHostFragmentActivityMain)
    }

    private fun dismissWithAnimation() {
        val currentTime = System.currentTimeMillis()
        val clickInterval = currentTime - lastClickTime
        lastClickTime = currentTime
        // lastClickTime is updated even when a call is ignored. Example with lastClickTime at 0:
        // calls at 10,000, 10,300 and 10,700 ms. The first passes; the second (300 ms gap) and the
        // third (400 ms gap) return early.
        if (clickInterval <= 500) return

        binding.loginDialogContainer.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.exit_to_bottom
            )
        )
        // The 300 ms delay lets the exit animation play. isAdded is checked because a login
        // success or the dismiss flag may already have removed the sheet.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 300)
    }

    /**
     * lastClickTime lives in the companion, so all instances share one debounce timestamp, and
     * closing one sheet can swallow a back press on the next within 500 ms.
     */
    companion object {
        const val KEY_AFTER_LOGIN_DEEPLINK = "KEY_AFTER_LOGIN_DEEPLINK"

        // 连续点击，保护保护
        private var lastClickTime: Long = 0
    }
}
