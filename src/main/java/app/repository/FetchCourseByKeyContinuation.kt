package app.repository

/**
 * Calls [courseApi.getCourse] for [courseId].
 */
internal suspend fun LearningRepository.fetchCourseByKey(courseId: String) =
    courseApi.getCourse(courseId)
