/*
 * Drives navigation of the MainActivity set in currentActivity by finding the NavHostFragment that
 * is its primary navigation fragment. Every call is a no-op while no activity is set or no such
 * fragment exists. lifecycleObserver clears the stored activity once that same activity is
 * destroyed.
 */
package app.navigation3

import androidx.lifecycle.DefaultLifecycleObserver
import app.di.ActionToWeldeLio
import androidx.lifecycle.LifecycleOwner
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.MainActivity

class NavigationController(
    applicationContext: BelvaliaApp
) {
    val app: BelvaliaApp = applicationContext

    var currentActivity: MainActivity?
        get() = _activity
        set(value) {
            _activity = value
        }

    private var _activity: MainActivity? = null

    /**
     * Looked up on every access, so it follows whichever activity and host fragment are current.
     */
    private val navController
        get() = (currentActivity?.supportFragmentManager?.primaryNavigationFragment as? androidx.navigation.fragment.NavHostFragment)?.navController

    /** Up from the current screen of the main graph. */
    fun navBack() {
        navController?.navigateUp()
    }

    /** Opens a screen of the app named by a route. */
    fun navTo(route: deeplink.DeepLinkRoute) {
        // Only course detail routes are handled; the slug is passed, and empty strings and false
        // fill the other action arguments.
        when (route) {
            is deeplink.DeepLinkRoute.CourseDetail ->
                navController?.navigate(ActionToWeldeLio(route.slug, "", "", "", false))
        }
    }

    /**
     * Lazy so one observer instance is shared, since removeObserver only detaches the same
     * instance that was added.
     */
    private val lazyHandler = lazy { LifecycleObserverAdapter(this) }

    /** The observer MainActivity adds to its lifecycle; it drops the activity when destroyed. */
    val lifecycleObserver: DefaultLifecycleObserver get() = lazyHandler.value

    private class LifecycleObserverAdapter(private val host: NavigationController) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The check keeps a late destroy of an older activity from clearing a newer one that
            // is already assigned.
            if (owner == host._activity) {
                host._activity?.lifecycle?.removeObserver(host.lazyHandler.value)
                host._activity = null
            }
        }
    }
}
