/*
 * Holds one learning-metrics record, sent as JSON through Moshi and passed between Android
 * components as a Parcelable. Callers normally build it with getLearningMetricsBody, which turns
 * ZonedDateTime start and end values into UTC instant strings. It calls initStartTime before
 * setAndCheckEndTime, and that order matters because the end check reads _startDateTime.
 * _startDateTime is transient, so Moshi leaves it out of the JSON, yet the parcel, equals,
 * hashCode and toString all include it. Lists are written to JSON with the shared Moshi from
 * RetrofitClient and read back through a separately built Moshi that adds two custom adapters.
 */
package com.belvalia.belvalia.data.apirequest

import android.os.Parcel
import android.os.Parcelable
import com.belvalia.belvalia.util.MetricsEndReasonAdapter
import com.belvalia.belvalia.util.MetricsTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber
import com.squareup.moshi.Json
import network.RetrofitClient

data class LearningMetricsBody(
    @Json(name = "type")
    var type: LearningMetricsType = LearningMetricsType.PROGRESS,
    @Json(name = "sessionId")
    var sessionId: String? = null,
    @Json(name = "courseId")
    var courseId: String? = null,
    @Json(name = "lectureId")
    var lectureId: String? = null,
    @Json(name = "resourceId")
    var resourceId: String? = null,
    @Json(name = "startTime")
    var startTime: String? = null,
    @Json(name = "endTime")
    var endTime: String? = null,
    @Json(name = "videoProgressSeconds")
    var videoProgressSeconds: Int? = null,
    @Json(name = "totalDurationOfVideo")
    var totalDurationOfVideo: Int? = null,
    @Json(name = "playbackRate")
    var playbackRate: Float? = null,
    @Json(name = "pauseCount")
    var pauseCount: Int? = null,
    @Json(name = "seekCount")
    var seekCount: Int? = null,
    @Json(name = "sessionEndReason")
    var sessionEndReason: LearningMetricsEndReason? = null,
    @Transient
    var _startDateTime: ZonedDateTime? = null
) : Parcelable {

    /**
     * Sets both start fields at once. ISO_INSTANT prints in UTC, so 08:00:00+08:00 becomes
     * 00:00:00Z. Null clears both fields. If formatting throws, _startDateTime is already updated
     * while startTime keeps its old value, and the exception goes to Timber.e.
     */
    fun initStartTime(it: ZonedDateTime?) {
        // runCatching catches any Throwable, Errors included, so nothing thrown here reaches the
        // caller.
        runCatching {
            _startDateTime = it
            startTime = it?.format(DateTimeFormatter.ISO_INSTANT)
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * Stores endTime as a UTC instant and, when the window breaks the 30-second rule, moves the
     * start to exactly 30 seconds before the end. Example: with start 10:00:00Z and end 10:00:45Z
     * the gap is 45 > 30, so the start becomes 10:00:15Z. An end of 09:59:50Z lies before the
     * start, so the start becomes 09:59:20Z. Duration.seconds drops the fraction, so a 30.9-second
     * gap counts as 30 and the start is kept.
     */
    fun setAndCheckEndTime(it: ZonedDateTime?) {
        runCatching {
            // runCatching is inline, so this return leaves the whole method: a null end changes no
            // field and logs nothing.
            val endInstant = it?.format(DateTimeFormatter.ISO_INSTANT) ?: return
            // This is set before the check, so endTime survives if the check throws. With a null
            // _startDateTime, isBefore throws NullPointerException, startTime stays null, and the
            // exception goes to Timber.e.
            endTime = endInstant
            // endTime must not be before startTime nor more than 30 seconds after it
            if (it.isBefore(_startDateTime)
                || Duration.between(_startDateTime, it).seconds > 30
            ) {
                // set a fake startTime
                val fakeStartLocalDateTime = it.minusSeconds(30)
                // _startDateTime is updated first so the pair moves together. The fake start keeps
                // the end's zone, but ISO_INSTANT prints it in UTC anyway.
                _startDateTime = fakeStartLocalDateTime
                startTime = fakeStartLocalDateTime.format(DateTimeFormatter.ISO_INSTANT)
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    override fun toString(): String {
        return "LearningMetricsBody(type=$type, sessionId=$sessionId, courseId=$courseId, lectureId=$lectureId, resourceId=$resourceId, startTime=$startTime, endTime=$endTime, videoProgressSeconds=$videoProgressSeconds, totalDurationOfVideo=$totalDurationOfVideo, playbackRate=$playbackRate, pauseCount=$pauseCount, seekCount=$seekCount, sessionEndReason=$sessionEndReason, _startDateTime=$_startDateTime)"
    }

    /**
     * Writes fields in a fixed order that createFromParcel must read back identically. Each
     * nullable number or enum is written as a presence flag, followed by the value only when
     * present: pauseCount 3 writes 1 then 3, while a null writes just 0. Enums are written by
     * constant name, not by their value string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is non-null, so it gets no flag; the reader relies on this with !!.
        parcel.writeString(type.name)
        parcel.writeString(sessionId)
        parcel.writeString(courseId)
        parcel.writeString(lectureId)
        parcel.writeString(resourceId)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        val videoProgressSeconds = this.videoProgressSeconds
        if (videoProgressSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoProgressSeconds)
        }
        val totalDurationOfVideo = this.totalDurationOfVideo
        if (totalDurationOfVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalDurationOfVideo)
        }
        val playbackRate = this.playbackRate
        if (playbackRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(playbackRate)
        }
        val pauseCount = this.pauseCount
        if (pauseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pauseCount)
        }
        val seekCount = this.seekCount
        if (seekCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seekCount)
        }
        val sessionEndReason = this.sessionEndReason
        if (sessionEndReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sessionEndReason.name)
        }
        // ZonedDateTime is Serializable, so both a null and a set value round-trip without a
        // separate flag.
        parcel.writeSerializable(_startDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all 14 properties by value, so two bodies that differ only in _startDateTime are
     * not equal even when their JSON would match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LearningMetricsBody) return false

        if (type != other.type) return false
        if (sessionId != other.sessionId) return false
        if (courseId != other.courseId) return false
        if (lectureId != other.lectureId) return false
        if (resourceId != other.resourceId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (videoProgressSeconds != other.videoProgressSeconds) return false
        if (totalDurationOfVideo != other.totalDurationOfVideo) return false
        if (playbackRate != other.playbackRate) return false
        if (pauseCount != other.pauseCount) return false
        if (seekCount != other.seekCount) return false
        if (sessionEndReason != other.sessionEndReason) return false
        if (_startDateTime != other._startDateTime) return false

        return true
    }

    /**
     * Mixes the same 14 properties with a factor of 31, with nulls counting as 0, which keeps it
     * in step with equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + (lectureId?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (videoProgressSeconds?.hashCode() ?: 0)
        result = 31 * result + (totalDurationOfVideo?.hashCode() ?: 0)
        result = 31 * result + (playbackRate?.hashCode() ?: 0)
        result = 31 * result + (pauseCount?.hashCode() ?: 0)
        result = 31 * result + (seekCount?.hashCode() ?: 0)
        result = 31 * result + (sessionEndReason?.hashCode() ?: 0)
        result = 31 * result + (_startDateTime?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningMetricsBody> = Creator()

        fun getLearningMetricsBody(
            type: LearningMetricsType = LearningMetricsType.PROGRESS,
            sessionId: String? = null,
            courseId: String? = null,
            lectureId: String? = null,
            resourceId: String? = null,
            startTime: ZonedDateTime? = null,
            endTime: ZonedDateTime? = null,
            videoProgressSeconds: Int? = null,
            totalDurationOfVideo: Int? = null,
            playbackRate: Float? = null,
            pauseCount: Int? = null,
            seekCount: Int? = null,
            sessionEndReason: LearningMetricsEndReason? = null,
        ): LearningMetricsBody {
            // startTime and endTime are left out here because the two calls below set them from
            // the ZonedDateTime arguments.
            val body = LearningMetricsBody(
                type = type,
                sessionId = sessionId,
                courseId = courseId,
                lectureId = lectureId,
                resourceId = resourceId,
                videoProgressSeconds = videoProgressSeconds,
                totalDurationOfVideo = totalDurationOfVideo,
                playbackRate = playbackRate,
                pauseCount = pauseCount,
                seekCount = seekCount,
                sessionEndReason = sessionEndReason,
            )
            body.initStartTime(startTime)
            // Runs second because its check reads the _startDateTime set just above, and it may
            // overwrite both start fields.
            body.setAndCheckEndTime(endTime)
            return body
        }

        fun List<LearningMetricsBody>.toJson(): String? {
            // The lazy local is read on the next line, so it acts like a plain call, and each
            // invocation fetches RetrofitClient's Moshi again. Unlike toLearningMetricsBodies,
            // this path does not catch serialization errors.
            val moshi by lazy { RetrofitClient.getMoshi() }
            return moshi.adapter<List<LearningMetricsBody>>(Types.newParameterizedType(List::class.java, LearningMetricsBody::class.java)).toJson(this)
        }

        /**
         * Any failure or a null result yields an empty list, so bad input looks the same as an
         * empty array. The exception is passed to Timber.e.
         */
        fun String.toLearningMetricsBodies(): List<LearningMetricsBody> {
            return runCatching {
                // A new Moshi is built on every call. addLast makes KotlinJsonAdapterFactory the
                // fallback, so the two adapters added above are tried before it.
                val builder = Moshi.Builder()
                builder.add(MetricsEndReasonAdapter())
                builder.add(MetricsTypeAdapter())
                builder.addLast(KotlinJsonAdapterFactory())
                builder.build()
                    .adapter<List<LearningMetricsBody>>(
                        Types.newParameterizedType(
                            List::class.java,
                            LearningMetricsBody::class.java
                        )
                    )
                    .fromJson(this) ?: emptyList()
            }.onFailure {
                Timber.e(it)
            }.getOrElse {
                emptyList()
            }
        }
    }

    class Creator : Parcelable.Creator<LearningMetricsBody> {
        override fun createFromParcel(parcel: Parcel): LearningMetricsBody {
            // Named arguments are evaluated in the order written, so this list is the read order
            // and must match writeToParcel field for field; moving one line shifts every later
            // read.
            return LearningMetricsBody(
                type = enumValueOf<LearningMetricsType>(parcel.readString()!!),
                sessionId = parcel.readString(),
                courseId = parcel.readString(),
                lectureId = parcel.readString(),
                resourceId = parcel.readString(),
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                videoProgressSeconds = if (parcel.readInt() == 0) null else parcel.readInt(),
                totalDurationOfVideo = if (parcel.readInt() == 0) null else parcel.readInt(),
                playbackRate = if (parcel.readInt() == 0) null else parcel.readFloat(),
                pauseCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                seekCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                sessionEndReason = if (parcel.readInt() != 0) {
                    // valueOf throws IllegalArgumentException for a name not in the enum, and
                    // nothing in this method catches it.
                    LearningMetricsEndReason.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                _startDateTime = parcel.readSerializable() as ZonedDateTime?,
            )
        }

        /**
         * Returns an array filled with nulls, which the framework fills with the objects it reads.
         */
        override fun newArray(size: Int): Array<LearningMetricsBody?> {
            return arrayOfNulls(size)
        }
    }
}
