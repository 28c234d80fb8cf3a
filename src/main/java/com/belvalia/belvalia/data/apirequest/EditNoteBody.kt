package com.belvalia.belvalia.data.apirequest

import com.squareup.moshi.Json as o_2

data class EditNoteBody(
        @o_2(name = "note") val note: String?,
        @o_2(name = "time") val time: Int?
) {
    /**
     * A create body has an empty note plus a time; an edit body has the note and a null time.
     */
    companion object {
        fun getCreateNoteBody(time: Int) = EditNoteBody(
                note = "",
                time = time)

        fun getEditNoteBody(note: String?) = EditNoteBody(
                note = note,
                time = null)
    }
}
