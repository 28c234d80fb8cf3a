/*
 * Read-only course card data: id, title, cover, creator, view count and preview text.
 */
package course2

/**
 * getViewCount is an int, so counts above Integer.MAX_VALUE cannot be represented.
 */
interface CourseInfo {
    val id: String?

    val title: String?

    val coverImage: String

    val creator: Creator?

    val viewCount: Int

    val previewDescription: String
}
