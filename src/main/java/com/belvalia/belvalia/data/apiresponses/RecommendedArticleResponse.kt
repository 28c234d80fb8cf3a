package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Unlike sibling responses, there is no non-null getter, so callers must handle a null list.
 */
data class RecommendedArticleResponse(
    @o_2(name = "staffPickArticles")
    val staffPickArticles: List<ArticleResponse>? = null
)
