/*
 * Read-only lecture playback data: ids, title, permission and an optional course video.
 */
package course2

/**
 * Pairs a CourseVideo with this lecture's permission string and course id.
 */
interface LectureVideo {
    val id: String?

    val courseId: String

    val title: String?

    val permission: String?

    val video: CourseVideo?
}
