/*
 * Replaces the course cache with the given list: save clears it once, then handles each course in
 * list order.
 */
package app.data.db

import android.support.v4.media.a0
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

class CourseCacheSaver(
    private val database: BelvaliaDatabase,
    private val courses: List<CourseResponse>
) {
    /**
     * Empties the cache, then stores every course together with its position.
     */
    suspend fun save() {
        database.getAppDaoHolder().deleteCourseCache()

        courses.forEachIndexed { index, course ->
            a0(database, course)

            // The key is the list position, so the first course gets 0 and the second gets 1.
            database.getAppDaoHolder().updateCourseCacheNextKey(index, course.id)
        }
    }
}
