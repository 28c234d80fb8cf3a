/*
 * Caches courses in list order. clearCourseStatus runs first. Then each course goes to a_2.a0 and
 * has its zero-based index stored by id.
 */
package app.data.db

import android.support.v4.media.a_2
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

suspend fun saveCourses(
        database: BelvaliaDatabase,
        courseResponse: List<CourseResponse>) {
    database.courseDao.clearCourseStatus()
    courseResponse.forEachIndexed { index, course ->
        a_2.a0(database, course)
        database.courseDao
                .updateLastCachedCourseStatus(
                        index,
                        course.id)
    }
}
