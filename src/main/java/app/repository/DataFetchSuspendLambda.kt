/*
 * Removes one course's bookmark by calling the repository's course API with the stored id.
 */
package app.repository

class DataFetchSuspendLambda(
    val repository: CourseRepository,
    val courseId: String,
) {

        suspend fun unbookmarkCourse() = repository.courseApi.unbookmarkCourse(courseId)
}
