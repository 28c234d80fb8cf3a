/*
 * Runs the sign-up screen: it inflates a data-bound form backed by a fragment-scoped
 * RegisterViewModel, wires its buttons, links and scroll to listener objects, and reacts to
 * sign-up outcomes posted on the activity-shared LoginViewModel. It also performs by hand the
 * attach-time setup Hilt fragments receive: a component context wrapper and matching inflater, a
 * single lazily built component manager, and one field injection of urlOpener. Both onAttach
 * overloads run that setup, and flags keep it from happening twice.
 */
package com.belvalia.belvalia.ui.register

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.signup.CancelMarker
import app.auth.signup.DuplicatedEmail
import app.auth.signup.EmailExists
import app.auth.signup.LoginViewModel
import app.di.AppComponent
import app.login.callbacks.ActionDuplicatedEmails2
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentRegisterBinding
import com.belvalia.belvalia.ui.login.EventObserver
import com.belvalia.belvalia.ui.login.navigateIfKnown
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.navigation3.UrlOpener
import app.common2.LoadingFragment
import app.register.ui.RegisterClickListener
import app.register.ui.RegisterScrollListener

class RegisterFragment : LoadingFragment(R.layout.fragment_register), GeneratedComponentManager<Any> {
    /**
     * Wraps the host context with this fragment as owner; it is created on the first attach and
     * kept, so getContext keeps returning it afterwards.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * False until the wrapper exists; while it is false, getContext answers null whenever the
     * fragment has no host context.
     */
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    lateinit var binding: FragmentRegisterBinding
    lateinit var urlOpener: UrlOpener
    /**
     * Top of the white-background barrier in pixels; it stays 0 until the form has been laid out.
     */
    var barrierTop = 0
    /**
     * Read from a dimension resource in onViewCreated; scrollThreshold subtracts it from
     * barrierTop, so a top of 600 and an offset of 40 give 560.
     */
    var barrierOffset = 0f
    private val componentManagerLock = Any()
    /**
     * Set before the lookup, so the second onAttach path, which also calls injectMembers, skips
     * it.
     */
    private var injected = false
    val registerViewModel: RegisterViewModel by viewModels()
    /**
     * Scoped to the activity, so other screens of the same activity share this loginResult and
     * loading state.
     */
    val sharedViewModel: Lazy<LoginViewModel> = activityViewModels()

    /** The privacy and terms links open in a custom tab through the app's URL opener. */
    val webViewController: UrlOpener get() = urlOpener

    /** The scroll at which the form's white background reaches the toolbar, which is opaque from there on. */
    val scrollThreshold: Float get() = barrierTop - barrierOffset

    /** The toolbar's elevation once it is opaque (4dp). */
    val maxElevation: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    // Creates the fragment component once, guarded by double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here because it is assigned under the lock above and never cleared; the
        // volatile field makes that write visible to other threads.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before the first attach the flag is still false, so a missing host context gives null;
        // once the wrapper exists, the wrapper is returned even when the host context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The base class receives the shared login view model as its loading-state source, not the
     * register view model.
     */
    override fun getLoadingState(): LoginViewModel = sharedViewModel.value

    override fun onAttach(context: Context) {
        // When the host is an activity, super.onAttach(context) also calls the deprecated
        // onAttach(activity) below, so that overload has already done the setup and these calls
        // find it done.
        super.onAttach(context)
        initializeComponentContext()
        injectMembers()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        // LiveData in the layout's binding expressions needs this to update the views, and the
        // view lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = registerViewModel
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the component context wrapper in place of the
        // bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // The barrier's position is only known once the layout has been measured
        if (root.isLaidOut && !root.isLayoutRequested) {
            barrierTop = binding.barrierWhiteBgTop.top
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // Removes itself on its first call, so barrierTop is read only once; until
                    // then scrollThreshold equals minus barrierOffset.
                    v.removeOnLayoutChangeListener(this)
                    barrierTop = binding.barrierWhiteBgTop.top
                }
            })
        }
        barrierOffset = resources.getDimension(R.dimen.register_view_top_bottom_background_offset)
        // Each control hands the same RegisterClickListener class a different code, together with
        // this fragment for it to act on.
        binding.toolbar.setNavigationOnClickListener(RegisterClickListener(this, 4))
        // Returning true marks the menu click as handled.
        binding.toolbar.setOnMenuItemClickListener { findNavController().navigate(R.id.action_global_termsFragment); true }
        binding.goLogin.setOnClickListener(RegisterClickListener(this, 0))
        binding.signUpBtn.setOnClickListener(RegisterClickListener(this, 1))
        binding.editConfirmPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.editConfirmPassword.clearFocus()
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs after focus is cleared.
            false
        }
        binding.policy.setOnClickListener(RegisterClickListener(this, 2))
        binding.term.setOnClickListener(RegisterClickListener(this, 3))
        binding.registerContainer.setOnScrollChangeListener(RegisterScrollListener(this))

        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and is not added
        // twice when the view is recreated. A taken username shows under its field; an e-mail
        // other accounts use leads to choosing one of them; other failures show a message.
        sharedViewModel.value.loginResult.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                // Goes through the view model's accountError, which the bound layout reads.
                EmailExists -> registerViewModel.accountError.value = getString(R.string.register_account_taken)
                is DuplicatedEmail -> findNavController().navigateIfKnown(
                    ActionDuplicatedEmails2(
                        it.info.duplicatedAccounts.toTypedArray(),
                        it.info.duplicatedAccountsLength,
                        it.provider.value,
                        it.signupInfo,
                    )
                )
                // A cancelled attempt shows no message at all.
                CancelMarker -> Unit
                else -> Toast.makeText(requireContext(), R.string.login_fail_message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            // No module sets the flag (no Hilt code generation in this build): Hilt's default, disabled.
            disableGetContextFix = true
        }
    }

    private fun injectMembers() {
        if (!injected) {
            injected = true
            // From the app component (no Hilt code generation in this build).
            urlOpener = ((requireContext().applicationContext as BelvaliaApp).generatedComponent() as AppComponent)
                    .appConfig.get() as UrlOpener
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails if the fragment is attached to a different activity from the one its wrapper was
        // made from; a first attach, with no wrapper yet, passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectMembers()
    }
}
