/*
 * Returns a suspend lambda that passes database, ids and topic to s.
 */
package app.data.db

import com.belvalia.belvalia.data.BelvaliaDatabase

fun topicSync(database: BelvaliaDatabase, topic: String, ids: List<*>): suspend () -> Unit = {
    com.facebook.login.r_2.s(database, ids, topic)
}
