/*
 * Pairs a stored note entity with an optional chapter and section.
 */
package com.belvalia.belvalia.data.classroom

import app.classroom.Section
import app.db.entity.NoteEntity
import course2.Chapter

data class LectureNote(val noteEntity: NoteEntity, val chapter: Chapter? = null, val section: Section? = null)
