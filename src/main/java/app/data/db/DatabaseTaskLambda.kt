/*
 * A suspending task that passes its stored database and lecture video to r_2.r when invoked.
 */
package app.data.db

import com.belvalia.belvalia.data.BelvaliaDatabase
import course2.LectureVideo

class DatabaseTaskLambda(
    private val database: BelvaliaDatabase,
    private val repository: LectureVideo
) : suspend () -> Unit {

    override suspend fun invoke() {
        com.facebook.login.r_2.r(database, repository)
    }
}
