package app.weldelio

import timber.log.Timber

// Loads the course list; failures are logged and yield an empty list.
suspend fun courseLoadSafeContinuation(viewModel: WeldeLioViewModel, courseId: String?): List<CourseSection> =
    try {
        // A null courseId throws inside the try, so it also yields an empty list.
        viewModel.courseRepository.courseService.fetchCourseList(courseId!!)
    } catch (e: Throwable) {
        Timber.e(e)
        emptyList()
    }
