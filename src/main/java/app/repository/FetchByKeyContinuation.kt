package app.repository

/**
 * Delegates to [getZenteNiaStats].
 */
internal suspend fun LearningRepository.fetchByKey(key: String, forceRefresh: Boolean) =
    getZenteNiaStats(key, forceRefresh)
