package app.repository

import android.support.v4.media.a_2
import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * Writes [response] into the database.
 */
internal suspend fun LearningRepository.saveCourse(response: CourseResponse) {
    // Unlike saveZenteNiaStats, the response is passed on with no emptiness check.
    a_2.V(database, response)
}
