/*
 * Loads one page of a Room query by wrapping its SQL as a subquery with LIMIT and OFFSET, running
 * it, and turning the rows into a Paging page through the caller's callback. Keys are row offsets,
 * and limit is the total row count that bounds refresh offsets, nextKey and itemsAfter.
 */
package app.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl

abstract class RoomPagingLoader {
    companion object {
        @JvmField
        val factory = PagingSource.LoadResult.Invalid<Any, Any>()

        @JvmStatic
        fun <T : Any> loadPagingResult(
            state: PagingSource.LoadParams<Int>,
            sourceQuery: RoomSQLiteQuery,
            db: BelvaliaDatabase_Impl,
            limit: Int,
            callback: (Cursor) -> List<T>
        ): PagingSource.LoadResult.Page<Int, T> {
            // A null key starts at row 0, and loadSize is the page's row count except for a short
            // prepend.
            val valInt = state.key ?: 0
            val field = state.loadSize
            val boolean = state is PagingSource.LoadParams.Prepend
            // A prepend near the start only loads the rows that exist before the key
            val assignment1 = if (boolean && valInt < field) valInt else field
            // The offset of the first row: with loadSize 30, Prepend key 10 gives 0, Append key 40
            // gives 40, and Refresh key 95 with limit 100 gives 70, so a refresh near the end
            // still fills a page.
            val param2: Int = when (state) {
                is PagingSource.LoadParams.Prepend -> if (valInt < field) 0 else valInt - field
                is PagingSource.LoadParams.Append -> valInt
                is PagingSource.LoadParams.Refresh ->
                    if (valInt >= limit) Math.max(0, limit - field) else valInt
            }
            val sqlQuery = sourceQuery.sql
            val builder = StringBuilder("SELECT * FROM ( ")
            builder.append(sqlQuery)
            builder.append(" ) LIMIT ")
            builder.append(assignment1)
            builder.append(" OFFSET ")
            builder.append(param2)
            val statement = RoomSQLiteQuery.acquire(builder.toString(), sourceQuery.argCount)
            statement.copyArgumentsFrom(sourceQuery)
            val cursor = db.query(statement, null)
            // The finally block closes the cursor and releases the statement even when callback
            // throws.
            val result = try {
                callback(cursor)
            } finally {
                cursor.close()
                statement.release()
            }
            val field7 = result.size
            val valFloat = param2 + field7
            // For example, offset 40 with 20 of 20 rows and limit 100 gives nextKey 60 and
            // itemsAfter 40; a short page or reaching limit stops appending.
            val nextKey = if (result.isNotEmpty() && result.size >= assignment1 && valFloat < limit) {
                valFloat
            } else null

            val prevKey = if (param2 > 0 && result.isNotEmpty()) param2 else null

            return PagingSource.LoadResult.Page(
                result, prevKey, nextKey,
                itemsBefore = param2,
                itemsAfter = Math.max(
                    0, limit - valFloat
                )
            )
        }
    }
}
