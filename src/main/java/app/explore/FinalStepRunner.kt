/*
 * Syncs the user's interests through the user info repository; any exception propagates to the
 * caller.
 */
package app.explore

internal suspend fun ExploreViewModel.runFinalStep() {
    this.userInfoRepository.syncInterests()
}
