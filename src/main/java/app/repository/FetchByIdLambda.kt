/*
 * Suspending callable that loads one announcement by id from courseApi.
 */
package app.repository

class FetchByIdLambda(
    private val dataSource: CourseRepository,
    private val id: String,
) {
    suspend operator fun invoke(): Any? {
        return dataSource.courseApi.getAnnouncement(id)
    }
}
