package app.repository

/**
 * Delegates to [fetchZenteNiaStats].
 */
internal suspend fun LearningRepository.fetchByKey(key: String, forceRefresh: Boolean) =
    fetchZenteNiaStats(key, forceRefresh)
