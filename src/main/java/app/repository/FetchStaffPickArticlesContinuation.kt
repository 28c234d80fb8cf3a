package app.repository

import com.belvalia.belvalia.data.apiresponses.ArticleResponse

/**
 * Fetches [homeApi.getRecommendedArticles] and unwraps its staff pick articles, defaulting to an empty list.
 */
internal suspend fun SyncRepository.fetchStaffPickArticles(): List<ArticleResponse> {
    val response = homeApi.getRecommendedArticles()
    // A null staffPickArticles becomes an empty list, so callers never receive null.
    return response.staffPickArticles ?: emptyList()
}
