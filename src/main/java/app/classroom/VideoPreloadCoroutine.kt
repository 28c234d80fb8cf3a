/*
 * Preloads a lecture's video through the player data source. It returns success or failure as a
 * Result instead of throwing, and logs any failure.
 */
package app.classroom

import course2.LectureVideo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class VideoPreloadCoroutine(
    private val viewModel: ClassroomViewModel,
    private val course: LectureVideo
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return scope.runCatching {
            // A null video makes !! throw, and runCatching turns that into a failed Result like
            // any preload error.
            viewModel.playerDataSource.preload(course.video!!)
        }.onFailure {
            Timber.e(it)
        }
    }
}
