/*
 * Read-only chapter: id, title, number, its module items and its section list.
 */
package course2

/**
 * getModuleItems and getSectionList return raw Lists, so callers must cast the elements.
 */
interface Chapter {
    val id: String?

    val title: String?

    val chapterNumber: String?

    val moduleItems: List<Any?>

    val sectionList: List<app.classroom.Section>
}
