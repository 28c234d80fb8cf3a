/*
 * Adapts a flat record of module item fields to the Lecture interface. Null asset and description
 * lists are exposed as empty lists, and the preview image URL is picked from the PreviewDimension
 * by the requested width.
 */
package course

import com.mixpanel.android.mpmetrics.LectureContentImpl
import course2.Lecture
import course2.LectureContent
import course2.ImageWidth
import course2.ModuleItemType
import app.db.entity.PreviewDimension

data class ModuleItemImpl(
    override val id: String,
    override val type: ModuleItemType,
    override val chapterNumber: String,
    override val title: String,

    /**
     * Permission of the item.
     *
     * This applies to lecture only.
     *
     * @see Lecture.permission
     */
    override val permission: String?,

    override val lectureVideoLengthInSeconds: Int,
    val listIndex: Int,
    val chapterId: String?,
    val courseId: String?,
    val relatedModuleContentId: String?,
    val relatedAssets: List<Lecture.Asset>?,
    val relatedDescriptionContentBlocks: List<Lecture.ContentBlock>?,
    val previewImageDimension: PreviewDimension,

) : Lecture {
    override val descriptionContentBlocks: List<Lecture.ContentBlock>
        get() = relatedDescriptionContentBlocks ?: emptyList()

    /**
     * Built once at construction from this instance. As a body property it is left out of equals,
     * hashCode and copy arguments, so copy builds a new one.
     */
    override val content: LectureContent = LectureContentImpl(this)

    override val assets: List<Lecture.Asset>
        get() = relatedAssets ?: emptyList()

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * ImageWidth.
     */
    override fun lecturePreviewImageUrlWithWidth(w: ImageWidth): String =
        when (w) {
            ImageWidth.W1000 -> previewImageDimension.dimensionW1000
            ImageWidth.W600 -> previewImageDimension.dimensionW600
            ImageWidth.W300 -> previewImageDimension.dimensionW300
        }
}
