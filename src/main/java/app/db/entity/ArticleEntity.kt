/*
 * Holds an article's listing data, and creatorId may be null.
 */
package app.db.entity

data class ArticleEntity(
    val id: String,
    val title: String,
    val previewDescription: String,
    val coverImage: String,
    val viewCount: Int,
    val creatorId: String?,
)
