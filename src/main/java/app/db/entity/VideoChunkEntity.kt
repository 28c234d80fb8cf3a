/*
 * Holds one playable rendition of a video (size, dimensions, link, label, type, source and
 * quality) and exposes it through VideoQuality, adding an autoId and a nullable videoId.
 */
package app.db.entity

import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.qualityOf
import course2.SourceType
import course2.VideoQuality

data class VideoChunkEntity(
    val autoId: Long,
    val videoId: String?,
    override val width: Int,
    override val height: Int,
    override val size: Long,
    override val link: String,
    override val label: String,
    override val type: String,
    override val sourceType: SourceType,
    override val quality: String,
) : VideoQuality {
    /**
     * Not stored: qualityOf(this) recomputes it on each read, and since it is not a constructor
     * property, equals and hashCode ignore it.
     */
    override val myQuality: MyVideoQuality
        get() = qualityOf(this)

    override fun toString(): String =
        "VideoChuckEntity(autoId=$autoId, videoId=$videoId, width=$width, height=$height, size=$size, " +
            "link=$link, label=$label, type=$type, sourceType=$sourceType, quality=$quality)"
}
