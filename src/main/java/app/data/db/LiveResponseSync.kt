/*
 * Hands the whole list to a_2.T with false as the third argument, even though the list holds
 * CourseResponse values.
 */
package app.data.db

import android.support.v4.media.a_2
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse

suspend fun syncLiveResponses(
        database: BelvaliaDatabase,
        liveResponses: List<CourseResponse>) {
    a_2.T(database, liveResponses, false)
}
