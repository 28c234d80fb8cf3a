/*
 * Routes one set of course resource fields to one of three CourseEvent tracking calls, chosen by
 * kind. The kind also decides whether the analytics or the Appsflyer event's params are filled.
 */
package app.analytics2

import app.ui.screens.slashSeparated

class CourseEnrollTrackingLambda(
    val location: String?,
    val subLocation: String,
    val action: String,
    val courseId: String,
    val chapterId: String,
    val lessonId: String,
    val dapperSlashed: String,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // Kinds 0, 2 and 4 cast to AnalyticsEvent, and kinds 1 and 3 cast to AppsflyerEvent. The
        // else branch also casts to AppsflyerEvent and covers 5 and every unlisted value, so kind
        // 7 goes to the Appsflyer materials-downloaded call too.
        when (kind) {
            // Kinds 2 and 3 pass lessonId and dapperSlashed unchanged, while the other kinds first
            // run both through slashSeparated.
            2 -> (event as AnalyticsEvent).let {
                CourseEvent.trackResourcesAction(
                    it.params,
                    location, subLocation, action, courseId, chapterId, lessonId, dapperSlashed
                )
            }
            3 -> (event as AppsflyerEvent).let {
                CourseEvent.trackResourcesAction(
                    it.params,
                    location, subLocation, action, courseId, chapterId, lessonId, dapperSlashed
                )
            }
            // Kinds 0 and 1 report through TEACHER_TALK_CLICKED, and kind 4 and the else branch
            // report through MATERIALS_DOWNLOADED, all with the same arguments.
            0 -> (event as AnalyticsEvent).let {
                CourseEvent.TEACHER_TALK_CLICKED.trackMaterialsDownloaded(
                    it.params,
                    location, subLocation, action, courseId, chapterId, slashSeparated(lessonId), slashSeparated(dapperSlashed)
                )
            }
            1 -> (event as AppsflyerEvent).let {
                CourseEvent.TEACHER_TALK_CLICKED.trackMaterialsDownloaded(
                    it.params,
                    location, subLocation, action, courseId, chapterId, slashSeparated(lessonId), slashSeparated(dapperSlashed)
                )
            }
            4 -> (event as AnalyticsEvent).let {
                CourseEvent.MATERIALS_DOWNLOADED.trackMaterialsDownloaded(
                    it.params,
                    location, subLocation, action, courseId, chapterId, slashSeparated(lessonId), slashSeparated(dapperSlashed)
                )
            }
            else -> (event as AppsflyerEvent).let {
                CourseEvent.MATERIALS_DOWNLOADED.trackMaterialsDownloaded(
                    it.params,
                    location, subLocation, action, courseId, chapterId, slashSeparated(lessonId), slashSeparated(dapperSlashed)
                )
            }
        }
    }
}
