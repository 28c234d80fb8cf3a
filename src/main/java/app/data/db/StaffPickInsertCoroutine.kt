/*
 * Runs a user-DAO task on the database runner, then walks the staff picks in order. For each pick
 * that has a course, it inserts the course and then runs a task built from the pick's list index,
 * reason, call to action and course id. Each step suspends until the previous one finishes.
 */
package app.data.db

import com.android.billingclient.api.h_2
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import com.belvalia.belvalia.data.apiresponses.StaffPickCourseResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import roomutil.RoomCoroutines

suspend fun insertStaffPicks(db: BelvaliaDatabase, staffPicks: List<StaffPickCourseResponse>) {
    val clearDao = db.belvaliaUserDao()
    // The database runner takes the continuation explicitly.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        RoomCoroutines.execute(clearDao.database as BelvaliaDatabase_Impl, UserDaoCallable(clearDao, 0), continuation)
    }
    // Picks without a course are skipped but keep their place in the numbering. If pick 0 has no
    // course, pick 1 still passes index 1.
    staffPicks.forEachIndexed { index, staffPick ->
        val course = staffPick.course
        if (course != null) {
            // This is awaited before the pick's task runs, so the course is inserted first.
            insertCourse(db, course)
            val userDao = db.belvaliaUserDao()
            val id = course.id
            val reason = staffPick.reason
            val callToAction = staffPick.callToAction
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                RoomCoroutines.execute(
                    userDao.database as BelvaliaDatabase_Impl,
                    h_2(userDao, index, reason, callToAction, id),
                    continuation,
                )
            }
        }
    }
}
