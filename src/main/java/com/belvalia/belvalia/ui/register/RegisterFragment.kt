package com.belvalia.belvalia.ui.register

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.signup.LoginViewModel
import checks.StateChecks
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentRegisterBinding
import components.GeneratedComponentManager
import contextfix.GetContextFix
import app.delegates.DelegatingCallback
import di.FragmentComponentImpl
import app.login.EditorActionDispatcher
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import app.lambdas.SwitchedLambda
import layoutlisteners.SwitchedLayoutChangeListener
import app.navigation3.UrlOpener
import app.common2.LoadingFragment
import menulisteners.MenuItemListener
import app.register.ui.RegisterClickListener
import registerui.RegisterFragmentComponent
import app.register.ui.RegisterScrollListener
import app.register.ui.RegisterViewModel

class RegisterFragment : LoadingFragment(R.layout.fragment_register), GeneratedComponentManager<Any> {
    private var componentContext: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    lateinit var binding: FragmentRegisterBinding
    lateinit var urlOpener: UrlOpener
    var barrierTop = 0
    var barrierOffset = 0f
    private val componentManagerLock = Any()
    private var injected = false
    val registerViewModel: RegisterViewModel by viewModels()
    val sharedViewModel: LoginViewModel by activityViewModels()

    // Creates the fragment component once, guarded by double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Never null here: the block above assigns it and nothing resets it to null.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless GetContextFix reported the fix disabled; then
        // the wrapper built at an earlier attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun loadingViewModel(): LoginViewModel = sharedViewModel

    override fun onAttach(context: Context) {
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
        // This lets LiveData bound in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = registerViewModel
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone uses a FragmentContextWrapper, so views inflated for this fragment get the
        // wrapper as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // The barrier's position is only known once the layout has been measured
        if (root.isLaidOut && !root.isLayoutRequested) {
            barrierTop = binding.barrierWhiteBgTop.top
        } else {
            // Until a layout pass runs, barrierTop keeps its initial 0.
            root.addOnLayoutChangeListener(SwitchedLayoutChangeListener(3, this))
        }
        barrierOffset = resources.getDimension(R.dimen.register_view_top_bottom_background_offset)
        binding.toolbar.setNavigationOnClickListener(RegisterClickListener(this, 4))
        binding.toolbar.setOnMenuItemClickListener(MenuItemListener(23, this))
        binding.goLogin.setOnClickListener(RegisterClickListener(this, 0))
        binding.signUpBtn.setOnClickListener(RegisterClickListener(this, 1))
        binding.editConfirmPassword.setOnEditorActionListener(EditorActionDispatcher(3, binding))
        binding.policy.setOnClickListener(RegisterClickListener(this, 2))
        binding.term.setOnClickListener(RegisterClickListener(this, 3))
        binding.registerContainer.setOnScrollChangeListener(RegisterScrollListener(this))

        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and is not added
        // twice when the view is recreated.
        sharedViewModel.loginResult.observe(viewLifecycleOwner, DelegatingCallback(2, SwitchedLambda(this, 11, view)))
    }

    private fun initializeComponentContext() {
        // Runs once per instance. Both onAttach overloads call it and componentContext is never
        // cleared, so later attaches reuse the first wrapper.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    private fun injectMembers() {
        // Both onAttach overloads can run in one attach; the flag keeps urlOpener from being
        // fetched twice.
        if (!injected) {
            injected = true
            urlOpener = ((generatedComponent() as RegisterFragmentComponent) as FragmentComponentImpl)
                    .singletonComponent.urlOpenerProvider.get() as UrlOpener
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // A reused instance must attach to the same activity its wrapper was built from. Otherwise
        // checkState fails with the message below.
        StateChecks.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectMembers()
    }
}
