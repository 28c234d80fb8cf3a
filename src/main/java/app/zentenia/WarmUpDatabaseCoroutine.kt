package app.zentenia

import com.belvalia.belvalia.data.BelvaliaDatabase

/** Clears the bought-course records kept in [database]. */
fun clearZenteNiaRecords(database: BelvaliaDatabase): suspend () -> Unit = {
    database.courseBoughtRecordDao().deleteAll()
}
