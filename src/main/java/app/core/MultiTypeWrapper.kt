/*
 * Wraps one target object and picks behaviour from an integer kind: either a constructor supplies
 * the target, or createTarget builds a default one. Player methods branch on the kind. Kind 5
 * treats the receiver as ExoPlayerImpl and the target as WindowInfo. Every other kind treats the
 * receiver as CourseCallback and the target as CourseTracker. The Stops-based setters write
 * straight into the shared target and return getBuilder(), so they can be chained, and
 * computeGradientStops reads those fields back to fill the color and position arrays. Each
 * accessor casts target, so calling a member that does not match the kind fails with a
 * ClassCastException.
 */
package app.core

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import app.animation.KeyframeSource
import app.descriptors.Annotations
import app.descriptors.AnnotationsOwner
import app.dispatch.DispatchAdapter
import app.frames.ValueHolder
import app.io.TextStreamReader
import app.media.CourseTracker
import app.media.MediaControls
import app.mediacommon.MediaUtils
import app.mediaplayer.CourseCallback
import app.parsing.StreamParser
import app.playback.ExoPlayerImpl
import app.playback.LearningMetricsConverters
import app.playback.MediaItemRef
import app.playback.PlaybackControls
import app.playback.WindowInfo
import app.receivers.ReceiverValue
import app.services.AppHolder
import app.services.ServiceComponent
import app.services.ServiceConfig
import app.services.ServiceHost
import app.services.ServiceMonitor
import app.state.StateFactory
import app.state.StatePolicies
import app.text.Strings
import app.timing.TimeSource
import app.types.KotlinType
import app.ui.ViewState
import app.util.HandlerWrapper
import app.util.TimeUtils
import com.onesignal.d1_2
import com.onesignal.l_2
import io.sentry.c_2
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

/**
 * The kind is fixed at construction and is never changed, so every branch on it sees the same
 * value for the life of the object.
 */
abstract class MultiTypeWrapper(
    val kind: Int,
    val target: Any?
) : AnnotationsOwner, StreamParser, KeyframeSource, ServiceHost, PlaybackControls,
    ReceiverValue, MediaControls {
    /**
     * Returned by applyAttributes and by each Stops setter, which lets subclasses chain calls on
     * their own builder type.
     */
    abstract fun getBuilder(): MultiTypeWrapper

    /**
     * Builds the target from the kind alone, using the mapping in createTarget.
     */
    constructor(kind: Int) : this(kind, createTarget(kind))

    private companion object {
        // Creates the default target object for the given kind.
        private fun createTarget(kind: Int): Any? {
            // Kinds 12, 5, 11, 10 and 3 get a dedicated object; any other kind, including ones
            // that also have a typed constructor, falls back to a new Stops. For example, kind 11
            // yields a CourseTracker, which is the target cast that the non-5 player paths expect.
            return when (kind) {
                12 -> Bundle()
                5 -> WindowInfo()
                11 -> CourseTracker()
                10 -> StateFactory.createState(false, StatePolicies.defaultPolicy)
                3 -> DispatchAdapter(12)
                else -> Stops()
            }
        }
    }

    /**
     * Pairs kind 1 with the given Annotations, which getAnnotations later returns by casting
     * target back.
     */
    constructor(annotation: Annotations) : this(1, annotation)

    /**
     * requireNotNull makes a null AppHolder fail here rather than later in releaseResources.
     */
    constructor(appHolder: AppHolder) : this(4, requireNotNull(appHolder))

    /**
     * Stores the reference unchanged as the target under kind 7.
     */
    constructor(playerRef: l_2) : this(7, playerRef)

    /**
     * Kind 9 wrapper whose target getType casts back to KotlinType.
     */
    constructor(type: KotlinType) : this(9, type)

    override fun getAnnotations(): Annotations {
        return target as Annotations
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    /**
     * Only valid when the receiver is an ExoPlayerImpl and the target is a WindowInfo. The window
     * is filled into that shared target and its mediaItem is read. Returns null when the timeline
     * is empty.
     */
    fun getCurrentMediaItem(): MediaItemRef? {
        val exoPlayerImpl = this as ExoPlayerImpl
        val timeline = exoPlayerImpl.currentTimeline()
        return if (timeline.isEmpty()) {
            null
        } else timeline.getWindow(
            exoPlayerImpl.currentWindow(),
            target as WindowInfo,
            0L
        ).mediaItem
    }

    /**
     * Non-5 kinds read the current window into the CourseTracker and convert durationUs with
     * MediaUtils.toMillis. Kind 5 uses the WindowInfo and TimeUtils.toMillis. Both return the same
     * sentinel for an empty timeline, and seekToOffset checks for it before clamping.
     */
    fun getDurationMs(): Long {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            val timeline = callback.currentTimeline()
            return (if (timeline.isEmpty()) {
                -9223372036854775807L
            } else {
                MediaUtils.toMillis(
                    timeline.getWindow(
                        callback.currentWindow(),
                        target as CourseTracker,
                        0L
                    ).durationUs
                )
            })
        }
        val exoPlayerImpl = this as ExoPlayerImpl
        val timeline = exoPlayerImpl.currentTimeline()
        return (if (timeline.isEmpty()) {
            -9223372036854775807L
        } else {
            TimeUtils.toMillis(
                timeline.getWindow(
                    exoPlayerImpl.currentWindow(),
                    target as WindowInfo,
                    0L
                ).durationUs
            )
        })
    }

    override fun getServiceMonitor(): ServiceMonitor {
        throw NullPointerException()
    }

    override fun getTimeSource(): TimeSource {
        throw NullPointerException()
    }

    override fun getServiceConfig(): ServiceConfig {
        throw NullPointerException()
    }

    override fun getServiceComponent(): ServiceComponent {
        throw NullPointerException()
    }

    /**
     * Only meaningful for the kind 9 constructor; any other target type throws on the cast.
     */
    override fun getType(): KotlinType {
        return target as KotlinType
    }

    override fun getValues(): List<*> {
        return target as List<*>
    }

    /**
     * An empty list counts as empty. A single element defers to its isConstant(), and two or more
     * elements are never empty. For example, [constHolder] gives constHolder.isConstant(), while
     * [a, b] gives false.
     */
    override fun isEmptyValue(): Boolean {
        val list = target as List<*>
        return if (list.isEmpty()) {
            true
        } else {
            if (list.size == 1) {
                (list.get(0) as ValueHolder).isConstant()
            } else {
                false
            }
        }
    }

    /**
     * Only kind 2 gets a custom form. A list [1, 2] prints as "values=[1, 2]", an empty list
     * prints as an empty string, and every other kind uses the default Any.toString.
     */
    override fun toString(): String {
        when (this.kind) {
            2 -> {
                val builder = StringBuilder()
                val list = target as List<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Same kind split and target reuse as getDurationMs. An empty timeline counts as not live.
     */
    fun isLiveStream(): Boolean {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            val timeline = callback.currentTimeline()
            return if (timeline.isEmpty()) {
                false
            } else {
                timeline.getWindow(
                    callback.currentWindow(),
                    target as CourseTracker,
                    0L
                ).isLive()
            }
        }
        val exoPlayerImpl = this as ExoPlayerImpl
        val timeline = exoPlayerImpl.currentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(
                exoPlayerImpl.currentWindow(),
                target as WindowInfo,
                0L
            ).isLive()
        }
    }

    /**
     * Reports the current window's placeholder flag; seekToPrevious combines it with isLiveStream.
     */
    fun isPlaceholder(): Boolean {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            val timeline = callback.currentTimeline()
            return if (timeline.isEmpty()) {
                false
            } else {
                timeline.getWindow(
                    callback.currentWindow(),
                    target as CourseTracker,
                    0L
                ).placeholder
            }
        }
        val exoPlayerImpl = this as ExoPlayerImpl
        val timeline = exoPlayerImpl.currentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(
                exoPlayerImpl.currentWindow(),
                target as WindowInfo,
                0L
            ).placeholder
        }
    }

    /**
     * Reports the current window's dynamicWindow flag; seekToNext uses it to tell a fixed live
     * window from a dynamic one.
     */
    fun isDynamicWindow(): Boolean {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            val timeline = callback.currentTimeline()
            return if (timeline.isEmpty()) {
                false
            } else {
                timeline.getWindow(
                    callback.currentWindow(),
                    target as CourseTracker,
                    0L
                ).dynamicWindow
            }
        }
        val exoPlayerImpl = this as ExoPlayerImpl
        val timeline = exoPlayerImpl.currentTimeline()
        return if (timeline.isEmpty()) {
            false
        } else {
            timeline.getWindow(
                exoPlayerImpl.currentWindow(),
                target as WindowInfo,
                0L
            ).dynamicWindow
        }
    }

    /**
     * verifyThread runs before the available-command bits are read. The command argument is used
     * directly as a bit index, so 11 and 12 test the same codes that seekBackward and seekForward
     * pass.
     */
    fun isTrackSelected(command: Int): Boolean {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            callback.verifyThread()
            return callback.availableCommands.flags.bits.get(command)
        }
        val exoPlayerImpl = this as ExoPlayerImpl
        exoPlayerImpl.verifyThread()
        return exoPlayerImpl.availableCommands.flags.bits.get(command)
    }

    /**
     * The target must be a DispatchAdapter whose own target is a TextStreamReader. The whole
     * stream is read to text, parsed into a JSONObject, and handed to the subclass's parseJson.
     * JSON errors from either parsing step are rethrown as IOException, so callers only need to
     * handle I/O failures.
     */
    override fun parseJsonStream(inputStream: InputStream): Any? {
        try {
            val adapter = target as DispatchAdapter
            val json: JSONObject
            try {
                json = JSONObject((adapter.target as TextStreamReader).readText(inputStream))
            } catch (e: JSONException) {
                throw IOException(e)
            }
            return parseJson(json)
        } catch (e2: JSONException) {
            throw IOException(e2)
        }
    }

    @Throws(JSONException::class)
    abstract fun parseJson(json: JSONObject): Any?

    abstract fun seekInternal(windowIndex: Int, positionMs: Long, allowSamePosition: Boolean)

    /**
     * Playing needs three things at once: playbackStatus 3, a play request, and a suppression
     * value of 0. verifyThread runs only after the first two checks pass.
     */
    fun isPlaying(): Boolean {
        val exoPlayerImpl = this as ExoPlayerImpl
        if (exoPlayerImpl.playbackStatus() == 3 && exoPlayerImpl.isPlayRequested()) {
            exoPlayerImpl.verifyThread()
            if (exoPlayerImpl.playbackState.suppression == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Reads each styled attribute only when hasValue reports it, so absent attributes keep the
     * current Stops values. Validation failures throw partway through, and any fields set before
     * the failing index stay changed.
     */
    fun applyAttributes(typedArray: TypedArray): MultiTypeWrapper {
        if (typedArray.hasValue(3)) {
            val stops = target as Stops
            stops.clipToChildren = typedArray.getBoolean(3, stops.clipToChildren)
        }
        if (typedArray.hasValue(0)) {
            val stops = target as Stops
            stops.autoStart = typedArray.getBoolean(0, stops.autoStart)
        }
        if (typedArray.hasValue(1)) {
            // Clamps the value to [0, 1] before scaling. For example, 0.5 becomes 127 after toInt,
            // which goes into the top byte of edgeColor; the mask 16777215 keeps the low 24 bits
            // unchanged.
            val max = Math.max(0.0f, typedArray.getFloat(1, 0.3f))
            val min = Math.min(1.0f, max)
            val stops = target as Stops
            stops.edgeColor = (stops.edgeColor and 16777215) or (((min * 255.0f).toInt()) shl 24)
        }
        if (typedArray.hasValue(11)) {
            setBaseAlpha(typedArray.getFloat(11, 1.0f))
        }
        if (typedArray.hasValue(7)) {
            // Goes through setDuration, so a negative value throws there rather than being stored.
            setDuration((typedArray.getInt(7, (target as Stops).duration.toInt())).toLong())
        }
        if (typedArray.hasValue(14)) {
            val stops = target as Stops
            stops.repeatCount = typedArray.getInt(14, stops.repeatCount)
        }
        if (typedArray.hasValue(15)) {
            setRepeatDelay((typedArray.getInt(15, (target as Stops).repeatDelay.toInt())).toLong())
        }
        if (typedArray.hasValue(16)) {
            val stops = target as Stops
            stops.repeatMode = typedArray.getInt(16, stops.repeatMode)
        }
        if (typedArray.hasValue(5)) {
            // Only 1, 2 and 3 are kept; any other integer, negative ones included, is stored as 0.
            val direction = typedArray.getInt(5, (target as Stops).direction)
            val stops = target as Stops
            stops.direction = if (direction == 1) {
                1
            } else if (direction == 2) {
                2
            } else if (direction == 3) {
                3
            } else {
                0
            }
        }
        if (typedArray.hasValue(17)) {
            // Any value other than 1 collapses to 0, which is the shape branch that
            // computeGradientStops treats as the default layout.
            val shape = typedArray.getInt(17, (target as Stops).shape)
            val stops = target as Stops
            stops.shape = if (shape == 1) {
                1
            } else {
                0
            }
        }
        if (typedArray.hasValue(6)) {
            // Zero is accepted; only negative dropoff values are rejected.
            val f = typedArray.getFloat(6, (target as Stops).dropoff)
            if (f >= 0.0f) {
                val stops = target as Stops
                stops.dropoff = f
            } else {
                throw IllegalArgumentException("Given invalid dropoff value: " + f)
            }
        }
        if (typedArray.hasValue(9)) {
            val dimensionPixelSize =
                typedArray.getDimensionPixelSize(9, (target as Stops).fixedWidth)
            // getDimensionPixelSize returns whole pixels, and a value of 0 is allowed here.
            if (dimensionPixelSize >= 0) {
                val stops = target as Stops
                stops.fixedWidth = dimensionPixelSize
            } else {
                throw IllegalArgumentException(c_2.n(dimensionPixelSize, "Given invalid width: "))
            }
        }
        if (typedArray.hasValue(8)) {
            val dimensionPixelSize2 =
                typedArray.getDimensionPixelSize(8, (target as Stops).fixedHeight)
            if (dimensionPixelSize2 >= 0) {
                val stops = target as Stops
                stops.fixedHeight = dimensionPixelSize2
            } else {
                throw IllegalArgumentException(c_2.n(dimensionPixelSize2, "Given invalid height: "))
            }
        }
        if (typedArray.hasValue(13)) {
            // Delegates to setIntensity, which rejects negative values.
            setIntensity(typedArray.getFloat(13, (target as Stops).intensity))
        }
        if (typedArray.hasValue(19)) {
            val f2 = typedArray.getFloat(19, (target as Stops).widthRatio)
            if (f2 >= 0.0f) {
                val stops = target as Stops
                stops.widthRatio = f2
            } else {
                throw IllegalArgumentException("Given invalid width ratio: $f2")
            }
        }
        if (typedArray.hasValue(10)) {
            val f3 = typedArray.getFloat(10, (target as Stops).heightRatio)
            if (f3 >= 0.0f) {
                val stops = target as Stops
                stops.heightRatio = f3
            } else {
                throw IllegalArgumentException("Given invalid height ratio: $f3")
            }
        }
        if (typedArray.hasValue(18)) {
            val stops = target as Stops
            stops.tilt = typedArray.getFloat(18, stops.tilt)
        }
        // Returns the subclass builder rather than this, matching the other setters.
        return getBuilder()
    }

    /**
     * Fills the four-slot colors and positions arrays in place and returns the same Stops, so the
     * caller sees the mutated arrays.
     */
    fun computeGradientStops(): Stops {
        val stops = target as Stops
        val shape = stops.shape
        val colors = stops.colors
        // Shape 1 runs from the center color outward to the edge color. The other shape puts the
        // center color in the middle with the edge color on both sides.
        if (shape == 1) {
            colors[0] = stops.centerColor
            colors[1] = stops.centerColor
            colors[2] = stops.edgeColor
            colors[3] = stops.edgeColor
        } else {
            colors[0] = stops.edgeColor
            colors[1] = stops.centerColor
            colors[2] = stops.centerColor
            colors[3] = stops.edgeColor
        }
        val positions = stops.positions
        // For shape 1 with intensity 0.5 and dropoff 0.2, the positions become 0, 0.5, 0.7 and 1.
        // Each middle value is capped at 1.
        if (shape == 1) {
            positions[0] = 0.0f
            positions[1] = Math.min(stops.intensity, 1.0f)
            positions[2] = Math.min(stops.intensity + stops.dropoff, 1.0f)
            positions[3] = 1.0f
        } else {
            // The default shape is symmetric around 0.5. With intensity 0.5 and dropoff 0.2, the
            // positions are 0.15, 0.2495, 0.7505 and 0.85.
            positions[0] = Math.max((((1.0f - stops.intensity) - stops.dropoff) / 2.0f), 0.0f)
            // The 0.001 offset keeps the two middle stops apart even at intensity 0, where they
            // become 0.4995 and 0.5005 instead of meeting at 0.5.
            positions[1] = Math.max(((1.0f - stops.intensity) - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((stops.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((stops.intensity + 1.0f + stops.dropoff) / 2.0f, 1.0f)
        }
        return stops
    }

    /**
     * Its whole effect is a thread check; the non-5 seek paths call it when they decide not to
     * seek.
     */
    fun prepareIfNeeded() {
        (this as CourseCallback).verifyThread()
    }

    /**
     * Removes every media source and rebuilds playback state around the result. The window index
     * and content position are captured from the old state before removal, so the position can be
     * resolved against the new timeline.
     */
    fun resyncPlayback() {
        val exoPlayerImpl = this as ExoPlayerImpl
        exoPlayerImpl.verifyThread()
        val mediaSources = exoPlayerImpl.mediaSources
        val size = mediaSources.size
        val removeCount = Math.min(Int.MAX_VALUE, size)
        // With no sources there is nothing to remove, so no state update or message is sent.
        if (size <= 0 || removeCount == 0) {
            return
        }
        val state = exoPlayerImpl.playbackState
        val windowIndex = exoPlayerImpl.windowIndexOf(state)
        val contentPosition = exoPlayerImpl.contentPosition(state)
        val size2 = mediaSources.size
        // The pending-operation count goes up before the removal. This happens before any state is
        // published through updateState.
        exoPlayerImpl.pendingOperations++
        exoPlayerImpl.removeMediaSources(removeCount)
        // The list is built after removeMediaSources has run, paired with the current shuffle
        // order.
        val advancingMediaSourceList = LearningMetricsConverters(
            mediaSources,
            exoPlayerImpl.shuffleOrder
        )
        val maskedState = exoPlayerImpl.applyTimeline(
            state,
            advancingMediaSourceList,
            exoPlayerImpl.resolvePosition(
                state.timeline,
                advancingMediaSourceList,
                windowIndex,
                contentPosition
            )
        )
        val status = maskedState.status
        // Status becomes 4 only when the masked status is neither 1 nor 4, all sources were
        // removed, and the old window index is no longer inside the new timeline. For example, old
        // index 2 with a new window count of 0 switches the status to 4.
        val newState = if (status != 1 && status != 4 && removeCount > 0 && removeCount == size2 &&
            windowIndex >= maskedState.timeline.getWindowCount()
        )
            maskedState.withStatus(4)
        else
            maskedState
        val shuffleOrder = exoPlayerImpl.shuffleOrder
        val handler = exoPlayerImpl.internalPlayer.handler
        val messageWrapper = HandlerWrapper.obtainMessageWrapper()
        // Message 20 carries removeCount as arg2 and the shuffle order as obj, so the internal
        // player applies the same removal.
        messageWrapper.message = handler.androidHandler.obtainMessage(20, 0, removeCount, shuffleOrder)
        messageWrapper.sendToTarget()
        // The fourth argument is true only when the period uid differs between the new state and
        // the state held before updateState runs.
        exoPlayerImpl.updateState(
            newState,
            0,
            1,
            !newState.periodId.periodUid.equals(exoPlayerImpl.playbackState.periodId.periodUid),
            4,
            exoPlayerImpl.positionUs(newState),
            -1,
            false
        )
    }

    abstract fun readFromJson(json: JSONObject, valueCallback: d1_2)

    /**
     * Seeks by the negative seekBackStep and tags the call with command 11.
     */
    fun seekBackward() {
        val exoPlayerImpl = this as ExoPlayerImpl
        exoPlayerImpl.verifyThread()
        seekToOffset(-exoPlayerImpl.seekBackStep, 11)
    }

    /**
     * Seeks by seekForwardStep and tags the call with command 12.
     */
    fun seekForward() {
        val exoPlayerImpl = this as ExoPlayerImpl
        exoPlayerImpl.verifyThread()
        seekToOffset(exoPlayerImpl.seekForwardStep, 12)
    }

    /**
     * Despite its name, this method moves to the window that getPreviousWindowIndex returns, or
     * restarts the current one. Repeat mode 1 is treated as 0 for the lookup, so single-item
     * repeat never stays on the current window. An empty timeline or an ad in progress stops
     * early.
     */
    fun seekToNext() {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            if (callback.currentTimeline().isEmpty() || callback.isAdPlaying()) {
                prepareIfNeeded()
                return
            }
            val timeline = callback.currentTimeline()
            // The previous index is computed first only to decide whether a previous window
            // exists; it is looked up again before seeking.
            val previousIndex = if (timeline.isEmpty()) {
                -1
            } else {
                val windowIndex = callback.currentWindow()
                callback.verifyThread()
                var repeatMode = callback.repeatMode
                if (repeatMode == 1) {
                    repeatMode = 0
                }
                callback.verifyThread()
                timeline.getPreviousWindowIndex(windowIndex, repeatMode, callback.shuffleEnabled)
            }
            val hasPrevious = previousIndex != -1
            // A live window that is not dynamic always jumps to the previous window at the
            // default-position sentinel, whatever the current position.
            if (isLiveStream() && !isDynamicWindow()) {
                if (hasPrevious) {
                    val timeline2 = callback.currentTimeline()
                    val targetIndex = if (timeline2.isEmpty()) {
                        -1
                    } else {
                        val windowIndex = callback.currentWindow()
                        callback.verifyThread()
                        var repeatMode = callback.repeatMode
                        if (repeatMode == 1) {
                            repeatMode = 0
                        }
                        callback.verifyThread()
                        timeline2.getPreviousWindowIndex(windowIndex, repeatMode, callback.shuffleEnabled)
                    }
                    if (targetIndex == -1) {
                        prepareIfNeeded()
                    } else if (targetIndex == callback.currentWindow()) {
                        seekInternal(
                            callback.currentWindow(),
                            -9223372036854775807L,
                            true
                        )
                    } else {
                        seekInternal(targetIndex, -9223372036854775807L, false)
                    }
                } else {
                    prepareIfNeeded()
                }
            } else {
                if (hasPrevious) {
                    val position = callback.currentPosition()
                    callback.verifyThread()
                    // The previous window is chosen only when the position is at or under
                    // previousThresholdMs. For example, with a 3000 threshold, 2500 goes to the
                    // previous window and 4000 falls through to restart the current one at 0.
                    if (position <= callback.previousThresholdMs) {
                        val timeline2 = callback.currentTimeline()
                        val targetIndex = if (timeline2.isEmpty()) {
                            -1
                        } else {
                            val windowIndex = callback.currentWindow()
                            callback.verifyThread()
                            var repeatMode = callback.repeatMode
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }
                            callback.verifyThread()
                            timeline2.getPreviousWindowIndex(windowIndex, repeatMode, callback.shuffleEnabled)
                        }
                        if (targetIndex == -1) {
                            prepareIfNeeded()
                            return
                        }
                        if (targetIndex == callback.currentWindow()) {
                            seekInternal(
                                callback.currentWindow(),
                                -9223372036854775807L,
                                true
                            )
                            return
                        }
                        seekInternal(targetIndex, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached when there is no previous window or the position is past the threshold.
                seekInternal(callback.currentWindow(), 0L, false)
            }
            return
        }
        // Kind 5 path. It mirrors the one above but returns without a call where that one calls
        // prepareIfNeeded, and it uses a fixed 3000 ms threshold.
        val exoPlayerImpl = this as ExoPlayerImpl
        if (exoPlayerImpl.currentTimeline().isEmpty() || exoPlayerImpl.isAdPlaying()) {
            return
        }
        val timeline = exoPlayerImpl.currentTimeline()
        val previousIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val windowIndex = exoPlayerImpl.currentWindow()
            exoPlayerImpl.verifyThread()
            var repeatMode = exoPlayerImpl.repeatMode
            if (repeatMode == 1) {
                repeatMode = 0
            }
            exoPlayerImpl.verifyThread()
            timeline.getPreviousWindowIndex(windowIndex, repeatMode, exoPlayerImpl.shuffleEnabled)
        }
        val hasPrevious = previousIndex != -1
        // Here a missing previous window does nothing, unlike the non-5 path.
        if (isLiveStream() && !isDynamicWindow()) {
            if (hasPrevious) {
                val timeline2 = exoPlayerImpl.currentTimeline()
                val targetIndex = if (timeline2.isEmpty()) {
                    -1
                } else {
                    val windowIndex = exoPlayerImpl.currentWindow()
                    exoPlayerImpl.verifyThread()
                    var repeatMode = exoPlayerImpl.repeatMode
                    if (repeatMode == 1) {
                        repeatMode = 0
                    }
                    exoPlayerImpl.verifyThread()
                    timeline2.getPreviousWindowIndex(windowIndex, repeatMode, exoPlayerImpl.shuffleEnabled)
                }
                if (targetIndex != -1) {
                    if (targetIndex == exoPlayerImpl.currentWindow()) {
                        seekInternal(
                            exoPlayerImpl.currentWindow(),
                            -9223372036854775807L,
                            true
                        )
                    } else {
                        seekInternal(targetIndex, -9223372036854775807L, false)
                    }
                }
            }
        } else {
            if (hasPrevious) {
                val position = exoPlayerImpl.currentPosition()
                exoPlayerImpl.verifyThread()
                // A position of exactly 3000 still counts and goes to the previous window.
                if (position <= 3000L) {
                    val timeline2 = exoPlayerImpl.currentTimeline()
                    val targetIndex = if (timeline2.isEmpty()) {
                        -1
                    } else {
                        val windowIndex = exoPlayerImpl.currentWindow()
                        exoPlayerImpl.verifyThread()
                        var repeatMode = exoPlayerImpl.repeatMode
                        if (repeatMode == 1) {
                            repeatMode = 0
                        }
                        exoPlayerImpl.verifyThread()
                        timeline2.getPreviousWindowIndex(windowIndex, repeatMode, exoPlayerImpl.shuffleEnabled)
                    }
                    if (targetIndex == -1) {
                        return
                    }
                    if (targetIndex == exoPlayerImpl.currentWindow()) {
                        seekInternal(
                            exoPlayerImpl.currentWindow(),
                            -9223372036854775807L,
                            true
                        )
                        return
                    }
                    seekInternal(targetIndex, -9223372036854775807L, false)
                    return
                }
            }
            // Restarts the current window at position 0.
            seekInternal(exoPlayerImpl.currentWindow(), 0L, false)
        }
    }

    /**
     * Adds offsetMs to the current position and clamps the result to [0, duration]. The upper
     * clamp is skipped when the duration is the unknown sentinel. For example, 58000 + 15000 with
     * a duration of 60000 gives 60000, and 8000 - 10000 gives 0.
     */
    fun seekToOffset(offsetMs: Long, commandCode: Int) {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            val position = callback.currentPosition() + offsetMs
            callback.verifyThread()
            val duration: Long
            // During an ad, the upper bound is the ad's own duration, looked up from the period's
            // group and item indexes, not the window duration.
            if (callback.isAdPlaying()) {
                val state = callback.playbackState
                val periodId = state.periodId
                val period = callback.period
                state.timeline.getPeriodByUid(periodId.periodUid, period)
                duration = MediaUtils.toMillis(
                    period.getDurationUs(periodId.groupIndex, periodId.itemIndex)
                )
            } else {
                duration = callback.getDurationMs()
            }
            val max = Math.max(
                if (duration != -9223372036854775807L) Math.min(position, duration) else position,
                0L
            )
            seekInternal(callback.currentWindow(), max, false)
            return
        }
        // Kind 5 takes its duration from exoPlayerImpl.duration() and has no separate ad case.
        val exoPlayerImpl = this as ExoPlayerImpl
        val position = exoPlayerImpl.currentPosition() + offsetMs
        val duration = exoPlayerImpl.duration()
        val max = Math.max(
            if (duration != -9223372036854775807L) Math.min(position, duration) else position,
            0L
        )
        seekInternal(exoPlayerImpl.currentWindow(), max, false)
    }

    /**
     * Despite its name, this method moves to the window that getNextWindowIndex returns, again
     * treating repeat mode 1 as 0. When there is no such window, only a live placeholder window is
     * re-sought, to its default position.
     */
    fun seekToPrevious() {
        if (this.kind != 5) {
            val callback = this as CourseCallback
            // An empty timeline or an ad in progress stops here with just the thread check.
            if (callback.currentTimeline().isEmpty() || callback.isAdPlaying()) {
                prepareIfNeeded()
                return
            }
            var nextIndex = -1
            val timeline = callback.currentTimeline()
            if (!timeline.isEmpty()) {
                val windowIndex = callback.currentWindow()
                callback.verifyThread()
                var repeatMode = callback.repeatMode
                if (repeatMode == 1) {
                    repeatMode = 0
                }
                callback.verifyThread()
                nextIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, callback.shuffleEnabled)
            }
            // A next window exists; it is looked up again and seeked to. Same-window results pass
            // allowSamePosition true.
            if (nextIndex != -1) {
                val timeline2 = callback.currentTimeline()
                val targetIndex = if (timeline2.isEmpty()) {
                    -1
                } else {
                    val windowIndex = callback.currentWindow()
                    callback.verifyThread()
                    var repeatMode = callback.repeatMode
                    if (repeatMode == 1) {
                        repeatMode = 0
                    }
                    callback.verifyThread()
                    timeline2.getNextWindowIndex(windowIndex, repeatMode, callback.shuffleEnabled)
                }
                if (targetIndex == -1) {
                    prepareIfNeeded()
                    return
                } else if (targetIndex == callback.currentWindow()) {
                    seekInternal(
                        callback.currentWindow(),
                        -9223372036854775807L,
                        true
                    )
                    return
                } else {
                    seekInternal(targetIndex, -9223372036854775807L, false)
                    return
                }
            } else if (isLiveStream() && isPlaceholder()) {
                // Seeks the current window back to the default-position sentinel, without allowing
                // a same-position seek.
                seekInternal(
                    callback.currentWindow(),
                    -9223372036854775807L,
                    false
                )
                return
            } else {
                prepareIfNeeded()
                return
            }
        }
        // Kind 5 path. It mirrors the one above, but the cases that would call prepareIfNeeded do
        // nothing.
        val exoPlayerImpl = this as ExoPlayerImpl
        if (exoPlayerImpl.currentTimeline().isEmpty() || exoPlayerImpl.isAdPlaying()) {
            return
        }
        val timeline = exoPlayerImpl.currentTimeline()
        val nextIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val windowIndex = exoPlayerImpl.currentWindow()
            exoPlayerImpl.verifyThread()
            var repeatMode = exoPlayerImpl.repeatMode
            if (repeatMode == 1) {
                repeatMode = 0
            }
            exoPlayerImpl.verifyThread()
            timeline.getNextWindowIndex(windowIndex, repeatMode, exoPlayerImpl.shuffleEnabled)
        }
        if (nextIndex != -1) {
            val timeline2 = exoPlayerImpl.currentTimeline()
            val targetIndex = if (timeline2.isEmpty()) {
                -1
            } else {
                val windowIndex = exoPlayerImpl.currentWindow()
                exoPlayerImpl.verifyThread()
                var repeatMode = exoPlayerImpl.repeatMode
                if (repeatMode == 1) {
                    repeatMode = 0
                }
                exoPlayerImpl.verifyThread()
                timeline2.getNextWindowIndex(windowIndex, repeatMode, exoPlayerImpl.shuffleEnabled)
            }
            if (targetIndex != -1) {
                if (targetIndex == exoPlayerImpl.currentWindow()) {
                    seekInternal(
                        exoPlayerImpl.currentWindow(),
                        -9223372036854775807L,
                        true
                    )
                } else {
                    seekInternal(
                        targetIndex,
                        -9223372036854775807L,
                        false
                    )
                }
            }
        } else if (isLiveStream() && isPlaceholder()) {
            seekInternal(
                exoPlayerImpl.currentWindow(),
                -9223372036854775807L,
                false
            )
        }
    }

    /**
     * checkComponent runs on the component before releaseResources is called on it, so a component
     * that fails the check is never released.
     */
    fun releaseResources() {
        val component = (target as AppHolder).component
        AppHolder.checkComponent(component)
        component.releaseResources()
    }

    abstract fun setValue(obj: Any?)

    abstract fun getInitialValue(): Any?

    abstract fun getCurrentValue(): Any?

    abstract fun applyState(state: ViewState)

    abstract fun onReset()

    /**
     * Clamps the value to [0, 1] and writes it into the top byte of centerColor, keeping the low
     * 24 bits. For example, 1.5 clamps to 1 and sets the top byte to 255, and 0.3 gives 76.
     */
    fun setBaseAlpha(f: Float): MultiTypeWrapper {
        val alpha = Math.min(1.0f, Math.max(0.0f, f))
        val stops = target as Stops
        stops.centerColor = (alpha * 255.0f).toInt().shl(24) or ((stops.centerColor and 16777215))
        return getBuilder()
    }

    /**
     * Zero is accepted; only negative durations throw, and a rejected value leaves the old
     * duration in place.
     */
    fun setDuration(s: Long): MultiTypeWrapper {
        if (s < 0) {
            throw IllegalArgumentException(Strings.withNumber(s, "Given a negative duration: "))
        }
        val stops = target as Stops
        stops.duration = s
        return getBuilder()
    }

    /**
     * Zero intensity is allowed. computeGradientStops then spaces the middle stops only by its
     * 0.001 offset.
     */
    fun setIntensity(f: Float): MultiTypeWrapper {
        if (f < 0.0f) {
            throw IllegalArgumentException("Given invalid intensity value: $f")
        }
        val stops = target as Stops
        stops.intensity = f
        return getBuilder()
    }

    /**
     * Same rule as setDuration: negative values throw before anything is written.
     */
    fun setRepeatDelay(t: Long): MultiTypeWrapper {
        if (t < 0) {
            throw IllegalArgumentException(Strings.withNumber(t, "Given a negative repeat delay: "))
        }
        val stops = target as Stops
        stops.repeatDelay = t
        return getBuilder()
    }
}
