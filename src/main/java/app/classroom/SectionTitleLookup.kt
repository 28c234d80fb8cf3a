/*
 * Builds a section heading for a lecture by finding the first section, across all loaded modules,
 * whose lecture moduleContentId equals lectureId, and formatting its number and lecture title into
 * a video or post string.
 */
package app.classroom

import com.belvalia.belvalia.R

class SectionTitleLookup(
    private val viewModel: ClassroomViewModel
) {

    suspend operator fun invoke(hideTitle: Boolean, lectureId: String?): String? {
        if (hideTitle) return null
        val modules = viewModel.modules.value ?: return null
        val sections = modules.flatMap { it.sectionList }
        val section = sections.firstOrNull { it.lecture.moduleContentId == lectureId } ?: return null
        // A hidden title, unloaded modules, no matching section or any other lecture type all give
        // null.
        val titleResId = when (section.lecture.type) {
            LectureType.VIDEO -> R.string.section_video_title
            LectureType.TEXT -> R.string.section_post_title
            else -> return null
        }
        return viewModel.application.getString(
            titleResId,
            section.sectionNum.toString(),
            section.lecture.title
        )
    }
}
