package app.repository

// Returns an empty list unless a session exists and the flag is set.
internal suspend fun LearningRepository.fetchList(value: String, authRequired: Boolean): List<Lecture> =
    if (sessionManager.hasToken() && authRequired) courseApi.getLectureNotes(value)
    else emptyList()
