/*
 * Routes belvalia deep links, given as raw strings, to destinations of a fragment's navigation
 * graph or to bottom-navigation tabs. handleDeepLink parses the link and picks a branch by host.
 * Each branch then calls the helpers here, which pop the back stack, switch the MainActivity tab,
 * navigate by URI, or send logged-out users to login through navigateToLogin. Each navigation step
 * is wrapped in runCatching, so errors are logged with Timber rather than thrown to the caller.
 */
package app.navigation3

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

/**
 * Pops back to the explore destination, keeping it on the stack, unless it is already current; if
 * explore is not on the back stack the pop returns false and nothing changes.
 */
internal fun BaseWebViewFragment.selectExploreTab() {
    runCatching {
        val navController: NavController = findNavController()
        if (navController.currentDestination?.id != R.id.exploreFragment) {
            navController.popBackStack(R.id.exploreFragment, false)
        }
    }.onFailure { timber.log.Timber.e(it) }
}

val tabPaths: List<String> = listOf("explore", "my-learning", "notification", "profile")

val tabMenuIds: Set<Int> = setOf(
    R.id.exploreFragment,
    R.id.myLearningFragment,
    R.id.notificationFragment,
    R.id.profileFragment
)

val fragmentHosts: List<String> = listOf("classroom", "hahowise")

internal fun BaseWebViewFragment.openClassroomLink(uri: Uri, isLoggedIn: Boolean, navOptions: NavOptions?) {
    runCatching {
        uri.pathSegments.firstOrNull() ?: return@runCatching
        if (isLoggedIn) {
            findNavController().navigate(uri, navOptions)
        } else {
            this.navigateToLogin(uri.toString(), navOptions)
        }
    }.onFailure { timber.log.Timber.e(it) }
}

/**
 * Maps a tab path to its bottom-navigation item ID; any other path gives null.
 */
internal fun tabMenuIdForPath(path: String): Int? = when (path) {
    "explore" -> R.id.exploreFragment
    "my-learning" -> R.id.myLearningFragment
    "notification" -> R.id.notificationFragment
    "profile" -> R.id.profileFragment
    else -> null
}

/**
 * Does nothing if the path is not a tab or the fragment is not hosted by MainActivity.
 */
internal fun Fragment.selectTab(path: String) {
    runCatching {
        val resId = tabMenuIdForPath(path) ?: return@runCatching
        (activity as? MainActivity)?.binding?.navView?.selectedItemId = resId
    }.onFailure { timber.log.Timber.e(it) }
}

internal fun Uri.isBelvaliaWiseUri(): Boolean {
    return scheme == "belvalia" && authority == "hahowise"
}

internal fun isHttpScheme(scheme: String): Boolean = scheme == "http" || scheme == "https"

/**
 * Returns true for any belvalia link with a known host, even if navigation inside it fails. Returns
 * false for other schemes, unknown hosts, or an exception.
 */
internal fun BaseWebViewFragment.handleDeepLink(
    raw: String?,
    isLoggedIn: Boolean,
    nav: NavOptions?
): Boolean = runCatching {
    // Uri.parse throws on a null string; the outer getOrElse then logs the error and returns
    // false.
    val original = Uri.parse(raw) ?: return@runCatching false

    val uri = original.takeIf {
        it.scheme == "belvalia"
    }?.buildUpon()?.scheme("belvalia")?.build() ?: original

    // A link with no scheme or authority, or with any scheme other than belvalia, is not handled
    // and yields false.
    val scheme = uri.scheme ?: return@runCatching false
    val host = uri.authority ?: return@runCatching false
    if (scheme != "belvalia") return@runCatching false

    // Each known host returns true even when its navigation throws, because the inner failures are
    // caught and only logged.
    when (host) {
        "profile" -> {
            runCatching {
                val navController = findNavController()
                // stayed is true when the profile screen is already current or popping back
                // reached it. Otherwise profile is not on the stack, so the user is first returned
                // to explore and then the profile tab is selected.
                val stayed = (navController.currentDestination?.id == R.id.profileFragment) || navController.popBackStack(R.id.profileFragment, false)
                if (!stayed) {
                    selectExploreTab()
                    selectTab("profile")
                }
            }.onFailure { timber.log.Timber.e(it) }
            true
        }
        "classroom" -> {
            openClassroomLink(uri, isLoggedIn, nav)
            true
        }
        "courses" -> {
            // Navigates by the URI itself, without the caller's NavOptions, and only when a path
            // segment exists.
            runCatching {
                if (uri.pathSegments.firstOrNull() != null) {
                    findNavController().navigate(uri, null)
                }
            }.onFailure { timber.log.Timber.e(it) }
            true
        }
        "hahowise" -> {
            // Same login gate as classroom links, but with no path-segment check.
            runCatching {
                if (isLoggedIn) {
                    findNavController().navigate(uri, nav)
                } else {
                    this.navigateToLogin(uri.toString(), nav)
                }
            }.onFailure { timber.log.Timber.e(it) }
            true
        }
        "login" -> {
            // Logged-in users get true with no navigation; logged-out users open login with no
            // link to resume.
            if (!isLoggedIn) this.navigateToLogin(null, nav)
            true
        }
        "explore" -> {
            selectExploreTab()
            true
        }
        "notification" -> {
            runCatching {
                val navController = findNavController()
                val stayed = (navController.currentDestination?.id == R.id.notificationFragment) || navController.popBackStack(R.id.notificationFragment, false)
                if (!stayed) {
                    selectExploreTab()
                    selectTab("notification")
                }
            }.onFailure { timber.log.Timber.e(it) }
            true
        }
        "my-learning" -> {
            runCatching {
                val navController = findNavController()
                val stayed = (navController.currentDestination?.id == R.id.myLearningFragment) || navController.popBackStack(R.id.myLearningFragment, false)
                if (!stayed) {
                    selectExploreTab()
                    selectTab("my-learning")
                }
            }.onFailure { timber.log.Timber.e(it) }
            true
        }
        else -> {
            false
        }
    }
}.getOrElse {
    timber.log.Timber.e(it)
    false
}
