package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Numbers are kept as strings, and items nest lecture entries that each carry their own notes.
 */
data class ChapterNotesResponse(
        @o_2(name = "_id")
        val id: String? = null,

        /**
         * 節編號
         */
        @o_2(name = "chapterNumber")
        val chapterNumber: String? = null,

        /**
         * item
         */
        @o_2(name = "items")
        val items: List<ChapterNoteItem>? = null,

        /**
         * 節名稱
         */
        @o_2(name = "title")
        val title: String? = null

)
