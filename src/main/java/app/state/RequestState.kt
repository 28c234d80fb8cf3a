/*
 * Holds the loading flag of a screen's request.
 */
package app.state

/** Whether a request of a screen is running. */
data class RequestState(val isLoading: Boolean)

/**
 * A state that is not loading.
 */
fun idleRequestState() = RequestState(false)
