/*
 * Passes the repository's database and the given tags to r_2.W.
 */
package app.repository

import com.facebook.login.r_2

class SaveUserInfoLambda(
    private val repository: CourseRepository,
) {
    suspend operator fun invoke(data: List<Tag>) {
        r_2.W(repository.database, data)
    }
}
