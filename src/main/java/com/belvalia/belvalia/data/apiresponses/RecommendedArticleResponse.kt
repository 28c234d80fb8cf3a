/*
 * Moshi model for staff-pick articles; the list is null when absent.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class RecommendedArticleResponse(
    @Json(name = "staffPickArticles")
    val staffPickArticles: List<ArticleResponse>? = null
)
