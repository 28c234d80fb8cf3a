/*
 * Read-only module item that can be a lecture, assignment or quiz: its type, the ids for each
 * kind, URLs, video length, free flag, content and assets.
 */
package course2

/**
 * Video length is whole seconds as an int. getDescriptionContentBlocks and getAssets return raw
 * Lists that need a cast. The preview URL depends on the holder passed in.
 */
interface Lecture {
    val id: String?

    val title: String?

    val chapterNumber: String?

    val permission: String?

    val type: ModuleItemType

    val lectureId: String

    val assignmentUrl: String?

    val assignmentInfoUrl: String?

    val assignmentId: String

    val quizId: String

    val lectureVideoLengthInSeconds: Int

    val isLectureFree: Boolean

    /**
     * Null when no content is attached; LectureContent carries its own course id and assets.
     */
    val content: LectureContent?

    val moduleContentId: String

    val descriptionContentBlocks: List<Any?>

    val assets: List<Any?>

    fun lecturePreviewImageUrlWithWidth(holder: ImageWidth): String
}
