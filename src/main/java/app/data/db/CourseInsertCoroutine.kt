/*
 * Inserts one course response by handing the caller's raw continuation to a database routine, so
 * the call either returns at once or suspends until that routine resumes it.
 */
package app.data.db

import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun insertCourse(db: BelvaliaDatabase, course: CourseResponse) {
    // The insert routine takes the continuation explicitly.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        android.support.v4.media.a_2.a0(db, course, continuation)
    }
}
