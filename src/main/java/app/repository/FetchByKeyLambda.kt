/*
 * Suspending callable that bookmarks the course with the stored key.
 */
package app.repository

class FetchByKeyLambda(
    private val dataSource: CourseRepository,
    private val key: String,
) {
    suspend operator fun invoke() =
        dataSource.courseApi.bookmarkCourse(key)
}
