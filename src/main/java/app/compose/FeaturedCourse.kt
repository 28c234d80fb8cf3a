/*
 * Immutable value holding four strings, three of which FeaturedCourseCard reads (preview URL,
 * title and reason), plus a shared EMPTY instance.
 */
package app.compose

data class FeaturedCourse(
    val previewUrl: String,
    val courseTitle: String,
    val featuredReason: String,
    val courseId: String) {
    companion object {
        @JvmField
        val EMPTY = FeaturedCourse(
            previewUrl = "",
            courseTitle = "",
            featuredReason = "",
            courseId = "")
    }
}
