/*
 * Loads playback progresses for the current lecture id, returning an empty list when no id is set
 * or when the repository call throws (the error is logged).
 */
package app.classroom

import logging.Logger2

internal suspend fun loadListCoroutine(
    viewModel: ClassroomViewModel,
): Any {
    val emptyList = emptyList<Any?>()
    val lectureId = viewModel.lectureId.value as String? ?: return emptyList
    try {
        return viewModel.courseRepository.getVideoPlaybackProgresses(lectureId)
    } catch (e: Throwable) {
        Logger2.e(e)
        return emptyList
    }
}
