/*
 * Moshi reads one user's attempt at a lecture quiz from the server's JSON into nullable private
 * fields. The public Quiz properties then read those fields back with defaults, so callers never
 * handle null. The four timestamps are parsed into Date, but no property in this class exposes
 * them.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.orFalse
import course2.Quiz
import course2.QuizStatus
import com.squareup.moshi.Json
import java.util.Date

data class LectureQuizResponse
(
    @Json(name = "_id")
    private val _id: String? = null,

    @Json(name = "user")
    private val _user: String? = null,

    @Json(name = "lectureQuiz")
    private val _lectureQuiz: String? = null,

    @Json(name = "course")
    private val _course: String? = null,

    @Json(name = "isPassed")
    private val _isPassed: Boolean? = null,

    @Json(name = "status")
    private val _status: String? = null,

    @Json(name = "createdAt")
    private val _createdAt: Date? = null,

    @Json(name = "updatedAt")
    private val _updatedAt: Date? = null,

    @Json(name = "startTime")
    private val _startTime: Date? = null,

    @Json(name = "endTime")
    private val _endTime: Date? = null
) : Quiz
{
    // A missing _id becomes an empty string, so an empty id is the only sign that the server sent
    // none.
    override val id get() = _id.orEmpty()

    override val userId get() = _user.orEmpty()

    override val quizId get() = _lectureQuiz.orEmpty()

    override val courseId get() = _course.orEmpty()

    override val isPassed get() = _isPassed.orFalse()

    // The match is exact and case-sensitive: "ONGOING" gives Ongoing and "COMPLETED" gives
    // Completed, while null, lowercase "ongoing" or any other text gives Unknown.
    override val status get() = when (_status) {
        "ONGOING" -> QuizStatus.Ongoing
        "COMPLETED" -> QuizStatus.Completed
        else -> QuizStatus.Unknown
    }
}
