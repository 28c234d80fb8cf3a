/*
 * Starts access checks for a module's lectures, but only while the module's own download status is
 * Idle.
 */
package app.classroom

import course2.Chapter
import course2.Lecture
import course2.ModuleItemType
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.markLecturesContinuation(viewModel: ClassroomViewModel, module: Chapter) {
    val moduleId: String = module.id
    val moduleItems: List<Lecture> = module.moduleItems

    val value: Map<String, DownloadStatus>? = viewModel.downloadStatusMap.value

    // A null map, or a module with no entry, also returns here, because null is not Idle.
    if (value?.get(moduleId) != DownloadStatus.Idle) {
        return
    }

    for (moduleItem in moduleItems) {
        if (moduleItem.type !== ModuleItemType.Lecture) {
            continue
        }
        val lectureId: String? = moduleItem.lectureId
        val lectureId2: String = "lecture:$lectureId"
        val statusValue: DownloadStatus = viewModel.downloadStatuses().get(lectureId2)

        // Items in any other state are skipped. Idle and Completed lectures get an unforced check
        // in this scope.
        if (statusValue == DownloadStatus.Idle || statusValue == DownloadStatus.Completed) {
            viewModel.checkLectureAccess(
                    scope = this,
                    lecture = moduleItem,
                    force = false
                )
            continue
        }
    }
}
