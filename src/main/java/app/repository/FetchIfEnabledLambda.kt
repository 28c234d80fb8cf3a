/*
 * Loads assignment creations for the id only when a session token exists and flag is true;
 * otherwise returns an empty list.
 */
package app.repository

class FetchIfEnabledLambda(
    private val dataSource: CourseRepository,
    private val id: String,
    private val flag: Boolean,
) {
    suspend operator fun invoke(): Any? {
        return when {
            dataSource.sessionManager.hasToken() && flag -> {
                dataSource.courseApi.getAssignmentCreations(id)
            }

            else -> emptyList<Any>()
        }
    }
}
