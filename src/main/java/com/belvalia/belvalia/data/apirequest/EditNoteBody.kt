/*
 * Note request body, built through two companion factories.
 */
package com.belvalia.belvalia.data.apirequest

import com.squareup.moshi.Json

data class EditNoteBody(
        @Json(name = "note") val note: String?,
        @Json(name = "time") val time: Int?
) {
    companion object {
        /**
         * New note: empty text with the given time.
         */
        fun getCreateNoteBody(time: Int) = EditNoteBody(
                note = "",
                time = time)

        /**
         * Edit: new text, with time left null.
         */
        fun getEditNoteBody(note: String?) = EditNoteBody(
                note = note,
                time = null)
    }
}
