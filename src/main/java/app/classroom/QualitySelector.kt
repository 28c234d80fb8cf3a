/*
 * Picks a video quality and builds a playable media item, or reports readiness and review state,
 * through one suspend invoke that casts its three arguments by kind. Kinds 0 and 3 or above share
 * one path: when the requested quality is among the video's current variants, createMediaItem
 * builds the item. When that item is null, or the quality is missing or absent, resolveQuality's
 * choice goes back to the view model and null is returned. Kind 1 returns Unit only when none of
 * three states is loading. Kind 2 returns the review list and may mark the course reviewed.
 */
package app.classroom

import androidx.lifecycle.ViewModel
import app.classroom.player.ExoMediaWrapper
import app.core2.NullSafeDefaults
import app.weldelio.WeldeLioViewModel
import app.belvalia.InterestingCoursesState
import app.belvalia.LoadState
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.data.interfaces.SavedQuality
import com.belvalia.belvalia.data.interfaces.createMediaItem
import com.belvalia.belvalia.data.interfaces.resolveQuality
import com.belvalia.belvalia.data.interfaces.videoQualityOf
import course2.CourseDetail
import course2.CourseVideo
import course2.LectureVideo
import timber.log.Timber

/**
 * Kind 0 casts viewModel to ClassroomViewModel and kind 3 or above to WeldeLioViewModel, so the
 * one-argument constructor only suits kinds 1 and 2.
 */
internal class QualitySelector private constructor(private val kind: Int, private val viewModel: ViewModel?) {

  constructor(kind: Int) : this(kind, null)

  constructor(viewModel: ViewModel, kind: Int) : this(kind, viewModel)

  /**
   * The third argument is ignored by kinds 0 and 3 or above.
   */
  suspend operator fun invoke(first: Any?, second: Any?, third: Any?): Any? =
    when (kind) {
      0 -> selectLectureQuality(first as LectureVideo?, second as MyVideoQuality?)
      1 -> checkLoadingStates(
        first as InterestingCoursesState,
        second as InterestingCoursesState,
        third as InterestingCoursesState,
      )
      2 -> findReviewedSubset(first as InterestingCoursesState, second as InterestingCoursesState, third as String?)
      else -> selectVideoQuality(first as CourseVideo?, second as MyVideoQuality?)
    }

  suspend fun selectLectureQuality(lecture: LectureVideo?, selectedQuality: MyVideoQuality?): ExoMediaWrapper? {
    var quality = selectedQuality
    val video = lecture?.video
    val vm = viewModel as ClassroomViewModel
    val course = (vm.courseState.d() as InterestingCoursesState?)?.data as CourseDetail?
    val courseTitle = course?.title
    val lectureId = lecture?.id
    val lectureTitle = lecture?.title
    val coverImageUrl = course?.coverImageUrl
    val hasResumed = vm.hasResumed
    // hasResumed decides which variant list getCurrVideos returns; a lecture with no video yields
    // an empty list.
    val videos = video?.getCurrVideos(hasResumed) ?: emptyList()
    // With no video or no variants nothing is saved and the result is null.
    if (video != null && videos.isNotEmpty()) {
      if (quality != null && videos.any { it.myQuality == quality }) {
        val mediaId = "lecture:" + lecture!!.id
        val courseId = course?.id
        val videoId = video.id
        val length = NullSafeDefaults.orZeroInt(video.videoLengthInSeconds)
        val mediaItem = createMediaItem(
          video, quality, hasResumed, mediaId, courseId, lectureId, videoId,
          length, courseTitle, lectureTitle, coverImageUrl,
        )
        // An available quality that still gives no item is replaced by the resolved one, and null
        // is returned.
        if (mediaItem == null) {
          vm.setSavedQuality(resolveQuality(videos, quality))
        }
        return mediaItem
      }
      if (quality == null) {
        // Fall back to the quality last stored in preferences
        val store = vm.preferenceStore
        val preferences = store.preferences
        // A missing key gives null, and a read or JSON parse failure is logged and also treated as
        // null.
        val saved = runCatching {
          val json = preferences.getString("classroom_quality", null)
          if (json == null) {
            null
          } else {
            store.moshi.adapter(SavedQuality::class.java).fromJson(json)
          }
        }.getOrElse { error ->
          Timber.e(error)
          null
        }
        quality = if (saved != null) {
          val label = saved.label
          val resolution = saved.resolution
          val name = saved.name
          // Example: a saved label "720p" gives ByLabel(name, resolution, "720p"), while an empty
          // label builds the quality from name with resolution passed twice.
          if (label.length > 0) {
            MyVideoQuality.ByLabel(name, resolution, label)
          } else {
            videoQualityOf(name, resolution, resolution)
          }
        } else {
          null
        }
      }
      // Even a restored quality that matches a variant is only saved here, not turned into an
      // item, so this call still returns null.
      vm.setSavedQuality(resolveQuality(videos, quality))
    }
    return null
  }

  suspend fun checkLoadingStates(
    a: InterestingCoursesState,
    b: InterestingCoursesState,
    c: InterestingCoursesState,
  ): Unit? {
    val loading = LoadState.LOADING
    // Example: one state LOADING and two not loading gives null, and only all three not loading
    // gives Unit.
    return if (a.status != loading && b.status != loading && c.status != loading) Unit else null
  }

  suspend fun findReviewedSubset(
    courseState: InterestingCoursesState,
    reviewState: InterestingCoursesState,
    reviewerId: String?,
  ): List<ReviewResponse> {
    val course = courseState.data as CourseDetail?
    @Suppress("UNCHECKED_CAST")
    val reviews = (reviewState.data as List<ReviewResponse>?)?.toMutableList() ?: ArrayList()
    // A null reviewerId matches reviews whose reviewerId is also null.
    if (reviews.any { it.reviewerId == reviewerId }) {
      // Sets the flag on the CourseDetail object held in courseState itself, and never clears it.
      course?.reviewed = true
    }
    return reviews
  }

  suspend fun selectVideoQuality(video: CourseVideo?, quality: MyVideoQuality?): ExoMediaWrapper? {
    val vm = viewModel as WeldeLioViewModel
    val isPaid = vm.isPaid
    // isPaid picks the variant list here, as hasResumed does for lectures.
    val videoQualities = video?.getCurrVideos(isPaid) ?: emptyList()
    if (video != null) {
      if (quality != null && videoQualities.any { it.myQuality == quality }) {
        // No media id, course, lecture or length is passed, unlike the lecture path.
        val mediaItem = createMediaItem(video, quality, isPaid, null, null, null, null, null, null, null, null)
        if (mediaItem == null) {
          vm.courseQualityFlow().l(resolveQuality(videoQualities, quality))
          return null
        }
        return mediaItem
      }
      // Reached when quality is null or not among the variants; the resolved quality goes to
      // courseQualityFlow().l.
      vm.courseQualityFlow().l(resolveQuality(videoQualities, quality))
    }
    return null
  }
}
