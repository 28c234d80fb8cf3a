package app.classroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.LoadStatus
import timber.log.Timber
import user.UserManager

/**
 * Loads the lectures of the current lecture id unless a load is running, the id is empty
 * or the user isn't logged in; failures are only logged. Afterwards [AssignmentCheck]
 * always runs on the main thread.
 */
internal class LoadListContinuation(
    private val viewModel: ClassroomViewModel,
    private val userManager: UserManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing id becomes empty and so skips the fetch.
        val lectureId = viewModel.lectureId.value ?: ""
        if (viewModel.loadState.value.state != LoadStatus.LOADING &&
            lectureId.isNotEmpty() &&
            viewModel.isLoggedIn()
        ) {
            // Any throwable from the fetch is logged and swallowed, so the check below still runs.
            runCatching {
                viewModel.repository.fetchLecture(lectureId, true)
            }.exceptionOrNull()?.let { Timber.e(it) }
        }

        // Runs whether the fetch was skipped, succeeded or failed.
        withContext(Dispatchers.Main, AssignmentCheck(userManager, null))
    }
}
