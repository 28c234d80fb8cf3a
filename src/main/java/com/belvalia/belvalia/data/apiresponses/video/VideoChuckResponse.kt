/*
 * Maps one rendition from the video JSON, decoded by Moshi, onto the VideoQuality interface. Every
 * raw field is private and nullable, and the public getters turn a missing value into an empty
 * string or zero, so callers never see null. The derived myQuality is computed from this object
 * again on each read.
 */
package com.belvalia.belvalia.data.apiresponses.video

import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.qualityOf
import app.core2.orZeroInt
import course2.SourceType
import course2.VideoQuality
import com.squareup.moshi.Json

data class VideoChuckResponse(
    @Json(name = "quality") private val _quality: String?,
    @Json(name = "width") private val _width: Int?,
    @Json(name = "height") private val _height: Int?,
    @Json(name = "size") private val _size: Long?,
    @Json(name = "link") private val _link: String?,
    @Json(name = "label") private val _label: String?,
    @Json(name = "type") private val _type: String?
) : VideoQuality {

    override val quality: String get() = _quality.orEmpty()
    override val width: Int get() = _width.orZeroInt()
    override val height: Int get() = _height.orZeroInt()
    override val size: Long get() = _size ?: 0L
    override val link: String get() = _link.orEmpty()
    override val label: String get() = _label.orEmpty()
    override val type: String get() = _type.orEmpty()

    override val myQuality: MyVideoQuality get() = qualityOf(this)

    /**
     * This value is the same for every instance, whatever the JSON holds.
     */
    override val sourceType: SourceType get() = SourceType.Primary
}
