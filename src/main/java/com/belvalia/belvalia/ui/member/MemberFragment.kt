/*
 * Hosts the member center as Compose content inside the inflated compose_view layout. Each user
 * action from MemberScreen becomes navigation, an analytics event, or a call on the LoginViewModel
 * shared with the activity. Dependencies are resolved in onAttach and the binding is created in
 * onCreateView, and onViewCreated reads both, so that order must hold. Logout and a successful
 * account deletion reset the navigation graph so that login becomes the start destination.
 * Deletion reports its outcome through showRemoveAccountResult, which shows a result dialog on the
 * parent fragment manager.
 */
package com.belvalia.belvalia.ui.member

import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.auth.signup.LoginViewModel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import intercom.IntercomWrapper
import javax.inject.Inject
import app.navigation3.UrlOpener

@AndroidEntryPoint
class MemberFragment : Fragment(R.layout.compose_view) {
    @Inject
    lateinit var analytics: IntercomWrapper
    @Inject
    lateinit var navigator: AnalyticsTracker
    @Inject
    lateinit var preferences: UrlOpener
    private lateinit var binding: ComposeViewBinding

    // Shared with the hosting activity
    private val viewModel by activityViewModels<LoginViewModel>()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected from the application's component, as Hilt would.
        val component = (context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent
        // Each field is read from a provider on the application component and cast to the field's
        // declared type. If a provider returns any other type, the cast throws ClassCastException
        // while the fragment attaches.
        analytics = component.apiService.get() as IntercomWrapper
        navigator = component.analyticsManager.get() as AnalyticsTracker
        preferences = component.appConfig.get() as UrlOpener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field because onViewCreated sets the Compose content
        // on it; reading it before onCreateView throws UninitializedPropertyAccessException.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks below call findNavController() and viewModel only when they run, not when
        // the content is set, so each uses the controller that is current at click time.
        binding.composeView.setContent {
            // The cooling-period callback stores the day value on both its success and error
            // paths, so the screen gets a value either way. Both bind-account routes pass an empty
            // first argument, turn a null email into an empty string, and pass true. The version
            // text is the label prefix followed by versionName, read from the package manager for
            // this app's own package.
            MemberScreen(
                viewModel = viewModel,
                navigateBack = {
                    findNavController().navigateUp()
                },
                onChangePassword = {
                    analytics.emitNumberEvent(
                        navigator.getAnalyticsNumberEvent("点击更改密码"),
                        ITEM
                    )
                    findNavController().navigate(R.id.fragment_modify_password_fragment)
                },
                onAddPassword = {
                    findNavController().navigate(R.id.fragment_add_password_fragment)
                },
                onLogout = {
                    analytics.emitNumberEvent(
                        navigator.getAnalyticsNumberEvent("登出帐号"),
                        MEMBERSHIP
                    )
                    viewModel.logout(onSuccess = {
                        findNavController().let {
                            // Popping inclusively to the current start destination empties the
                            // back stack. The start id is read before setStartDestination changes
                            // it, so these three steps must stay in this order.
                            it.popBackStack(
                                it.graph.startDestinationId,
                                true
                            )
                            // With login_fragment as the new start, opening login_nav_graph shows
                            // login on an emptied stack, so back never returns to the member
                            // screen.
                            it.graph.setStartDestination(R.id.login_fragment)
                            it.navigate(R.id.login_nav_graph)
                        }

                    })
                },
                onDeleteAccount = {
                    viewModel.deleteAccount(
                        onSuccess = {
                            showRemoveAccountResult("删除账户成功", isSuccess = true)
                        },
                        onError = { errorResponse ->
                            errorResponse.statusCode.let {
                                // Only INTERNAL_ERROR gets its own message; UNAUTHENTICATED and
                                // every other status code show the same text. None of these
                                // branches pass isSuccess, so confirming their dialog does not
                                // navigate.
                                when (it) {
                                    "INTERNAL_ERROR" -> {
                                        showRemoveAccountResult("暂时无法删除帐号，请稍后再试")
                                    }

                                    "UNAUTHENTICATED" -> {
                                        showRemoveAccountResult("暂时无法删除帐号，请确认帐号状况")
                                    }

                                    else -> {
                                        showRemoveAccountResult("暂时无法删除帐号，请确认帐号状况")
                                    }
                                }
                            }
                        })
                },
                getDeleteCoolingPeriod =
                {
                    viewModel.getDeleteCooling(onSuccess = { day ->
                        viewModel.setDeleteCoolingDays(day)
                    }, onError = { day ->
                        viewModel.setDeleteCoolingDays(day)
                    })

                },
                getLastLoginAt = {
                    viewModel.getLastLoginAt()
                },
                onLineLink = {
                    analytics.emitNumberEvent(
                        navigator.getAnalyticsNumberEvent("点击Line 官方帐号"),
                        MEMBER_CENTER
                    )
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    requireContext().startActivity(intent)
                },
                firebaseUrl = preferences.firebaseUrl,
                version = "版本：" + requireContext().packageManager.getPackageInfo(
                    requireContext().packageName,
                    0
                ).versionName,
                type = preferences.buildType,
                showFacebook = { email ->
                    if (AccessToken.getCurrentAccessToken() != null) {
                        // Ends any current Facebook session before the bind-account screen opens;
                        // when there is no current access token, the logout call is skipped.
                        LoginManager.getInstance().logOut()
                    }
                    findNavController().navigate(
                        MemberFragmentDirections.openBindAccountFragment(
                            "",
                            email ?: "",
                            true
                        )
                    )
                },
                showGoogle = { email ->
                    LoginViewModel.apiService.googleSignInClient.signOut()
                    findNavController().navigate(
                        MemberFragmentDirections.openBindAccountFragment(
                            "",
                            email ?: "",
                            true
                        )
                    )
                },
                openExpiredDate = {expiredDate ->
                    findNavController().navigate(
                        MemberFragmentDirections.openSubscribePlan(
                            isExpirePage = true,
                            expiredDate = expiredDate
                        )
                    )
                }
            )
        }
    }
}

// Shows the account removal result; on success the user is sent back to login
private fun Fragment.showRemoveAccountResult(title: String, isSuccess: Boolean = false) {
    // resultDialog receives the title, the R.string.back text and the confirm action, and the
    // returned dialog is shown right away through apply.
    resultDialog(
        title,
        getString(R.string.back),
        onConfirm = {
            if (isSuccess) {
                // This is the same reset as logout: clear the whole stack including the old start,
                // make login_fragment the start, then open login_nav_graph.
                findNavController().let {
                    it.popBackStack(
                        it.graph.startDestinationId, true
                    )
                    it.graph.setStartDestination(R.id.login_fragment)
                    it.navigate(R.id.login_nav_graph)
                }
            }
        }
    ).apply {
        // The dialog is shown on the member screen's parentFragmentManager under the tag "ResultDialog".
        show(
            this@showRemoveAccountResult.parentFragmentManager,
            "ResultDialog"
        )
    }
}
