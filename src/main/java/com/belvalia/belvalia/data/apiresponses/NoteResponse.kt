package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.squareup.moshi.Json as SerializedName
import java.util.Date

/**
 * Missing text fields read as empty strings and missing timestamps as NullSafeDefaults.initTime,
 * so an absent date is indistinguishable from that default.
 */
data class NoteResponse(
        @SerializedName(name = "_id")
        private val _id: String? = null,
        @SerializedName(name = "courseId")
        private val _courseId: String? = null,
        @SerializedName(name = "lectureNumber")
        private val _lectureNumber: String? = null,
        @SerializedName(name = "moduleItemId")
        private val _moduleItemId: String? = null,
        @SerializedName(name = "note")
        private val _note: String? = null,
        @SerializedName(name = "time")
        val time: Int? = null,
        @SerializedName(name = "title")
        private val _title: String? = null,
        @SerializedName(name = "createdAt")
        val _createdAt: Date? = null,
        @SerializedName(name = "updatedAt")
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
    val createdAt: Date
        get() = _createdAt ?: NullSafeDefaults.initTime
    val updatedAt: Date
        get() = _updatedAt ?: NullSafeDefaults.initTime
}
