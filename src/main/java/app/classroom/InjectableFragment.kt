/*
 * Base fragment for Hilt-style injection; its constructor picks one of two layouts by kind, and
 * its behaviour splits between kind 0 and every other kind. On attach, it creates a context
 * wrapper once. It then calls injectFragmentMembers, which casts the lazily built generated
 * component and this fragment to concrete types and fills their dependencies from singleton
 * providers, once per instance. getContext returns the wrapper rather than the raw host context,
 * and onGetLayoutInflater clones the inflater into a wrapped context, so inflated views see the
 * component's context.
 */
package app.classroom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.weldelio.WeldeLioFragmentGeneratedInjector
import app.di.FragmentComponentImpl
import app.navigation.FragmentNavigator
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Kind 1 selects one layout id; every other value, including 0, selects the other.
 */
abstract class InjectableFragment(val kind: Int) : Fragment(
    when (kind) {
        1 -> 2131558483
        else -> 2131558480
    },
), GeneratedComponentManager<Any> {
    // Hilt fragment base: a lazily created FragmentComponentManager guarded by
    // double-checked locking, shared by the classroom (kind 0) and course intro fragments.
    var contextWrapper: ContextWrapper? = null
    // Read from FragmentGetContextFix when the wrapper is created; while it is false, getContext
    // returns null whenever the superclass has no context.
    var disableGetContextFix = false
    // Monitor used only to serialise creation of componentManager.
    val lock = Any()
    // Both onAttach overloads call injectFragmentMembers, so this flag stops the second call from
    // assigning the fields again.
    var injected = false

    // Volatile lets the unlocked first null check see a fully constructed manager published by
    // another thread.
    @Volatile var componentManager: FragmentComponentManager? = null

    // Double-checked locking: only the first caller constructs the manager under the lock; later
    // callers skip the lock and reuse the same instance.
    private fun lazyGeneratedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }


    // Both branches perform the same lazy creation, and kind 0 simply routes through the helper.
    override fun generatedComponent(): Any {
        return when (kind) {
            0 -> lazyGeneratedComponent()
            else -> {
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = FragmentComponentManager(this)
                        }
                    }
                }
                componentManager!!.generatedComponent()
            }
        }
    }

    // Returns null only when the superclass has no context and the fix flag is false. Otherwise it
    // builds the wrapper on first use and returns it, so a detached fragment with the fix disabled
    // still returns its earlier wrapper.
    override fun getContext(): Context? {
        return when (kind) {
            0 ->
                if (super.getContext() == null && !disableGetContextFix) {
                    null
                } else {
                    initializeClassroomContext()
                    contextWrapper
                }

            else ->
                if (super.getContext() == null && !disableGetContextFix) {
                    null
                } else {
                    initializeComponentContext()
                    contextWrapper
                }
        }
    }

    // Wraps the default factory so view models created for this fragment go through Hilt's
    // fragment factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Runs on every attach, but the wrapper null check and the injected flag turn repeat calls
    // into no-ops.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (kind) {
            0 -> initializeClassroomContext()
            else -> initializeComponentContext()
        }
        injectFragmentMembers()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning into a wrapped context makes views inflated by this fragment see the component's
        // context rather than the bare host context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this))
    }

    // Both initializers have identical bodies; the null check keeps the first wrapper for the life
    // of the instance, and the fix flag is read from the unwrapped context.
    open fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun initializeClassroomContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFragmentMembers() {
        when (kind) {
            0 -> {
                if (!injected) {
                    injected = true
                    // The casts require kind 0 to be a ClassroomFragment and every other kind to
                    // be a WeldeLioFragment. Any other pairing throws ClassCastException.
                    val injector = generatedComponent() as ClassroomFragmentGeneratedInjector
                    val fragment = this as ClassroomFragment
                    val fragmentComponent = injector as FragmentComponentImpl
                    // Singleton dependencies come from provider get() calls; only the navigator is
                    // built fresh, from the fragment held by the fragment component.
                    val singletonComponent = fragmentComponent.singletonComponent
                    fragment.imageLoader = singletonComponent.imageLoaderProvider.get()
                    fragment.courseRepository = singletonComponent.courseRepositoryProvider.get()
                    fragment.accountManager = singletonComponent.accountManagerProvider.get()
                    fragment.eventTracker = singletonComponent.eventTrackerProvider.get()
                    fragment.navigator = FragmentNavigator(fragmentComponent.fragment)
                    fragment.userPreferences = singletonComponent.userPreferencesProvider.get()
                }
            }

            else -> {
                if (!injected) {
                    injected = true
                    // Non-zero kinds receive only three dependencies: event tracker, user
                    // preferences and account manager.
                    val injector = generatedComponent() as WeldeLioFragmentGeneratedInjector
                    val fragment = this as WeldeLioFragment
                    val singletonComponent = (injector as FragmentComponentImpl).singletonComponent
                    fragment.eventTracker = singletonComponent.eventTrackerProvider.get()
                    fragment.userPreferences = singletonComponent.userPreferencesProvider.get()
                    fragment.accountManager = singletonComponent.accountManagerProvider.get()
                }
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Once a wrapper exists, reattaching to a different activity fails this check and throws
        // IllegalStateException; a first attach or the same activity passes.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        when (kind) {
            0 -> initializeClassroomContext()
            else -> initializeComponentContext()
        }
        injectFragmentMembers()
    }
}
