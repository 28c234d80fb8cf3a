/*
 * Runs one of many small jobs on a Runnable, where kind picks the job and target is cast to the
 * object that job needs. The jobs cover flushing debounced events, ending a session, settling a
 * bottom sheet, attaching listeners to clickable views, timing out an RPC, redrawing a drawable,
 * cancelling a notification, and connecting or disconnecting API clients. Several jobs first check
 * ExceptionReporter.isObjectCrashing for this runnable and send any throwable to handleThrowable,
 * so a failure is reported and not thrown.
 */
package app.task2

import android.app.Activity
import android.app.NotificationManager
import android.os.Messenger
import android.preference.PreferenceManager
import android.util.Log
import apiclient.ClientConnection
import apiclient.ConnectingState
import apiclient.ConnectionFlow
import apiclient.ConnectionReporter
import availability.AvailabilityState
import bottomsheet.SettleStateTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import com.mixpanel.android.mpmetrics.J_2
import crashshield.ExceptionReporter
import debounce.DeferredAction
import debounce.EventDebouncer
import drawable.ToggleDrawable
import events.ActivityEvent
import java.io.IOException
import java.lang.ref.Reference
import lifecycle.SessionLogger
import lifecycle.SessionTracker
import lifecycle.ViewHierarchy
import messaging.MessengerRegistration
import privacy.SensitiveViewChecker
import sdk.AppContextHolder
import session.SessionInfo
import suggestedevents.EventBinder
import suggestedevents.ViewHelper
import suggestedevents.ViewObserver
import tasks.ReviewTaskSource
import webdialog.LibraryChecker
import webdialog.LibraryCheckTask
import webdialog.WebDialog

class TaskRunnable(
        val kind: Int,
        val target: Any?
) :
        Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Flushes entries older than one second and reschedules while any remain
                val currentTimeMillis = System.currentTimeMillis()
                val debouncer = target as EventDebouncer
                val pending = debouncer.pending as HashMap<Any?, Any?>
                // The whole sweep and the reschedule decision run while holding the pending map's
                // lock, so entries added meanwhile wait for the next pass.
                synchronized(pending) {
                    val iterator = pending.entries.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next().value as PendingEvent
                        // Only entries more than 1000 ms old are sent. For example, an entry
                        // stamped at 1000 is kept at 1800 (800 ms old) and the runnable is posted
                        // again in 500 ms; at 2300 it is 1300 ms old, so it is sent and removed.
                        if (currentTimeMillis - value.timestamp > 1000L) {
                            (debouncer.sink as J_2).o(value.key, value.data)
                            // Removal goes through the iterator so the map can change during the
                            // loop without a ConcurrentModificationException.
                            iterator.remove()
                        }
                    }
                    if (!pending.isEmpty()) {
                        (debouncer.handler as DebounceHandler).postDelayed(this, 500L)
                    }
                }
            }
            1 -> (target as DeferredAction).perform()
            2 -> endSession()
            3 -> {
                val tracker = target as SettleStateTracker
                // posted is cleared first, so the tracker is no longer marked as posted when
                // settleTo runs.
                tracker.posted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
                val helper = behavior.M
                // While the drag helper reports that it is still settling, settleTo runs again;
                // otherwise, when L is 2, the behavior is handed the target state.
                if (helper != null && helper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.L == 2) {
                    behavior.D(tracker.targetState)
                }
            }
            4 -> {
                if (ExceptionReporter.isObjectCrashing(this)) {
                    return
                }
                try {
                    try {
                        val observer = target as ViewObserver
                        // If activityReferenceOf returns null, the !! throws, and the inner catch
                        // below ignores it.
                        val rootView = ViewHierarchy.getRootView(activityReferenceOf(observer)!!.get() as Activity?)
                        val activity = activityReferenceOf(observer)!!.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (child in ViewHelper.getClickableChildren(rootView)) {
                                if (SensitiveViewChecker.isSensitive(child)) {
                                    continue
                                }
                                val text = ViewHelper.getTextOfView(child)
                                // Only views with 1 to 300 characters of text get a listener;
                                // sensitive children are skipped before their text is read.
                                if (text.length > 0 && text.length <= 300) {
                                    EventBinder.attach(child, rootView, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while binding listeners are ignored
                    }
                } catch (th: Throwable) {
                    ExceptionReporter.handleThrowable(th, this)
                }
            }
            5 -> {
                val e = IOException("TIMEOUT")
                // trySetException succeeds only if the task is not already complete, so the
                // warning is logged only when this timeout is what ended it.
                if ((target as ReviewTaskSource).trySetException(e)) {
                    Log.w("Rpc", "No response")
                }
            }
            6 -> {
                val drawable = target as ToggleDrawable
                drawable.refresh(true)
                drawable.invalidateSelf()
            }
            7 -> {
                val state = target as ConnectingState
                val context = state.context
                // getAndSet makes the cancellation run at most once across every run that shares
                // this flag.
                if (!AvailabilityState.notificationCanceled.getAndSet(true)) {
                    try {
                        val systemService = context.getSystemService("notification") as NotificationManager?
                        systemService?.cancel(10436)
                    } catch (e: SecurityException) {
                        // A SecurityException from the notification service is logged and dropped,
                        // and the flag stays set.
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e)
                    }
                }
            }
            8 -> (target as ClientConnection).connect()
            9 -> {
                val client = ((target as com.android.billingclient.api.b_2).X as ClientConnection).client
                // The disconnect message names the client's runtime class.
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            10 -> (target as ConnectionReporter).callbacks.reportFailure(ConnectionResult(4))
            11 -> {
                val flow = target as ConnectionFlow
                val lock = flow.lock
                // The flow advances only while holding its lock, and the lock is released even if
                // advance throws.
                lock.lock()
                try {
                    ConnectionFlow.advance(flow)
                } finally {
                    lock.unlock()
                }
            }
            12 -> {
                if (!ExceptionReporter.isObjectCrashing(this)) {
                    try {
                        WebDialog.complete(target as WebDialog)
                    } catch (th: Throwable) {
                        ExceptionReporter.handleThrowable(th, this)
                    }
                }
            }
            13 -> {
                if (!ExceptionReporter.isObjectCrashing(this)) {
                    try {
                        val task = target as LibraryCheckTask
                        val available = LibraryChecker.isAvailable(task.subject)
                        task.callback.onResult(available)
                    } catch (th: Throwable) {
                        ExceptionReporter.handleThrowable(th, this)
                    }
                }
            }
            14 -> {
                val registration = target as MessengerRegistration
                // The registration's messenger binder is used as the key to remove from the
                // service's client collection.
                registration.service.clients.remove((registration.handle.messenger as Messenger).binder)
            }
            else -> {
                val trace = target as AppStartTrace
                // q0 is set only if m0 has not been set yet when this runs.
                if (trace.m0 == null) {
                    trace.q0 = true
                }
            }
        }
    }

    /**
     * Reads the observer's activity reference, yielding null while the observer class is disabled.
     */
    private fun activityReferenceOf(observer: ViewObserver): Reference<*>? {
        if (ExceptionReporter.isObjectCrashing(ViewObserver::class.java)) {
            return null
        }
        return try {
            observer.activityReference
        } catch (th: Throwable) {
            ExceptionReporter.handleThrowable(th, ViewObserver::class.java)
            null
        }
    }

    /**
     * Ends the current session once no activity is in the foreground.
     */
    private fun endSession() {
        if (ExceptionReporter.isObjectCrashing(this)) {
            return
        }
        try {
            val event = target as ActivityEvent
            // A session is created from the event's timestamp if none exists, so logDeactivateApp
            // always gets a non-null session.
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = SessionInfo(event.timestamp, null)
            }
            // The session is closed only when no activity is counted as being in the foreground:
            // the deactivation is logged, the stored session and source-app preference keys are
            // cleared, and the current session is set to null.
            if (SessionTracker.foregroundActivityCount.get() <= 0) {
                SessionLogger.logDeactivateApp(event.activityName as String, SessionTracker.currentSession, SessionTracker.appId)
                val editor = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext()).edit()
                editor.remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                editor.remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                editor.remove("com.facebook.appevents.SessionInfo.interruptionCount")
                editor.remove("com.facebook.appevents.SessionInfo.sessionId")
                editor.apply()
                val sourceEditor = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext()).edit()
                sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                sourceEditor.apply()
                SessionTracker.currentSession = null
            }
            // The pending future is cleared under the tracker lock whether or not the session
            // ended.
            synchronized(SessionTracker.lock) { SessionTracker.pendingFuture = null }
        } catch (th: Throwable) {
            ExceptionReporter.handleThrowable(th, this)
        }
    }

}
