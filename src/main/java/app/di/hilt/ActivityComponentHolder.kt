/*
 * Supplies components for an activity in one of two roles, chosen by the constructor. Built from a
 * MainActivity, it lazily creates a FeatureComponent from a retained component, which it takes
 * from a second holder of the other role. Built from a plain ComponentActivity, it fetches a
 * RetainedComponent from a view model in the activity's view model store. Both roles cache the
 * result in one volatile field with double-checked locking, so generatedComponent returns the same
 * object on every call after the first.
 */
package app.di.hilt

import android.app.Application

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import app.di.FeatureComponent
import app.di.RetainedComponent

import com.belvalia.belvalia.MainActivity

import dagger.hilt.internal.GeneratedComponentManager

class ActivityComponentHolder : GeneratedComponentManager<Any> {
    private val lock = Any()

    // 0: supplies the activity component, 1: supplies the retained component
    private val kind: Int
    /**
     * For kind 0, this supplies the application that is checked. For kind 1, it supplies the view
     * model store that holds the retained component.
     */
    private val activity: ComponentActivity

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees the finished
     * component. Each instance only ever stores its own kind's type here.
     */
    @Volatile
    private var component: xc.a_2? = null

    // The retained-component holder (kind 0) or the activity backing the view model (kind 1)
    private val componentSource: Any

    constructor(activity: MainActivity) {
        this.kind = 0
        this.activity = activity
        // Builds its own kind 1 holder for the same activity to serve as the source of the
        // retained component.
        this.componentSource = ActivityComponentHolder(activity as ComponentActivity)
    }

    constructor(activity: ComponentActivity) {
        this.kind = 1
        this.activity = activity
        this.componentSource = activity
    }

    override fun generatedComponent(): Any =
        when (kind) {
            0 -> getComponentLocked()
            else -> getRetainedComponentLocked()
        }

    private fun getComponentLocked(): FeatureComponent {
        // The unlocked check skips locking after creation, and the locked check stops two threads
        // from each creating one.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = createActivityComponent()
                }
            }
        }

        return component as FeatureComponent
    }

    private fun getRetainedComponentLocked(): RetainedComponent {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    val factory = p2.d_2(2, componentSource as ComponentActivity)
                    val provider =
                        ViewModelProvider(
                            activity.viewModelStore,
                            factory,
                            activity.defaultViewModelCreationExtras,
                        )
                    // get returns the existing view model for this store if there is one, so
                    // repeated holders for one activity share its component.
                    component = provider.get(RetainedComponentViewModel::class.java).component
                }
            }
        }

        return component as RetainedComponent
    }

    private fun createActivityComponent(): FeatureComponent {
        // An application that is not a GeneratedComponentManager fails at once. For the base
        // Application class, the message points to the manifest.
        return when (val application = activity.application) {
            is GeneratedComponentManager<*> -> {
                val retainedComponent =
                    V4.a_2.u(ComponentHolder::class.java, componentSource as ActivityComponentHolder) as RetainedComponent
                FeatureComponent(retainedComponent.parentComponent, retainedComponent.retainedComponent)
            }
            else ->
                throw IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                        ("${if (Application::class.java == application.javaClass) {
                            "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                        } else {
                            "Found: ${application.javaClass}"
                        }}")
                )
        }
    }
}
