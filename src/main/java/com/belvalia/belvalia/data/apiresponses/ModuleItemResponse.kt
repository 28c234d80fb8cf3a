/*
 * Models one course module item as Moshi reads it from JSON and presents it through the Lecture
 * interface. Only id, type and chapter number are stored here. Nearly every other property reads
 * through the nested content, and so does the preview image function, with empty-string,
 * empty-list or zero fallbacks when content or its video is absent.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import com.belvalia.belvalia.data.interfaces.MyAsset
import course2.ImageWidth
import course2.Lecture
import course2.ModuleItemType
import com.squareup.moshi.Json

/**
 * lectureVideoLengthInSeconds is from video field
 * lecturePreviewImageUrl is from video field
 */
data class ModuleItemResponse(
        @Json(name = "_id")
        private val _id: String? = null,
        @Json(name = "type")
        private val _type: String? = null,
        @Json(name = "chapterNumber")
        private val _chapterNumber: String? = null,
        @Json(name = "content")
        override val content: ModuleItemContentResponse? = null
) : Lecture {
    override val id: String
        get() = _id ?: ""
    /**
     * Null content, null video or a null length all fall through to NullSafeDefaults.orZeroInt.
     */
    override val lectureVideoLengthInSeconds: Int get() = NullSafeDefaults.orZeroInt(content?.video?.videoLengthInSeconds)

    /**
     * Returns an empty string when there is no content or no video, rather than null.
     */
    override fun lecturePreviewImageUrlWithWidth(width: ImageWidth): String = content?.video?.previewImageUrlWithWidth(width) ?: ""
    /**
     * check throws IllegalStateException unless the type is Lecture, so test the type before
     * reading this on assignments or quizzes. A lecture is free only when permission is exactly
     * "public"; a null or differently cased permission gives false.
     */
    override val isLectureFree: Boolean get() {
        check(type == ModuleItemType.Lecture)
        return this.permission == "public"
    }

    /**
     * Converts the raw type string on every read through ModuleItemType.fromValue, which decides
     * how unknown or missing values map.
     */
    override val type: ModuleItemType
        get() = ModuleItemType.fromValue(_type)
    override val chapterNumber: String
        get() = _chapterNumber ?: ""
    /**
     * Empty when content is missing, so the lecture, assignment and quiz ids below are empty then
     * too.
     */
    override val moduleContentId: String
        get() = content?.id ?: ""
    override val assets: List<MyAsset> get() = content?.assets ?: listOf()
    override val descriptionContentBlocks: List<ContentBlockItem> get() = content?.descriptionContentBlocks ?: listOf()
    override val permission: String?
        get() = content?.permission
    override val title: String
        get() = content?.title ?: ""

    // The item's content is the lecture, assignment or quiz itself, so its id names it; this
    // response carries no assignment pages.
    override val lectureId: String get() = moduleContentId
    override val assignmentId: String get() = moduleContentId
    override val quizId: String get() = moduleContentId
    override val assignmentUrl: String? get() = null
    override val assignmentInfoUrl: String? get() = null
}
