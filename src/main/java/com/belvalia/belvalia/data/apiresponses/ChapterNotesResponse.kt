/*
 * Groups lecture units under one chapter, holding its `_id`, chapter number, title and list of
 * ChapterNoteItem entries, each nullable with a null default.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ChapterNotesResponse(
        @Json(name = "_id")
        val id: String? = null,

        /**
         * 節編號
         */
        @Json(name = "chapterNumber")
        val chapterNumber: String? = null,

        /**
         * item
         */
        @Json(name = "items")
        val items: List<ChapterNoteItem>? = null,

        /**
         * 節名稱
         */
        @Json(name = "title")
        val title: String? = null

)
