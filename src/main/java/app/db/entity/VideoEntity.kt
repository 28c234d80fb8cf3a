/*
 * Describes a video for VideoSource: its id, length in seconds, thumbnail id, and preview image
 * strings held per fixed width.
 */
package app.db.entity

import course2.ImageWidth
import course2.VideoSource

data class VideoEntity(
    override val id: String,
    override val videoLengthInSeconds: Int,
    override val videoThumbnailId: String,
    val previewImageDimension: PreviewDimension,
) : VideoSource {
    override fun previewImageUrlWithWidth(w: ImageWidth): String {
        // The when has no else, so it covers every ImageWidth case; for example, W600 returns the
        // string in dimensionW600.
        return when (w) {
            ImageWidth.W300 -> previewImageDimension.dimensionW300
            ImageWidth.W600 -> previewImageDimension.dimensionW600
            ImageWidth.W1000 -> previewImageDimension.dimensionW1000
        }
    }
}
