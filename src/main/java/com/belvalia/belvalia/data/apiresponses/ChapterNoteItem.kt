/*
 * Describes one lecture unit as mapped from JSON: its `_id`, unit number, title and the notes
 * attached to it, with every field nullable and defaulting to null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ChapterNoteItem(
        /**
         * ChapterNoteItem Id
         */
        @Json(name = "_id")
        val id: String? = null,

        /**
         * 單元編號
         */
        @Json(name = "lectureNumber")
        val lectureNumber: String? = null,

        /**
         * 單元名稱
         */
        @Json(name = "title")
        val title: String? = null,

        /**
         * Lecture Notes
         */
        @Json(name = "lectureNotes")
        val lectureNotes: List<NoteResponse>? = null

)
