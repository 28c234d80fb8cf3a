package app.repository

import androidx.room.withTransaction
import app.data.db.saveCourse
import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * Writes [response] into the database.
 */
internal suspend fun LearningRepository.saveCourse(response: CourseResponse) {
    // Unlike saveZenteNiaStats, the response is passed on with no emptiness check.
    database.withTransaction { database.saveCourse(response) }
}
