package com.belvalia.belvalia.ui.classroom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.classroom.ClassroomAssetsFragmentArgs
import classroomassets.ClassroomAssetsFragmentInjector
import classroomassets.ClassroomAssetsScreen
import com.belvalia.belvalia.ui.classroom.ClassroomAssetsViewModel
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import deeplink.DeeplinkRouter
import di.FragmentComponentImpl
import navigation.Router

/**
 * Hosts the classroom assets Compose screen. Hilt fills its fields on attach, so they are set
 * before onCreate and onViewCreated read them.
 */
class ClassroomAssetsFragment : Fragment(2131558439), GeneratedComponentManager<Any> {

    var componentContext: ContextWrapper? = null
    var disableGetContextFix: Boolean = false

    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: ComposeViewBinding
    lateinit var deeplinkRouter: DeeplinkRouter
    lateinit var router: Router

    val componentManagerLock = Any()
    var injected = false

    val assetsViewModel: ClassroomAssetsViewModel by viewModels()
    val argsViewModel: ClassroomAssetsFragmentArgs by navArgs()

    // Creates the Hilt component manager once, guarded by a double check
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached this returns null, unless the fix flag is disabled. In that case the
        // cached wrapper is still returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // viewModels() goes through the Hilt factory, so ClassroomAssetsViewModel can take
        // injected arguments. The default factory is the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Built only once per fragment instance. Later attaches reuse it, which is why
            // onAttach(Activity) checks that the activity is the same.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = assetsViewModel
        val myAssetsBundle = argsViewModel.myAssetsBundle
        // Only seed the bundle when nothing has been loaded yet
        if (viewModel.assetsState.value == null) {
            // If the view model already has a state, for example after it survived a configuration
            // change, the nav argument does not overwrite it.
            viewModel.myAssetsBundle.value = myAssetsBundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment see the Hilt context wrapper and not the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ClassroomAssetsScreen(assetsViewModel, deeplinkRouter)
        }
    }

    // Injects the dependencies from the singleton component on the first attach
    fun injectIfNeeded() {
        if (!injected) {
            // Set before the lookups. Both onAttach overloads run on one attach, and the second
            // call must not inject again.
            injected = true
            val singletonComponent =
                (generatedComponent() as ClassroomAssetsFragmentInjector as FragmentComponentImpl).singletonComponent
            deeplinkRouter = singletonComponent.deeplinkRouterProvider.get() as DeeplinkRouter
            router = singletonComponent.routerProvider.get() as Router
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // The cached wrapper belongs to the first activity. Attaching to a different one throws
        // IllegalStateException instead of keeping objects from the old activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        injectIfNeeded()
    }
}
