/*
 * Dispatches on kind to act as several one-argument callbacks for the classroom view model. Kind 0
 * passes a lecture id to selectedLectureId.j and returns Unit. Kind 1 turns a LectureVideo into an
 * ExoMediaWrapper with subtitle URIs, or returns null for a null lecture. Kind 2 sends a list and
 * the saved playback offset to groupModuleStatuses, and any other kind sends them to
 * mapLectureStatuses. Input is cast without checks, so a mismatched kind and input throws
 * ClassCastException.
 */
package app.classroom

import android.net.Uri
import app.classroom.player.ExoMediaWrapper
import app.core2.NullSafeDefaults
import app.belvalia.InterestingCoursesState
import course2.CourseDetail
import course2.LectureVideo

internal class LectureMapper(private val kind: Int, private val viewModel: ClassroomViewModel) : (Any?) -> Any? {

  override fun invoke(input: Any?): Any? {
    val vm = viewModel
    return when (kind) {
      0 -> {
        val lectureId = input as String
        vm.selectedLectureId.j(lectureId)
        Unit
      }
      1 -> {
        val lecture = input as LectureVideo?
        if (lecture != null) {
          // Course fields stay null when courseState.d() or its data is null, and the wrapper is
          // still built from lecture fields alone.
          val course = (vm.courseState.d() as InterestingCoursesState?)?.data as CourseDetail?
          val courseTitle = course?.title
          val lectureTitle = lecture.title
          val coverImageUrl = course?.coverImageUrl
          val courseId = course?.id
          val lectureId = lecture.id
          // An empty video id is used when the lecture has no video, and it also becomes the key
          // for subtitle file lookup.
          val videoId = lecture.video?.id ?: ""
          val length: Int? = NullSafeDefaults.orZeroInt(lecture.video?.videoLengthInSeconds)
          val subtitles = lecture.video?.subtitles ?: emptyList()
          // Prefer a downloaded subtitle file, otherwise fall back to the remote link
          val subtitleUris = subtitles.map { subtitle ->
            val subtitleCache = vm.subtitlesDownloadHelper
            val uri = if (subtitleCache != null) {
              val file = subtitleCache.subtitleFile(subtitle.language, videoId)
              // orFalse turns a missing file into false, so the !! runs only once file is known to
              // be non-null, and a directory at that path is not used.
              val localUri = if (NullSafeDefaults.orFalse(file?.exists()) && file!!.isFile) {
                Uri.fromFile(file)
              } else {
                null
              }
              localUri ?: Uri.parse(subtitle.link)
            } else {
              Uri.parse(subtitle.link)
            }
            Pair(subtitle.language, uri)
          }
          val uri = Uri.EMPTY
          // Example: lecture id "42" gives media id "lecture:42", the same prefix QualitySelector
          // uses for lecture items.
          val mediaId = "lecture:$lectureId"
          ExoMediaWrapper(uri, null, courseId, videoId, length, mediaId, subtitleUris, lectureId, courseTitle, lectureTitle, coverImageUrl, 2)
        }
        else {
          null
        }
      }
      // Both status mappers get the same saved offset from the view model, so only the grouping
      // differs between kind 2 and the rest.
      2 -> LectureStatusMapper.groupModuleStatuses(input as List<Nothing>, vm.getSavedPlaybackOffset())
      else -> LectureStatusMapper.mapLectureStatuses(input as List<Nothing>, vm.getSavedPlaybackOffset())
    }
  }
}
