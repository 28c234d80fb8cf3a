package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The cached rows from [query]; when [shouldFetch] says so for the first of them, [fetch] runs and
 * [save] stores its result before the query is followed on.
 */
fun <T, R> createFetchFlow(
    query: () -> Flow<T>,
    shouldFetch: (T) -> Boolean,
    fetch: suspend () -> R,
    save: suspend (R) -> Unit
): Flow<T> = flow {
    if (shouldFetch(query().first())) {
        save(fetch())
    }
    emitAll(query())
}
