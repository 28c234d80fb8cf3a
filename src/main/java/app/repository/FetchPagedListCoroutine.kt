package app.repository

// Returns an empty list unless a session exists and the flag is set.
internal suspend fun LearningRepository.fetchPagedList(value: String, authRequired: Boolean): List<Quiz> =
    if (sessionManager.hasToken() && authRequired) courseApi.getLectureQuizzes(value)
    else emptyList()
