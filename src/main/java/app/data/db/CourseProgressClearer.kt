/*
 * Rebuilds one course's links. categoryDao.deleteStatus runs once for courseId. Then each response
 * goes to a_2.Z and gets a CategoryCourseCrossRef from courseId to its id.
 */
package app.data.db

import android.support.v4.media.a_2
import app.db.entity.CategoryCourseCrossRef
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

suspend fun clearCourseProgress(
        database: BelvaliaDatabase,
        courseId: String,
        progressvideoResponse: List<CourseResponse>
) {
    // This runs before the loop, so an empty list leaves only the deletion.
    database.categoryDao.deleteStatus(courseId)
    progressvideoResponse.forEach { response ->
        a_2.Z(database, response)
        database.categoryDao
                .insertCategoryCourseCrossRef(
                        CategoryCourseCrossRef(courseId, response.id))
    }
}
