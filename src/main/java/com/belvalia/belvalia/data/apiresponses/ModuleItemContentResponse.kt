/*
 * Models a module item's content record as Moshi reads it from JSON and presents it through the
 * LectureContent interface. Moshi fills the nullable constructor fields by their JSON names.
 * Public getters then turn missing strings into empty strings and missing lists into empty lists,
 * so callers never handle null for these.
 */
package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.apiresponses.video.BasicVideoInfoResponse
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import com.belvalia.belvalia.data.interfaces.MyAsset
import course2.LectureContent
import com.squareup.moshi.Json

/**
 * The private underscored fields keep the raw nullable values; read them only through the getters
 * below.
 */
data class ModuleItemContentResponse(
        @Json(name = "_id")
        private val _id: String? = null,
        @Json(name = "owner")
        val owner: String? = null,
        @Json(name = "course")
        private val _course: String? = null,
        @Json(name = "moduleItem")
        val moduleItem: String? = null,
        @Json(name = "updatedAt")
        val updatedAt: String? = null,
        @Json(name = "assets")
        private val _assets: List<AssetResponse>? = null,
        @Json(name = "descriptionContentBlocks")
        private val _descriptionContentBlocks: List<ContentBlockItem>? = null,
        @Json(name = "permission")
        val permission: String? = null,
        @Json(name = "title")
        private val _title: String? = null,
        @Json(name = "video")
        val video: BasicVideoInfoResponse? = null
) : LectureContent {
    override val id: String
        get() = _id ?: ""
    override val courseId: String
        get() = _course ?: ""
    /**
     * Each read maps the raw assets again with toMyAssets, so every access builds a new list; an
     * absent array yields an empty list.
     */
    override val assets: List<MyAsset> get() = _assets?.map {
        it.toMyAssets()
    } ?: listOf()

    val title: String
        get() = _title ?: ""
    val descriptionContentBlocks: List<ContentBlockItem>
        get() = _descriptionContentBlocks ?: listOf()

}
