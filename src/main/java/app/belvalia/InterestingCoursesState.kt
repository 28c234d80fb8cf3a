/*
 * Snapshot of a load, built through the three factories. A failure or a reload can keep earlier
 * data.
 */
package app.belvalia

/**
 * A value being loaded: its status, the data so far (kept while loading or after a failure) and
 * the error of a failed load.
 */
data class InterestingCoursesState<out T>(val status: LoadState, val data: T?, val error: Throwable?) {
    /**
     * success clears the error; error and loading keep data only when it is passed, and default it
     * to null.
     */
    companion object {
        @JvmStatic
        fun <T> success(data: T?): InterestingCoursesState<T> = InterestingCoursesState(LoadState.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable?, data: T? = null): InterestingCoursesState<T> = InterestingCoursesState(LoadState.ERROR, data, error)

        @JvmStatic
        fun <T> loading(data: T? = null): InterestingCoursesState<T> = InterestingCoursesState(LoadState.LOADING, data, null)
    }
}
