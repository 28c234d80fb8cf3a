package app.belvalia

/** The state of one loaded value of a screen: loading, its data once loaded, or the error. */
data class UiState<out T>(val isLoading: Boolean = false, val data: T? = null, val error: Throwable? = null)
