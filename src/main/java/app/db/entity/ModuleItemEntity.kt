/*
 * Immutable module item record holding its list position, nullable chapter and course links,
 * related content lists, preview dimensions, permission, video length and type.
 */
package app.db.entity

import course2.ModuleItemType

data class ModuleItemEntity(
    val id: String,
    val listIndex: Int,
    val chapterId: String?,
    val courseId: String?,
    val relatedModuleContentId: String?,
    val relatedAssets: List<*>?,
    val relatedDescriptionContentBlocks: List<*>?,
    val previewImageDimension: PreviewDimension,
    val permission: String?,
    val lectureVideoLengthInSeconds: Int,
    val type: ModuleItemType,
    val chapterNumber: String,
    val title: String
)
