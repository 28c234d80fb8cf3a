/*
 * Suspends the caller for half a second, then sets the featured-courses value to false.
 */
package app.explore

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal suspend fun ExploreViewModel.resetLoadingIndicator() {
    delay(500.milliseconds)
    this.featuredCourses.value = false
}
