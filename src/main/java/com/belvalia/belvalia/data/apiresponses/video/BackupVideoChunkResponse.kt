/*
 * Maps one JSON video-quality entry onto VideoQuality, turning every missing field into an empty
 * string or zero. The source type is fixed to Backup for every instance, no matter what the JSON
 * "type" holds.
 */
package com.belvalia.belvalia.data.apiresponses.video

import app.core2.orZero
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.qualityOf
import com.squareup.moshi.Json
import course2.SourceType
import course2.VideoQuality

data class BackupVideoChunkResponse(
    @Json(name = "quality")
    private val _quality: String?,
    @Json(name = "width")
    private val _width: Int?,
    @Json(name = "height")
    private val _height: Int?,
    @Json(name = "size")
    private val _size: Long?,
    @Json(name = "link")
    private val _link: String?,
    @Json(name = "label")
    private val _label: String?,
    @Json(name = "type")
    private val _type: String?
) : VideoQuality {
    override val quality: String
        get() = _quality.orEmpty()
    override val width: Int
        get() = _width.orZero()
    override val height: Int
        get() = _height.orZero()
    override val size: Long
        get() = _size ?: 0L
    override val link: String
        get() = _link.orEmpty()
    override val label: String
        get() = _label.orEmpty()
    override val type: String
        get() = _type.orEmpty()
    override val sourceType: SourceType
        get() = SourceType.Backup
    /**
     * This is recomputed on each read. qualityOf receives this object, so it sees the defaulted
     * public values rather than the nullable private fields.
     */
    override val myQuality: MyVideoQuality
        get() = qualityOf(this)
}
