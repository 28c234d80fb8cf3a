/*
 * Adapts a stored lecture entity to LectureVideo by forwarding its fields, reading a null
 * permission as empty, alongside an optional video.
 */
package course

import app.db.entity.LectureEntity
import course2.LectureVideo

data class LectureImpl(
    val lecture: LectureEntity,
    override val video: FullVideoInfoImpl?
) : LectureVideo {

    override val id: String
        get() = lecture.id
    override val title: String
        get() = lecture.title
    override val courseId: String
        get() = lecture.courseId
    override val permission: String
        get() = lecture.permission.orEmpty()
}
