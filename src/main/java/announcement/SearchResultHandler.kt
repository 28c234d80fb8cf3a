package announcement

/** Keeps the server's answer to whether the course is bought in the view model's filters. */
class SearchResultHandler(
    private val viewModel: CourseSearchViewModel
) : suspend (Any?) -> Unit {
    /**
     * A non-null value that is not a Boolean throws ClassCastException here; null is stored as is.
     */
    override suspend fun invoke(value: Any?) {
        viewModel.filterState.value = value as Boolean?
    }
}
