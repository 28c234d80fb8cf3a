package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Every field defaults to null, so absent values stay null and a no-argument constructor also
 * exists.
 */
data class ChapterNoteItem(
        /**
         * ChapterNoteItem Id
         */
        @o_2(name = "_id")
        val id: String? = null,

        /**
         * 單元編號
         */
        @o_2(name = "lectureNumber")
        val lectureNumber: String? = null,

        /**
         * 單元名稱
         */
        @o_2(name = "title")
        val title: String? = null,

        /**
         * Lecture Notes
         */
        @o_2(name = "lectureNotes")
        val lectureNotes: List<NoteResponse>? = null

)
