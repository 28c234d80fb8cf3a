package app.zentenia

import androidx.room.withTransaction
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import kotlinx.coroutines.CoroutineScope

/** Runs the record cleanup of [database] inside a transaction of the fragment's database. */
fun ZenteNiaFragment.loadBoughtCourses(database: BelvaliaDatabase): suspend CoroutineScope.() -> Unit = {
    this@loadBoughtCourses.database.withTransaction(clearZenteNiaRecords(database))
}
