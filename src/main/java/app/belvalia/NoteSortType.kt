package app.belvalia

/** How the lecture notes list is ordered: by time in the video, or grouped by chapter. */
enum class NoteSortType { ByTime, ByChapter }

/**
 * Java-facing constants for the two sort types, the same instances as the enum entries.
 */
object NoteSortTypes {
    @JvmField val byTime = NoteSortType.ByTime
    @JvmField val byChapter = NoteSortType.ByChapter
}
