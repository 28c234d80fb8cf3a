/*
 * Extra data keyed by articleId, and recommendedIndex defaults to null.
 */
package app.db.entity

data class ArticleExtEntity(
    val articleId: String,
    val recommendedIndex: Int? = null
)
