package app.weldelio

import kotlinx.coroutines.flow.collectLatest

// Handles each course message; a new message cancels the handling of the previous one
internal suspend fun WeldeLioViewModel.collectCourseMessages() {
    // Suspends for as long as courseMessages emits; unfinished handling is dropped, never queued.
    courseMessages.collectLatest { message ->
        onCourseMessage(message)
    }
}
