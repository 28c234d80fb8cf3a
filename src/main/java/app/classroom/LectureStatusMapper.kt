/*
 * Builds download states for modules and lectures, plus a label for a lecture item. Both mappers
 * ask the factory with the same key form, "lecture:" plus the lecture id, and return
 * LinkedHashMaps that keep input order.
 */
package app.classroom

import android.content.Context
import app.download.DownloadState
import app.download.DownloadStatus
import app.download.MediaDownloadFactory
import com.belvalia.belvalia.data.classroom.ClassroomModule
import com.belvalia.belvalia.data.classroom.LectureItem
import course2.ModuleItemType

fun groupModuleStatuses(
    modules: List<ClassroomModule>,
    factory: MediaDownloadFactory
): LinkedHashMap<String, DownloadState> {
    val statuses = LinkedHashMap<String, DownloadState>()
    for (module in modules) {
        // Only lecture items count toward a module's state; quizzes and other types are ignored.
        val lectures = module.moduleItems.filter { it.type == ModuleItemType.Lecture }
        val lectureStatuses = lectures.map { factory.create("lecture:${it.lectureId}") }
        // A module is downloaded only when every lecture is; any missing or failed lecture marks it not downloaded.
        val moduleStatus = when {
            // A module with no lectures counts as not downloaded; [Downloaded, Downloading] gives
            // Downloading, and [Downloaded, Downloaded] gives Downloaded.
            lectureStatuses.isEmpty() -> DownloadState.NotDownloaded
            lectureStatuses.any { it == DownloadState.NotDownloaded || it == DownloadState.Failed } -> DownloadState.NotDownloaded
            lectureStatuses.all { it == DownloadState.Downloaded } -> DownloadState.Downloaded
            else -> DownloadState.Downloading
        }
        // A repeated module id overwrites the earlier value but keeps its first position in the
        // map.
        statuses[module.id] = moduleStatus
    }
    return statuses
}

fun mapLectureStatuses(
    lectures: List<LectureItem>,
    factory: MediaDownloadFactory
): LinkedHashMap<String, DownloadStatus> {
    val statuses = LinkedHashMap<String, DownloadStatus>()
    for (lecture in lectures) {
        val key = "lecture:${lecture.lectureId}"
        statuses[key] = factory.create(key)
    }
    return statuses
}

fun getLectureLabel(
    context: Context,
    lecture: LectureItem?
): String {
    // Free lectures, a null lecture and other types yield an empty string; non-free lectures and
    // quizzes share one string resource.
    return when (lecture?.type) {
        ModuleItemType.Lecture -> if (!lecture.isLectureFree) {
            context.getString(2132017327)
        } else {
            null
        }

        ModuleItemType.Quiz -> context.getString(2132017327)
        else -> null
    }.orEmpty()
}
