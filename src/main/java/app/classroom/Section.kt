/*
 * Wraps a Lecture with its module item type and its display number. lecture, sectionNum, id and
 * title are read-only aliases that forward to item and displayCounter, so both names always agree.
 */
package app.classroom

import course2.Lecture
import course2.ModuleItemType

/**
 * One module item of a chapter as the classroom lists it, with its number among the items of its
 * type in that chapter (lessons, quizzes and assignments are counted separately).
 */
data class Section(val type: ModuleItemType, val item: Lecture, val displayCounter: Int) {
    val lecture: Lecture get() = item
    val sectionNum: Int get() = displayCounter
    val id: String? get() = item.id
    val title: String? get() = item.title
}
