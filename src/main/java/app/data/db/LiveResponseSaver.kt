/*
 * Replaces the cached live items. clearAll runs first. Each item is then saved via saveToDb and
 * tagged with its list position.
 */
package app.data.db

import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apiresponses.LiveResponse
import storage.saveToDb

suspend fun saveLiveResponses(
        database: BelvaliaDatabase,
        liveResponses: List<LiveResponse>) {
    database.liveDao.clearAll()
    liveResponses.forEachIndexed { index, live ->
        saveToDb(database, live)
        // The first item gets 0, the second 1.
        database.liveDao.updateLastCachedItemStatus(
                index,
                live.id)
    }
}
