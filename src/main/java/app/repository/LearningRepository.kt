/*
 * Moves course data between the remote course and category APIs and the Room database. Most sync
 * methods call the network only when sessionManager.hasToken() is true and refresh is set;
 * otherwise they use an empty list or empty response, and the list versions still pass it through
 * the save step. The observe methods hand createFetchFlow a database read, the refresh flag, a
 * fetch and a save. Note edits and video progress go to the server first, and only the server's
 * reply is written locally. Learning metrics are written and read locally, mapped field by field
 * between entity and body.
 */
package app.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import app.api.CatalogApi
import app.api.CommentApi
import app.api.CourseApi2
import app.api.FeedbackApi
import app.api.UserApi
import app.data.db.saveAssignmentCreations
import app.data.db.saveCourse
import app.data.db.saveQuizzes
import com.belvalia.belvalia.data.ZenteNiaStatsResponse
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.data.apirequest.EditNoteBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apiresponses.CertificatesData
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import com.belvalia.belvalia.data.apiresponses.VideoPlaybackProgressResponse
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity
import app.db.entity.NoteEntity
import app.db.entity.VideoPlaybackProgressEntity
import mapper.toLocalNotes
import model.BasicCourse
import course2.PlaybackConverters
import app.auth.TokenStore
import util.createFetchFlow
import java.util.ArrayList
import java.util.Date

class LearningRepository(
  val belvaliaDatabase: BelvaliaDatabase,
  val categoryApi: CatalogApi,
  val courseApi: CourseApi2,
  val noteApi: CommentApi,
  val lectureApi: FeedbackApi,
  private val metricsApi: UserApi,
  val sessionManager: TokenStore
) {

  /** The database, as the repository's extension files name it. */
  val database get() = belvaliaDatabase

  /**
   * Returns the list it saved; with no token or refresh false, that is an empty list, which still
   * reaches saveAssignmentCreations.
   */
  suspend fun syncCourseCategories(
    courseId: String,
    refresh: Boolean
  ) = (if (sessionManager.hasToken() && refresh) courseApi.getAssignmentCreations(courseId) else emptyList())
    .also {
      belvaliaDatabase.saveAssignmentCreations(it)
    }

  /**
   * Nothing here is cached; a null data field becomes an empty list.
   */
  suspend fun fetchCertificates(courseId: String): List<CertificatesData> {
    return courseApi.getCertificates(courseId).data.orEmpty()
  }

  suspend fun syncCourseReviews(
    courseId: String,
    refresh: Boolean
  ) = (if (sessionManager.hasToken() && refresh) courseApi.getLectureQuizzes(courseId) else emptyList())
    .also {
      belvaliaDatabase.saveQuizzes(it)
    }

  suspend fun syncCourseItems(
    courseId: String,
    refresh: Boolean
  ) = (if (sessionManager.hasToken() && refresh) courseApi.getModuleItems(courseId) else emptyList())
    .also {
      belvaliaDatabase.moduleItemDao().insert(courseId, it)
    }

  /**
   * Lecture notes are converted with toLocalNotes and passed to updateCourseBoughtInfo under
   * courseId, even when the list is empty.
   */
  suspend fun syncBoughtCourses(
    courseId: String,
    refresh: Boolean
  ) = (if (sessionManager.hasToken() && refresh) courseApi.getLectureNotes(courseId) else emptyList())
    .also { courses ->
      belvaliaDatabase.noteDao()
        .updateCourseBoughtInfo(courseId, courses.toLocalNotes())
    }

  suspend fun syncAllCategories() {
    // Only the token is checked here, with no refresh flag; the groups are saved inside a
    // transaction.
    val categories = if (sessionManager.hasToken()) categoryApi.getGroups() else emptyList()
    belvaliaDatabase.withTransaction {
      belvaliaDatabase.categoryDao().saveGroups(categories)
    }
  }

  // Refreshes the categories when possible, then reads the requested one from the database
  suspend fun fetchCategory(uniqueName: String) = run {
    // Any failure of getGroups is swallowed, so the database lookup below still runs and returns
    // whatever was cached before.
    runCatching {
      categoryApi.getGroups()
    }.getOrNull()?.let {
      belvaliaDatabase.categoryDao().insertAll(it)
    }
    belvaliaDatabase.categoryDao().getByUniqueName(uniqueName)
  }

  /**
   * The save runs inside a transaction; the order in which the read, fetch and save happen is
   * decided by createFetchFlow.
   */
  fun observeLectures(lectureId: String, refresh: Boolean) =
    createFetchFlow(
      { belvaliaDatabase.lectureDao().get(lectureId) },
      { refresh },
      { courseApi.getLecture(lectureId) },
      { lecture ->
        belvaliaDatabase.withTransaction {
          belvaliaDatabase.lectureDao().saveLectureResponse(lecture)
        }
      }
    )

  suspend fun syncCourseWithCallback(
    courseId: String,
    callback: (CourseResponse) -> Unit
  ) {
    val response = courseApi.getCourse(courseId)
    // The course is stored before the callback runs, so the callback can read it back from the
    // database. If getCourse throws, nothing is saved and the callback is not called.
    belvaliaDatabase.withTransaction { belvaliaDatabase.saveCourse(response) }
    callback.invoke(response)
  }

  // Serves the cached course; only when it is missing is it fetched, stored and read again
  suspend fun fetchCourse(id: String): BasicCourse? {
    val course = belvaliaDatabase.courseDao().get(id)
    if (course != null) {
      return course
    }
    courseApi.getCourse(id).let { belvaliaDatabase.withTransaction { belvaliaDatabase.saveCourse(it) } }

    return belvaliaDatabase.courseDao().get(id)
  }

  fun getVideoPlaybackProgresses(courseId: String): ArrayList<VideoPlaybackProgressEntity> {
    // The 1 is the count of bound arguments and matches the single placeholder.
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM video_playback_progresses WHERE courseId = ?", 1)
    statement.bindString(1, courseId)
    // Room throws here if this blocking read is called inside a suspending transaction.
    belvaliaDatabase.assertNotSuspendingTransaction()
    val cursor = query(belvaliaDatabase, statement, false, null)
    val progresses: ArrayList<VideoPlaybackProgressEntity>
    try {
      val idIndex = getColumnIndexOrThrow(cursor, "id")
      val statusIndex = getColumnIndexOrThrow(cursor, "status")
      val ownerIdIndex = getColumnIndexOrThrow(cursor, "ownerId")
      val lectureIdIndex = getColumnIndexOrThrow(cursor, "lectureId")
      val courseIdIndex = getColumnIndexOrThrow(cursor, "courseId")
      val progressIndex = getColumnIndexOrThrow(cursor, "progressInSeconds")
      // Pre-sizes the list to the row count.
      progresses = ArrayList(cursor.count)
      while (cursor.moveToNext()) {
        val id = cursor.getString(idIndex)
        val statusValue = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
        // A status that cannot be parsed counts as a missing one
        val status = runCatching {
          PlaybackConverters.fromValue(statusValue)
        }.getOrNull()
          ?: throw IllegalStateException("Expected NON-NULL 'com.belvalia.belvalia.data.interfaces.VideoPlaybackProgress.Status', but it was NULL.")
        progresses.add(
          VideoPlaybackProgressEntity(
            id,
            status,
            cursor.getString(ownerIdIndex),
            cursor.getString(lectureIdIndex),
            cursor.getString(courseIdIndex),
            cursor.getDouble(progressIndex)
          )
        )
      }
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to Room's
      // pool even when a row throws.
      cursor.close()
      statement.release()
    }
    return progresses
  }

  suspend fun updateVideoPlaybackProgress(
    id: String,
    status: PlaybackConverters?,
    progressInSeconds: Double
  ) {
    // A failed network call is swallowed and nothing is written. On success the server's echoed
    // record is stored, not the arguments passed in.
    runCatching {
      courseApi.updateVideoProgress(
        id, VideoPlaybackProgressResponse.Body(status?.let { PlaybackConverters.toValue(it) } ?: "", progressInSeconds)
      )
    }.getOrNull()?.let {
      belvaliaDatabase.getVideoPlaybackDao().retryInsert(
        VideoPlaybackProgressEntity(it.id, it.status, it.ownerId, it.lectureId, it.courseId, it.progressInSeconds)
      )
    }
  }

  suspend fun getLearningMetrics(
    refresh: Boolean
  ): List<LearningMetricsBody> {
    // The refresh flag goes straight to the DAO query; each entity is then copied into a
    // LearningMetricsBody.
    return belvaliaDatabase.withTransaction<List<LearningMetricsEntity>> {
      belvaliaDatabase.metricsDao()
        .getLearningMetrics(refresh)
    }.map {
      LearningMetricsBody(
        it.type, it.sessionId, it.courseId, it.lectureId,
        it.resourceId, it.startTime, it.endTime, it.videoProgressSeconds,
        it.totalDurationOfVideo, it.playbackRate, it.pauseCount, it.seekCount,
        it.sessionEndReason
      )
    }
  }

  suspend fun createNote(
    courseId: String,
    time: Int,
    lectureNumber: String,
    title: String
  ): NoteEntity {
    // Only time goes to the server; courseId is used in the request path, while lectureNumber and
    // title are kept only in the local entity.
    val noteResponse =
      courseApi.createLectureNote(courseId, EditNoteBody.getCreateNoteBody(time))
    // The same Date fills both timestamp fields, so a new note starts with equal creation and
    // update times.
    val calendar = Date()
    // A note without a time cannot be stored
    val mutableNote = (if (noteResponse.time != null) {
      NoteEntity(
        noteResponse.id,
        noteResponse.courseId,
        lectureNumber,
        noteResponse.moduleItemId,
        noteResponse.note,
        noteResponse.time,
        title,
        calendar,
        calendar
      )
    } else {
      null
    }) ?: throw IllegalStateException()
    belvaliaDatabase.noteDao().insert(mutableNote)
    return mutableNote
  }

  suspend fun editNote(noteId: String, editNoteContent: String?) {
    // If the server call throws, the local row is left unchanged. Otherwise it gets the server's
    // note text and id, stamped with the current time.
    val noteResponse =
      courseApi.updateLectureNote(noteId, EditNoteBody.getEditNoteBody(editNoteContent))
    val date = Date()
    belvaliaDatabase.noteDao()
      .update(
        noteResponse.note,
        date,
        noteResponse.id
      )
  }

  suspend fun deleteNote(noteId: String) {
    // The remote delete comes first, so a failure there keeps the local note.
    courseApi.deleteLectureNote(noteId)
    belvaliaDatabase.noteDao()
      .deleteNote(noteId)
  }

  suspend fun fetchModuleItems(moduleItemId: String) =
    courseApi.getModuleItems(moduleItemId).also { moduleItems ->
      belvaliaDatabase.withTransaction {
        belvaliaDatabase.moduleItemDao().deleteModuleItemsOf(moduleItemId)
        belvaliaDatabase.moduleItemDao().insert(moduleItemId, moduleItems)
      }
    }

  /**
   * The default fetch forces refresh to true but is still gated by the token, so without one it
   * yields an empty response. Unlike syncZenteNiaStats, the save lambda here has no isEmpty check.
   */
  fun observeZenteNiaStats(
    courseId: String,
    refresh: Boolean = true,
    fetch: suspend () -> ZenteNiaStatsResponse = { getZenteNiaStats(courseId, true) }
  ) =
    createFetchFlow(
      { belvaliaDatabase.zenteNiaStatsDao().observeStats(courseId) },
      { refresh },
      fetch,
      { stats -> belvaliaDatabase.zenteNiaStatsDao().retryInsert(stats.toZenteNiaStatsExtEntity(courseId)) }
    )

  /**
   * No token or refresh check here; the lecture is stored and then returned.
   */
  suspend fun fetchLecture(lectureId: String): LectureResponse {
    val lecture = courseApi.getLecture(lectureId)
    belvaliaDatabase.withTransaction {
      belvaliaDatabase.lectureDao().saveLectureResponse(lecture)
    }
    return lecture
  }

  suspend fun fetchLastViewedModuleItemID(id: String, refresh: Boolean): String? {
    // No cached value is consulted; the result is null whenever the network call is skipped.
    if (sessionManager.hasToken() && refresh) {
      return courseApi.getLastViewedModuleItem(id).lastViewedModuleItem
    }
    return null
  }

  suspend fun getZenteNiaStats(
    courseId: String,
    refresh: Boolean
  ): ZenteNiaStatsResponse {
    return if (sessionManager.hasToken() && refresh) {
      courseApi.getCourseStats(courseId)
    } else {
      // The empty default response is what syncZenteNiaStats detects with isEmpty.
      ZenteNiaStatsResponse()
    }
  }

  suspend fun syncZenteNiaStats(
    courseId: String,
    refresh: Boolean
  ): ZenteNiaStatsResponse {
    return getZenteNiaStats(courseId, refresh).also { stats ->
      if (stats.isEmpty().not()) {
        val entity = stats.toZenteNiaStatsExtEntity(courseId)
        belvaliaDatabase.zenteNiaStatsDao().retryInsert(entity)
      }
    }
  }

  suspend fun fetchRelatedModuleContentId(courseId: String, refresh: Boolean): String? {
    // When no last-viewed id is available, this returns null without touching the database.
    return fetchLastViewedModuleItemID(courseId, refresh)?.let { lastViewedModuleItemId ->
      belvaliaDatabase.moduleItemDao().getRelatedModuleContentId(lastViewedModuleItemId)
    }
  }

  suspend fun saveLearningMetrics(learningMetrics: List<LearningMetricsBody>) {
    // This mirrors the mapping in getLearningMetrics, so a body saved here reads back with the
    // same field values.
    belvaliaDatabase.metricsDao().saveMetric(learningMetrics.map {
      LearningMetricsEntity(
        sessionId = it.sessionId,
        type = it.type,
        courseId = it.courseId,
        lectureId = it.lectureId,
        resourceId = it.resourceId,
        startTime = it.startTime,
        endTime = it.endTime,
        videoProgressSeconds = it.videoProgressSeconds,
        totalDurationOfVideo = it.totalDurationOfVideo,
        playbackRate = it.playbackRate,
        pauseCount = it.pauseCount,
        seekCount = it.seekCount,
        sessionEndReason = it.sessionEndReason
      )
    })
  }
}
