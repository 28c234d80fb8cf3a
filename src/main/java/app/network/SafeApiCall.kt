package app.network

/** Runs one API call and keeps its outcome: the value, or the failure it threw. */
suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> =
    try {
        Result.success(call())
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so it still stops the coroutine instead of becoming a failure
        // result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
