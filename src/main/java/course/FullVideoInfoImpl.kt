/*
 * Splits a course video's chunk list into primary and backup sources and looks up preview image
 * URLs by width. Both source lists are filtered from allVideos again on every access, keeping only
 * chunks that are not HLS quality and have a height above zero. getCurrVideos picks one list by
 * flag, and hasBackupSource reports whether the backup list has any entries.
 */
package course

import app.db.entity.PreviewDimension
import app.db.entity.VideoChunkEntity
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.qualityOf
import course2.CourseVideo
import course2.ImageWidth
import course2.SourceType

data class FullVideoInfoImpl(
    override val id: String,
    override val videoLengthInSeconds: Int,
    override val videoThumbnailId: String,
    private val previewImageDimension: PreviewDimension,
    override val allVideos: ArrayList<VideoChunkEntity>,
    override val subtitles: ArrayList<String>
) : CourseVideo {
    // Backup sources, without HLS entries and entries lacking a height.
    override val backupVideos: List<VideoChunkEntity>
        get() {
            return this.allVideos
                .filter { it.sourceType == SourceType.Backup }
                .filter { qualityOf(it) != MyVideoQuality.Hls && it.height > 0 }
        }

    // Primary sources, without HLS entries and entries lacking a height.
    override val videos: List<VideoChunkEntity>
        get() {
            return this.allVideos
                .filter { it.sourceType == SourceType.Primary }
                .filter { qualityOf(it) != MyVideoQuality.Hls && it.height > 0 }
        }

    /**
     * With backup true and no usable backup chunks this returns an empty list, not the primary
     * list.
     */
    override fun getCurrVideos(backup: Boolean): List<VideoChunkEntity> {
        return if (backup) backupVideos else videos
    }

    override fun hasBackupSource(): Boolean = backupVideos.isNotEmpty()

    override fun previewImageUrlWithWidth(width: ImageWidth): String {
        // The when has no else branch, so it must cover every ImageWidth value to compile.
        return when (width) {
            ImageWidth.W300 -> previewImageDimension.dimensionW300
            ImageWidth.W600 -> previewImageDimension.dimensionW600
            ImageWidth.W1000 -> previewImageDimension.dimensionW1000
        }
    }
}
