/*
 * A video's id, thumbnail id and length, plus a preview image URL for each ImageWidth.
 */
package course2

/**
 * Length is whole seconds as an int. The preview URL depends on the holder passed in.
 */
interface VideoSource {
    val id: String?

    val videoThumbnailId: String

    val videoLengthInSeconds: Int

    fun previewImageUrlWithWidth(size: ImageWidth): String
}
