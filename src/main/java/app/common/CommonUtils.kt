/*
 * Shared helpers for reading HTTP error codes and for combining a stored query with a network
 * refresh. The flow is cold: each collector runs its own check, fetch and save.
 */
package app.common

import app.belvalia.InterestingCoursesState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

object CommonUtils {
    /** The HTTP status of a failed call. */
    @JvmStatic
    fun getStatusCode(exception: HttpException): Int = exception.code()

    /**
     * Data kept in the database and refreshed from the server: emits LOADING with the stored data,
     * fetches and saves when shouldFetch says so, then the stored data as SUCCESS (or ERROR with the
     * stored data when the fetch fails).
     */
    @JvmStatic
    fun <T, R> networkBoundResource(
        query: () -> Flow<T>,
        shouldFetch: (T) -> Boolean,
        fetch: suspend () -> R,
        saveFetchResult: suspend (R) -> Unit,
    ): Flow<InterestingCoursesState<T>> = flow {
        // Only the first stored value decides whether to fetch. When shouldFetch is false, no
        // LOADING is sent and the flow goes straight to SUCCESS.
        val data = query().first()
        if (shouldFetch(data)) {
            emit(InterestingCoursesState.loading(data))
            try {
                saveFetchResult(fetch())
            } catch (t: Throwable) {
                // On failure, each value of a fresh query arrives as ERROR with the throwable, and
                // SUCCESS is never sent for this collection. For example, an empty cache whose
                // fetch throws emits LOADING(empty) and then ERROR(t, empty).
                emitAll(query().map { InterestingCoursesState.error(t, it) })
                return@flow
            }
        }
        // query() is called again after the save, and every value that new flow emits arrives as
        // SUCCESS.
        emitAll(query().map { InterestingCoursesState.success(it) })
    }

    /** [networkBoundResource] under the name the Java callers use. */
    @JvmStatic
    fun <T, R> createFetchFlow(
        query: () -> Flow<T>,
        shouldFetch: (T) -> Boolean,
        fetch: suspend () -> R,
        saveFetchResult: suspend (R) -> Unit,
    ): Flow<InterestingCoursesState<T>> = networkBoundResource(query, shouldFetch, fetch, saveFetchResult)
}
