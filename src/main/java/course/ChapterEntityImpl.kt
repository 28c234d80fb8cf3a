/*
 * Adapts a stored ChapterEntity to the Chapter interface, reading chapterNumber, id and title
 * straight from it.
 */
package course

import app.db.entity.ChapterEntity
import course2.Chapter
import java.util.ArrayList

class ChapterEntityImpl(val chapter: ChapterEntity, override val moduleItems: ArrayList<*>) : Chapter {
    /**
     * Starts empty and may be reassigned; it takes no part in equals, hashCode or toString.
     */
    override var sectionList: List<app.classroom.Section> = emptyList()

    override val chapterNumber: String?
        get() = chapter.chapterNumber
    override val id: String?
        get() = chapter.id
    override val title: String?
        get() = chapter.title

    /**
     * Two instances are equal only when both their wrapped chapter and their moduleItems are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterEntityImpl) return false

        if (chapter != other.chapter) return false
        if (moduleItems != other.moduleItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chapter.hashCode()
        result = 31 * result + moduleItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChapterEntityImpl(chapter=$chapter, moduleItems=$moduleItems)"
    }
}
