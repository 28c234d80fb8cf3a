/*
 * Runs one of many small, unrelated jobs, picked by caseId, on whatever thread executes this
 * Runnable. Each branch casts the three untyped fields to the types it expects, so a caseId paired
 * with the wrong fields fails with a cast exception at run time. The branches forward media load
 * and error events to listeners, wrap performance data in metric messages and send them, rebuild
 * playback queue trackers, log personalization assignments and caption changes, deliver HTTP
 * callbacks, set up an emoji font loader and finish background work. The class keeps no mutable
 * state of its own and acts only on objects reached through its fields.
 */
package app.task

import app.analytics2.CourseEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.C0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.I0_2
import androidx.fragment.app.x0_2
import androidx.recyclerview.widget.P_2
import checks.Checks
import classroom.ClassroomViewModel
import collect.FrozenList
import collect.ListBuilder
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.belvalia.belvalia.data.classroom.TextTrack
import configfetch.ConfigSnapshot
import course2.CourseDetail
import decoder.DecoderReuseInfo
import drm.DrmEventDispatcher
import drm.DrmEventListener
import emoji.EmojiLoaderTask
import emojiconfig.EmojiConfigs
import emojiconfig.EmojiLoadCallback
import app.navigation.CourseScreenLambda
import exo.ExoComponentListener
import exo.ExoPeriodQueue
import exo.ExoPlayerCore
import exo.ExoTimelinePeriod
import exo.TrackFormat
import exoanalytics.ExoPlaybackCollector
import exoanalytics.FormatChangeEvent
import fontload.ExecutorLoadCallback
import fontload.FontMetadataLoader
import fontload.MetadataLoader
import future.BaseFuture
import future.SettableResult
import http.CallResponse
import http.ExecutorCall
import http.ResponseCallback
import inject.LazyProvider
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.U0_2
import legacyqueue.LegacyQueueTracker
import loadevents.LoadEventDispatcher
import logging.WorkLog
import measurement.EventLogger
import measurement.EventLoggerImpl
import mediaevents.MediaEventDispatcher
import mediaload.LoadData
import mediaload.LoadEventListener
import mediaload.PeriodId
import mediasource.MediaEventListener
import mediasource.MediaLoadInfo
import mediasource.MediaPeriodKey
import model.Holder
import model.SourceEventForwarder
import perf.MetricsTransport
import perfproto.AppProcessState
import perfproto.GaugeData
import perfproto.NetworkRequestData
import perfproto.PerfMetricMessage
import perfproto.TraceData
import personalization.PersonalizationLogger
import playback.PeriodQueue
import playback.PlayerImpl
import playback.SourceList
import playbackstats.PlaybackCollector
import app.classroom.player.PlayerController
import playerapi.TimelinePeriod
import queue.QueueTracker
import app.belvalia.InterestingCoursesState
import surfaces.SurfaceControls
import surfacesync.SurfaceSyncHelper
import surfacesync.SyncCallback
import surfacesync.SyncGroups
import sysinfo.DeviceInfo
import tasks.CompletionSource
import transactions.Transactions
import util.EmptyItems
import util.WorkIds
import videoevents.VideoEventDispatcher
import work.WorkProcessor
import work.WorkerRunner
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several small tasks, chosen by [caseId].
 */
class SwitchTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseId: Int
) : Runnable {

    /**
     * Runs only the branch that matches caseId. Exceptions from casts or calls reach whoever runs
     * the task. The exceptions are the catch blocks in the two private helpers and the finally
     * block in case 18.
     */
    override fun run() {
        when (caseId) {
            // Hands all three fields, any of which may be null, straight to the static call.
            0 -> {
                // firebase-perf
                SessionManager.b(
                    target as SessionManager?,
                    argument as Context?,
                    extra as PerfSession?
                )
            }

            1 -> {
                val d = target as SurfaceSyncHelper
                val sv = argument as SurfaceView
                val rootControl = sv.rootSurfaceControl

                // A view with no root surface control does nothing at all, and the Runnable in
                // extra is skipped too.
                if (rootControl != null) {
                    // Each run replaces the helper's previous sync group with a new one.
                    // checkState throws if the root control cannot be added, and it does so before
                    // extra runs.
                    d.syncGroup = SyncGroups.create()
                    Checks.checkState(d.syncGroup.add(rootControl, SyncCallback(0)))
                    (extra as Runnable).run()
                    // This runs only after extra's Runnable, so the transaction handed over here
                    // comes after any changes that Runnable made.
                    SurfaceControls.applyOnDraw(rootControl, Transactions.newTransaction())
                }
            }

            // Delivers a load event to the listener in argument, tagged with the dispatcher's
            // window index and period id. A null extra is passed through unchanged.
            2 -> {
                val d = target as MediaEventDispatcher
                val windowIndex = d.windowIndex
                val task = argument
                val loadData = extra as MediaLoadInfo?
                (task as MediaEventListener).onMediaLoadData(
                    windowIndex,
                    d.periodId as MediaPeriodKey?,
                    loadData
                )
            }

            3 -> {
                val source = target as MetricsTransport
                val path = PerfMetricMessage.newBuilder()
                // copyOnWrite has to come before the setter, because the setter writes straight
                // into path.instance rather than going through the builder.
                path.copyOnWrite()
                PerfMetricMessage.setTrace(
                    path.instance as PerfMetricMessage,
                    argument as TraceData?
                )
                // The filled builder, not a built message, is sent along with the app process
                // state from extra, which may be null.
                source.send(path, extra as AppProcessState?)
            }

            // Same three steps as case 3, but the builder carries network request data instead of
            // a trace.
            4 -> {
                val source = target as MetricsTransport
                val path = PerfMetricMessage.newBuilder()
                path.copyOnWrite()
                PerfMetricMessage.setNetworkRequest(
                    path.instance as PerfMetricMessage,
                    argument as NetworkRequestData?
                )
                source.send(path, extra as AppProcessState?)
            }

            // Same three steps as case 3, but the builder carries gauge data.
            5 -> {
                val source = target as MetricsTransport
                val path = PerfMetricMessage.newBuilder()
                path.copyOnWrite()
                PerfMetricMessage.setGauge(
                    path.instance as PerfMetricMessage,
                    argument as GaugeData?
                )
                source.send(path, extra as AppProcessState?)
            }

            6 -> {
                // ClassroomViewModel lambda
                val vm = target as ClassroomViewModel
                // When no caption track is picked from the list in argument and the current track
                // in extra, the branch does nothing and tracks no event.
                val captionTrack = PlayerController.pickTextTrack(
                    false,
                    argument as List<TextTrack?>?,
                    extra as TextTrack?
                )
                if (captionTrack != null) {
                    vm.setCaptionTrack(captionTrack)
                    // The caption track is always set once picked. The event is tracked only when
                    // course state holds an InterestingCoursesState with a non-null detail.
                    val interestingCoursesState = vm.courseState.current() as InterestingCoursesState?
                    if (interestingCoursesState != null) {
                        val courseDetail = interestingCoursesState.detail as CourseDetail?
                        if (courseDetail != null) {
                            val lang = captionTrack.trackLanguage
                            // A track with an empty language becomes null and is reported below as
                            // "off"; a track with language "de" is reported as "de".
                            val finalLang = if (lang.isNotEmpty()) lang else null

                            // A missing stream list falls back to EmptyItems.INSTANCE and a
                            // missing stream id falls back to an empty string, so the event is
                            // still built when these are absent.
                            val isFullScreen = vm.fullScreen.current() as Boolean?
                            val streamDataList = vm.streams().current() as List<*>? ?: EmptyItems.INSTANCE

                            val streamId = vm.currentStreamId().current() as String?
                            val currentId = streamId ?: ""

                            vm.tracker.track(
                                CourseEvent.CAPTION_CHANGED,
                                CourseScreenLambda(
                                    isFullScreen,
                                    courseDetail,
                                    streamDataList,
                                    currentId,
                                    finalLang ?: "off",
                                    3
                                )
                            )
                        }
                    }
                }
            }

            // Rebuilds the queue tracker's period list from the builder in argument.
            7 -> {
                val periodQueue = target as PeriodQueue
                val ownerList = (argument as ListBuilder).build()

                val collector = periodQueue.collector
                val parent = collector.player
                val desc = collector.queueTracker

                desc.queue = FrozenList.copyOf(ownerList)
                // playing and reading are updated only for a non-empty list. With an empty list,
                // both keep their previous values while the queue becomes empty.
                if (!ownerList.isEmpty()) {
                    desc.playing = ownerList.get(0) as PeriodId?

                    val obsObserver = extra as PeriodId
                    desc.reading = obsObserver
                }

                // current is computed only while it is unset. It is found from the player, the new
                // queue, the playing period and the tracker's period. An existing current is kept
                // even if the queue changed.
                if (desc.current == null) {
                    desc.current = QueueTracker.findCurrent(
                        parent,
                        desc.queue as FrozenList,
                        desc.playing as PeriodId?,
                        desc.period as TimelinePeriod
                    )
                }
                // Timelines are refreshed on every run, after the queue fields are settled. The
                // player must be a PlayerImpl.
                desc.updateTimelines(
                    (parent as PlayerImpl).currentTimeline()
                )
            }

            // Forwards a load event to the collector reached through the forwarder's source list.
            // The pair in argument supplies the window index and the period id.
            8 -> {
                val forwarder = target as SourceEventForwarder
                val sources = forwarder.sources as SourceList
                val collector = sources.eventListener as PlaybackCollector
                val pair = argument as Pair<*, *>
                val loadData = extra as LoadData?
                collector.onMediaLoadData(
                    pair.first as Int,
                    pair.second as PeriodId?,
                    loadData
                )
            }

            // Logs a personalization assignment for the key in argument, at most once per key and
            // choice.
            9 -> {
                val e = target as PersonalizationLogger
                val key = argument as String?
                val bucketedClassification = extra as ConfigSnapshot?
                val m = e.state
                // Nothing is logged when the provider yields no logger.
                val analytics = (m.loggerProvider as LazyProvider<*>).get() as EventLogger?
                if (analytics != null) {
                    // The !! throws on a null extra, but only after a logger has been found.
                    val personalizedArms = bucketedClassification!!.personalizationMetadata
                    // Both the personalization metadata and the config values must hold at least
                    // one entry.
                    if (personalizedArms.length() >= 1) {
                        val armValues = bucketedClassification.configValues
                        if (armValues.length() >= 1) {
                            val assignment = personalizedArms.optJSONObject(key)
                            if (assignment != null) {
                                val choiceId = assignment.optString("choiceId")
                                // An assignment without a choiceId is skipped.
                                if (choiceId.isNotEmpty()) {
                                    val map = m.loggedChoices as MutableMap<String?, String?>
                                    // The check and the put share the map's lock, so concurrent
                                    // runs for the same key and choice log only once. For example,
                                    // key k with choice c1 logs; a second c1 returns early from
                                    // run; a later c2 logs and replaces the entry.
                                    synchronized(map) {
                                        if (choiceId == map.get(key)) {
                                            return
                                        }
                                        map.put(key, choiceId)
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("arm_key", key)
                                    bundle.putString("arm_value", armValues.optString(key))
                                    bundle.putString(
                                        "personalization_id",
                                        assignment.optString("personalizationId")
                                    )
                                    // armIndex falls back to -1 when the assignment lacks it.
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1))
                                    bundle.putString("group", assignment.optString("group"))
                                    val c = analytics as EventLoggerImpl
                                    // Two events are logged in order: first the assignment
                                    // details, then an event carrying only the choice id.
                                    c.log(bundle, "fp", "personalization_assignment")
                                    val bundle2 = Bundle()
                                    bundle2.putString("_fpid", choiceId)
                                    c.log(bundle2, "fp", "_fpc")
                                }
                            }
                        }
                    }
                }
            }

            // Same forwarding as case 2, but the load event goes to a LoadEventListener.
            10 -> {
                val e = target as LoadEventDispatcher
                val result = e.windowIndex
                val listener = argument as LoadEventListener
                val loadData = extra as LoadData?
                listener.onMediaLoadData(
                    result,
                    e.periodId,
                    loadData
                )
            }

            // Mirrors case 7 for the ExoPlayerCore types, with the same order of steps and the
            // same rules for empty lists and a null extra.
            11 -> {
                val w = target as ExoPeriodQueue
                val dataList = (argument as ListBuilder).build()

                val collector = w.collector
                val finder = collector.player
                val desc = collector.queueTracker

                desc.queue = FrozenList.copyOf(dataList)
                if (!dataList.isEmpty()) {
                    desc.playing = dataList.get(0) as MediaPeriodKey?

                    val obsObserver = extra as MediaPeriodKey
                    desc.reading = obsObserver
                }

                if (desc.current == null) {
                    desc.current = LegacyQueueTracker.findCurrent(
                        finder,
                        desc.queue as FrozenList,
                        desc.playing as MediaPeriodKey?,
                        desc.period as ExoTimelinePeriod
                    )
                }
                desc.updateTimelines(
                    (finder as ExoPlayerCore).currentTimeline()
                )
            }

            // Forwards a session error to the collector, with the window index and period id taken
            // from the pair in argument. A null first element throws on the Int cast.
            12 -> {
                val forwarder = target as U0_2
                val sources = forwarder.Z as SourceList
                val collector = sources.eventListener as ExoPlaybackCollector
                val pair = argument as Pair<*, *>
                val error = extra as Exception?
                collector.onSessionError(pair.first as Int, pair.second as MediaPeriodKey?, error)
            }

            // Sends a format change event built from the format in argument and the reuse info in
            // extra.
            13 -> {
                val factory = target as Holder
                val sdkLevel = DeviceInfo.SDK_LEVEL
                val analyticsTracker = factory.value as ExoComponentListener
                val reuseInfo = extra as DecoderReuseInfo?
                val format = argument as TrackFormat?
                val screenView = analyticsTracker.player.collector
                // The event time is read once and used both inside the event and for sending, so
                // the two always match.
                val currentTime = screenView.readingEventTime()
                val eventObject = FormatChangeEvent(currentTime, format, reuseInfo, 0)
                screenView.sendEvent(currentTime, 1009, eventObject)
            }

            // Same steps as case 13, except the listener comes from the dispatcher. The event
            // carries 1 instead of 0 and is sent under 1017 instead of 1009.
            14 -> {
                val dispatcher = target as VideoEventDispatcher
                val sdkLevel = DeviceInfo.SDK_LEVEL
                val analyticsTracker = dispatcher.listener as ExoComponentListener
                val reuseInfo = extra as DecoderReuseInfo?
                val format = argument as TrackFormat?
                val screenView = analyticsTracker.player.collector
                val currentTime = screenView.readingEventTime()
                val eventObject = FormatChangeEvent(currentTime, format, reuseInfo, 1)
                screenView.sendEvent(currentTime, 1017, eventObject)
            }

            15 -> {
                val container = target as ViewGroup
                val effect = extra as androidx.fragment.app.d_2
                // The view transition on the container ends first, and only then is extra passed
                // to the follow-on call.
                container.endViewTransition(argument as View)
                effect.c.a.c(effect)
            }

            16 -> {
                val n = extra as androidx.fragment.app.n_2
                val inState = target as I0_2
                val fragment = inState.c as Fragment?
                val outState = argument as I0_2
                val fragOperation = outState.c as Fragment?
                val s: C0_2 = x0_2.a

                // Which fragment's enter transition callback is fetched depends on the flag read
                // from extra. The chosen fragment must not be null, or !! throws.
                if (n.o) {
                    fragOperation!!.getEnterTransitionCallback()
                } else {
                    fragment!!.getEnterTransitionCallback()
                }
            }

            // Same forwarding as case 12, but the window index and period id come from the DRM
            // dispatcher.
            17 -> {
                val dispatcher = target as DrmEventDispatcher
                val result = dispatcher.windowIndex
                val listener = argument as DrmEventListener
                val exception = extra as Exception?
                listener.onSessionError(result, dispatcher.periodId, exception)
            }

            18 -> {
                val intent = argument as Intent?
                val completion = extra as CompletionSource?
                val service = target as com.google.firebase.messaging.g_2
                // The completion is set in finally, so it completes with null even when
                // handleIntent throws. Any exception from handleIntent still propagates
                // afterwards.
                try {
                    service.handleIntent(intent)
                } finally {
                    completion!!.setResult(null)
                }
            }

            19 -> {
                finishJob()
            }

            20 -> {
                initFontProvider()
            }

            21 -> {
                // Delivers a finished call's outcome to the callback in argument.
                val call = (target as Holder).value as ExecutorCall
                val canceled = call.delegate.isCanceled()
                val callback = argument as ResponseCallback
                // Cancellation is checked on the delegate at delivery time. A canceled call gets
                // an IOException "Canceled", and the response in extra is dropped.
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, extra as CallResponse?)
                }
            }

            22 -> {
                // The throwable in extra is passed to onFailure unchanged.
                val call = (target as Holder).value as ExecutorCall
                val error = extra as Throwable?
                (argument as ResponseCallback).onFailure(call, error)
            }

            else -> {
                // Every caseId not matched above ends here, including negative values and values
                // above 22.
                val viewGroup = argument as ViewGroup?
                val num = extra as Int?
                OverlayPresenter.e(target as OverlayPresenter?, viewGroup, num)
            }
        }
    }

    /**
     * Creates the emoji font config for the task's context and gives the executor from extra to
     * its loader. It then starts loading with a callback bound to that executor. Any Throwable,
     * including the exception thrown when no provider exists, goes to the callback and shuts the
     * executor down.
     */
    private fun initFontProvider() {
        val loaderTask = target as EmojiLoaderTask
        val emojiInitCallback = argument as EmojiLoadCallback?
        val threadPoolExecutor = extra as ThreadPoolExecutor?

        try {
            val config: P_2? = EmojiConfigs.create(
                loaderTask.context
            )
            if (config == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }
            val fontLoader = config.b as FontMetadataLoader
            // The executor is assigned under the loader's lock and before load starts.
            synchronized(fontLoader.lock) {
                fontLoader.executor = threadPoolExecutor
            }
            (config.b as MetadataLoader).load(
                ExecutorLoadCallback(
                    emojiInitCallback,
                    threadPoolExecutor
                )
            )
        } catch (t: Throwable) {
            emojiInitCallback!!.onFailed(t)
            threadPoolExecutor!!.shutdown()
        }
    }

    /**
     * Waits for the job's Boolean result. Then, under the processor lock, it removes this runner
     * if it is still the registered one and notifies listeners.
     */
    private fun finishJob() {
        val processor = target as WorkProcessor
        val job: BaseFuture<*> = argument as SettableResult<*>
        val runner = extra as WorkerRunner

        // execute starts as true, so an interrupted wait or a failed job is reported as reschedule
        // = true.
        var execute = true
        try {
            // get blocks the running thread until the job completes.
            execute = job.get() as Boolean
        } catch (ignored: InterruptedException) {
        } catch (ignored: ExecutionException) {
        }

        synchronized(processor.lock) {
            val idObj = WorkIds.idOf(runner.workSpec)
            val workId = idObj.workSpecId
            val activeJob = processor.findWorker(workId)
            // This is an identity check, so a different runner registered under the same id is
            // left in place.
            if (activeJob === runner) {
                processor.removeWorker(workId)
            }
            WorkLog.get().debug(
                WorkProcessor.TAG,
                "${WorkProcessor::class.java.simpleName} $workId executed; reschedule = $execute"
            )
            // Every listener is notified while the lock is still held, each with the id and the
            // reschedule flag.
            for (listener in processor.listeners) {
                listener.onExecuted(idObj, execute)
            }
        }
    }
}
