package app.repository

/**
 * Calls [courseApi.getCourseComments] for [courseId] with 20, 0 and null.
 */
internal suspend fun LearningRepository.fetchCoursePage(courseId: String) =
    courseApi.getCourseComments(courseId, 20, 0, null)
