/*
 * Holds one learning-metrics record (session, course, lecture, timing, playback counters, end
 * reason), Parcelable through @Parcelize's generated code.
 */
package com.belvalia.belvalia.data.dbobjects.entities

import android.os.Parcelable

import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty record is possible; id defaults to 0 and type to
 * PROGRESS, other fields to null.
 */
@Parcelize
data class LearningMetricsEntity(
    val id: Int = 0,
    val sessionId: String? = null,
    val type: LearningMetricsType = LearningMetricsType.PROGRESS,
    val courseId: String? = null,
    val lectureId: String? = null,
    val resourceId: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val videoProgressSeconds: Int? = null,
    val totalDurationOfVideo: Int? = null,
    val playbackRate: Float? = null,
    val pauseCount: Int? = null,
    val seekCount: Int? = null,
    val sessionEndReason: LearningMetricsEndReason? = null
) : Parcelable
