package app.weldelio

// Fetches the entry for the id, hands the result to the callback and marks the state
internal suspend fun WeldeLioViewModel.loadAndMark(callback: IdleState, id: String) {
    courseRepository.fetchByKey(id).also {
        callback(it)
        // Set only after the callback returns; a throwing fetch or callback leaves it unchanged.
        markedState.value = true
    }
}
