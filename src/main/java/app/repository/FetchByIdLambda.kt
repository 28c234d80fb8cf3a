package app.repository

class FetchByIdLambda(
    private val dataSource: CourseRepository,
    private val id: String,
) {
    /**
     * Returns the announcement for id from the course API, typed as Any?.
     */
    suspend operator fun invoke(): Any? {
        val result = dataSource.courseApi.getAnnouncement(id)
        return result
    }
}
