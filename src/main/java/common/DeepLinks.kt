package common

import android.net.Uri
import com.belvalia.belvalia.R

/**
 * MainActivity's deep-link tables (`belvalia://<authority>/...`): the four bottom-navigation tabs,
 * the links that need a logged-in user, and the tab each tab link selects.
 */

/** The bottom-navigation destinations; the bottom bar shows on these, and up does not leave them. */
val topLevelDestinationIds: Set<Int> = setOf(
    R.id.exploreFragment,
    R.id.myLearningFragment,
    R.id.notificationFragment,
    R.id.profileFragment
)

/** Authorities that select a tab instead of navigating (same paths as app.navigation3.tabPaths). */
val tabAuthorities: Set<String> = setOf("explore", "my-learning", "notification", "profile")

/**
 * Authorities that open a screen only for a logged-in user; MainActivity sends them to
 * `belvalia://login` with the link kept as the after-login deep link, and a visitor's tap on such
 * a tab (the profile) to the login sheet.
 */
val loginRequiredAuthorities: Set<String> = setOf("classroom", "hahowise", "profile")

/** The tab destination of a tab authority, or null for any other authority. */
fun destinationIdFor(authority: String): Int? = when (authority) {
    "explore" -> R.id.exploreFragment
    "my-learning" -> R.id.myLearningFragment
    "notification" -> R.id.notificationFragment
    "profile" -> R.id.profileFragment
    else -> null
}

/** True for an app link: the belvalia scheme with an authority. */
fun isDeepLink(uri: Uri): Boolean = uri.scheme == "belvalia" && !uri.authority.isNullOrEmpty()
