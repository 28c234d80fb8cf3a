/*
 * Replaces the alternate course cache with the given list: save clears it once, then handles each
 * course in list order.
 */
package app.data.db

import android.support.v4.media.a0
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

class CourseCacheSaverAlt(
    private val database: BelvaliaDatabase,
    private val courses: List<CourseResponse>
) {
    /**
     * Empties the alternate cache, then stores every course together with its position.
     */
    suspend fun save() {
        // Because clearing comes first, an empty list leaves the alternate cache empty instead of
        // keeping old entries.
        database.getAppDaoHolder().deleteCourseAltCache()

        courses.forEachIndexed { index, course ->
            a0(database, course)

            database.getAppDaoHolder().updateCourseAltCacheNextKey(index, course.id)
        }
    }
}
