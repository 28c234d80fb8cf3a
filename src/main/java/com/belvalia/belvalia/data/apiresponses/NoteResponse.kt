/*
 * Models a note record as Moshi reads it from JSON. Missing strings read as empty strings, and
 * missing dates read as NullSafeDefaults.initTime. The time field stays nullable.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.squareup.moshi.Json
import java.util.Date

data class NoteResponse(
        @Json(name = "_id")
        private val _id: String? = null,
        @Json(name = "courseId")
        private val _courseId: String? = null,
        @Json(name = "lectureNumber")
        private val _lectureNumber: String? = null,
        @Json(name = "moduleItemId")
        private val _moduleItemId: String? = null,
        @Json(name = "note")
        private val _note: String? = null,
        @Json(name = "time")
        val time: Int? = null,
        @Json(name = "title")
        private val _title: String? = null,
        @Json(name = "createdAt")
        val _createdAt: Date? = null,
        @Json(name = "updatedAt")
        val _updatedAt: Date? = null
) {
    val id: String
        get() = _id ?: ""
    val courseId: String
        get() = _courseId ?: ""
    val lectureNumber: String
        get() = _lectureNumber ?: ""
    val moduleItemId: String
        get() = _moduleItemId ?: ""
    val note: String
        get() = _note ?: ""
    val title: String
        get() = _title ?: ""
    /**
     * Through this getter, a missing date looks the same as a real date equal to initTime; check
     * _createdAt to find out whether the date was absent.
     */
    val createdAt: Date
        get() = _createdAt ?: NullSafeDefaults.initTime
    val updatedAt: Date
        get() = _updatedAt ?: NullSafeDefaults.initTime
}
