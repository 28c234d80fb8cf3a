package app.db.entity

/**
 * listIndex is kept separately from chapterNumber, which is stored as text.
 */
data class ChapterEntity(
    /**
     * Идентификатор курса
     */
    val courseId: String,
    val listIndex: Int,
    /**
     * Идентификатор главы
     */
    val id: String,
    /**
     * Название главы
     */
    val title: String,
    /**
     * Номер главы
     */
    val chapterNumber: String
)
