package com.belvalia.belvalia.data.apiresponses

import app.classroom.Section
import course2.Chapter
import course2.Lecture
import com.squareup.moshi.Json

data class LectureModuleResponse(
    @Json(name = "_id")
    private val _id: String? = null,
    @Json(name = "items")
    private val _items: List<ModuleItemResponse>? = null,
    @Json(name = "title")
    private val _title: String? = null,
    @Json(name = "chapterNumber")
    private val _chapterNumber: String? = null
) : Chapter {
    override val id: String
        get() = _id.orEmpty()

    /**
     * Each ModuleItemResponse is exposed as a Lecture; missing items give an empty list.
     */
    override val moduleItems: List<Lecture>
        get() = _items.orEmpty()

    override val title: String
        get() = _title.orEmpty()

    override val chapterNumber: String
        get() = _chapterNumber.orEmpty()

    /**
     * The field is marked transient and has no Json annotation, so it starts empty and is filled in
     * later.
     */
    @Transient
    override var sectionList: List<Section> = emptyList()
}
