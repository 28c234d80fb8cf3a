/*
 * Stores a list of courses in order. clearProgressStatus runs once. Then each course is passed to
 * a_2.a0, and its list position and lectureVideoProgress are written by course id.
 */
package app.data.db

import android.support.v4.media.a_2
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

suspend fun saveCourseProgress(
        database: BelvaliaDatabase,
        courseResponse: List<CourseResponse>
) {
    database.courseDao.clearProgressStatus()
    courseResponse.forEachIndexed { index, course ->
        a_2.a0(database, course)
        // The index is zero-based, so the third course in the list records 2.
        database.courseDao
                .updateLastCachedProgressStatus(
                        index,
                        course.id)
        database.courseDao
                .updateAverageChunkProgress(
                        averageChunkProgress = course.lectureVideoProgress,
                        courseId = course.id
                )
    }
}
