/*
 * Adapts one callback object to many listener interfaces: the constructor's type code picks which
 * branch each override runs, and target carries the object that branch reads or updates. The
 * overrides cover image-keyboard content insertion, media time-to-index mapping, player listener
 * dispatch, task completion handling, menu and navigation clicks, window-inset resizing of the
 * login dialog, display refresh timing, and error-reporting scope updates. Each instance is built
 * for one purpose, so only the overrides matching its type are meant to be called, and each casts
 * target to the class that branch expects.
 */
package app.delegates

import T1.L0_2

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.o1

import analytics.AnalyticsEvent
import logindialog.LoginDialogResizeJob
import tracking.TabClickProperties

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.ui.hahowlogin.BelvaliaLoginFragment
import com.belvalia.belvalia.ui.login.LoginFragment
import com.belvalia.belvalia.ui.login.LoginMainDialog
import com.belvalia.belvalia.ui.register.RegisterFragment
import com.belvalia.belvalia.util.ui.ContentBlockWebView

import io.intercom.android.sdk.activities.IntercomSheetActivity

import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One callback class for many listener interfaces; [type] selects the behaviour and [target] holds its state.
 */
class DelegatingCallback(val type: Int,
                         val target: Any?) : X6.k, Y7.a_2, o1, T1.v_2, U2.f_2,
    Y7.e_2, Y7.c_2, W3.j_2, h.a_2,
    com.google.android.material.navigation.j_2, f6.b_2, io.sentry.D0_2 {

    /**
     * Wraps content committed by an input method into a clip payload and reports whether it was
     * accepted. When bit 1 of flags is set on SDK 25 or later, permission is requested first, and
     * a failure returns false before anything is built.
     */
    override fun a(contentInfo: Q4.c_2, flags: Int, opts: Bundle?): Boolean {
        var bundle = opts
        val sdkInt = Build.VERSION.SDK_INT
        var accepted = false
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.Y as Y1.f_2).f()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return accepted
            }
            val parcelable = (contentInfo.Y as Y1.f_2).h() as Parcelable
            // The options bundle is copied rather than written into, so the caller's Bundle is
            // left unchanged when the content-info extra is added.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val content = contentInfo.Y as Y1.f_2
        val data = ClipData(content.description, ClipData.Item(content.b()))
        val builder: T1.c_2
        // On SDK 31 and later the payload builder comes from o5.i_2. Earlier versions fill a
        // T1.d_2 field by field. Both builders receive the same clip data and the value 2.
        if (sdkInt >= 31) {
            builder = o5.i_2(data, 2)
        } else {
            val compatBuilder = T1.d_2()
            builder = compatBuilder
            compatBuilder.Y = data
            compatBuilder.Z = 2
        }
        builder.b(content.g())
        builder.a(bundle)
        val payload = builder.build()
        // accepted becomes true only when the handler call returns null. Any non-null result
        // leaves it false.
        if (T1.a0_2.j(target as androidx.appcompat.widget.y_2, payload) == null) {
            accepted = true
        }
        return accepted
    }

    /**
     * Maps a time in microseconds to an index: timeUs times f, divided by one million, clamped to
     * the range 0 to k - 1. With f = 44100 and timeUs = 2,000,000 this gives 88200, as long as k
     * is greater than 88200. Both branches use the same formula and differ only in the clamp
     * helper.
     */
    override fun b(timeUs: Long): Long {
        return when (type) {
            14 -> {
                val streamMetadata = target as U2.u_2
                B2.B_2.i(timeUs * streamMetadata.f / 1000000L, 0L, streamMetadata.k - 1L)
            }
            else -> {
                val streamMetadata = target as U2.u_2
                X6.C_2.k(timeUs * streamMetadata.f / 1000000L, 0L, streamMetadata.k - 1L)
            }
        }
    }

    /**
     * Calls one method on the player listener, chosen by type. Type 3 passes a field read through
     * target rather than target itself.
     */
    override fun invoke(listener: Any?) {
        val playerListener = listener as V5.l0_2
        when (type) {
            0 -> { playerListener.A(target as V5.T_2) }
            1 -> { playerListener.r(target as T6.u_2) }
            2 -> { playerListener.J(target as J6.c_2) }
            3 -> { playerListener.A((target as V5.q_2).X.V0) }
            4 -> { playerListener.y(target as Metadata) }
            else -> { playerListener.w(target as Y6.q_2) }
        }
    }

    /**
     * Type 18 calls d(null) on the target's b field. Every other type cancels the target's
     * scheduled future with cancel(false), which does not interrupt a run already in progress.
     */
    override fun j(task: Task<*>) {
        when (type) {
            18 -> {
                (target as com.google.firebase.messaging.x_2).b.d(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun k() {
        (target as ContentBlockWebView).onPageReady()
    }

    /**
     * Types 9 and 12 return false and the default returns true. Type 12 sets KEY_LOGIN_DISMISS to
     * true on the current back-stack entry's saved state, and does nothing when there is no entry
     * or no saved state.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (type) {
            9 -> {
                val fragment = target as BelvaliaLoginFragment
                X8.b0_2.Y(fragment).p(2131361854, null, null)
                false
            }
            12 -> {
                val backStackEntry = (target as LoginFragment).mainNavController.g.t() as E3.o_2?
                if (backStackEntry != null) {
                    val savedStateHandle = backStackEntry.r0.value as androidx.lifecycle.y0_2?
                    savedStateHandle?.d(true, "KEY_LOGIN_DISMISS")
                }
                false
            }
            else -> {
                val fragment = target as RegisterFragment
                re.a_2.x(2131361854, X8.b0_2.Y(fragment))
                true
            }
        }
    }

    /**
     * Type 6 returns whether a crash report was enqueued, and deletes the report file only on
     * success. Type 7 counts down the target latch and falls through to return null. The default
     * turns a finished messaging-token task into a token string.
     */
    @Throws(IOException::class)
    override fun p(task: Task<*>): Any? {
        when(type) {
            6 -> {
                val enqueued: Boolean
                if (task.j()) {
                    val report = task.h() as V8.a_2
                    val logger = S8.b_2.a
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.b)
                    val reportFile = report.c
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path)
                    } else {
                        logger.d("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.g())
                    enqueued = false
                }
                return enqueued
            }
            7 -> (target as CountDownLatch).countDown()
            else -> {
                // Inside the task's lock, the checks run in this order: the completion check on c,
                // then cancellation, then an IOException rethrown unchanged, then any other
                // failure wrapped in Y7.f_2, and only then the result e.
                val completedTask = task as Y7.o_2<*>
                val taskResult = synchronized(completedTask.a) {
                    o7.w_2.k("Task is not yet complete", completedTask.c)
                    if (completedTask.d) {
                        throw CancellationException("Task is already canceled.")
                    }
                    if (IOException::class.java.isInstance(completedTask.f)) {
                        throw IOException::class.java.cast(completedTask.f)
                    }
                    val failure = completedTask.f
                    if (failure != null) {
                        throw Y7.f_2(failure)
                    }
                    completedTask.e
                }
                // The response bundle is read in priority order: registration_id, then
                // unregistered. If both are absent, the error RST becomes INSTANCE_ID_RESET and
                // any other error text is thrown as is. A bundle with none of these keys is logged
                // and reported as SERVICE_NOT_AVAILABLE.
                val bundle = taskResult as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
        return null
    }

    /**
     * Resizes the login dialog whenever window insets change. The square dialog side is 85 percent
     * of the smaller root dimension, so a 1000 by 1600 root gives 850.
     */
    override fun g(view: View, insets: L0_2): L0_2 {
        val dialog = target as LoginMainDialog
        val isTablet = dialog.resources.getBoolean(2131034118)
        val rootWidth = dialog.binding.root.rootView.width
        val rootHeight = dialog.binding.root.rootView.height
        val windowInsets = insets.a
        val navigationBarBottom = windowInsets.f(2).d
        val minSize = Math.min(rootWidth, rootHeight)
        val keyboardVisible = windowInsets.p(8)
        // The keyboard flag is stored on the view model before any layout change is made.
        dialog.viewModel.isKeyboardVisible = keyboardVisible
        val imeBottom = windowInsets.f(8).d
        val dialogSize = (minSize * 0.85f).toInt()
        if (keyboardVisible) {
            // The bottom guideline is set to the keyboard height measured above the navigation
            // bar, so an inset of 900 with a navigation bar of 120 gives 780.
            val keyboardHeight = imeBottom - navigationBarBottom
            dialog.binding.containerBottom.setGuidelineEnd(keyboardHeight)
            // The size constraint is applied directly only on tablets where the space above the
            // keyboard still fits the dialog side. Otherwise a LoginDialogResizeJob is launched in
            // the view lifecycle's scope.
            if (rootHeight - imeBottom >= dialogSize && isTablet) {
                val constraintSet = C1.o_2()
                constraintSet.f(dialog.binding.loginDialogLayout)
                constraintSet.h(2131362376, dialogSize)
                constraintSet.b(dialog.binding.loginDialogLayout)
            } else {
                De.E_2.z(androidx.lifecycle.A0_2.l(dialog.viewLifecycleOwner), Ie.n_2.a, null, LoginDialogResizeJob(dialog, null), 2)
            }
        } else {
            if (keyboardVisible) {
                throw B4.e_2(0)
            } else {
                // With the keyboard hidden, the guideline returns to 0. The size constraint is
                // reapplied only on tablets when the measured container height differs from the
                // computed side, which skips a layout pass that would change nothing.
                dialog.binding.containerBottom.setGuidelineEnd(0)
                val viewHeight = dialog.binding.loginDialogContainer.measuredHeight
                if (isTablet && dialogSize > 0 && viewHeight != dialogSize) {
                    val constraintSet = C1.o_2()
                    constraintSet.f(dialog.binding.loginDialogLayout)
                    constraintSet.h(2131362376, dialogSize)
                    constraintSet.b(dialog.binding.loginDialogLayout)
                }
            }
        }
        return T1.a0_2.i(view, insets)
    }

    /**
     * Type 21 passes result to the function stored in the target's value. Every other type hands
     * the result, as an ActivityResult, to IntercomSheetActivity.g.
     */
    override fun e(result: Any?) {
        when (type) {
            21 -> {
                ((target as e0.Z_2<*>).value as ld.k).invoke(result)
            }
            else -> {
                IntercomSheetActivity.g(target as IntercomSheetActivity, result as ActivityResult)
            }
        }
    }

    /**
     * Logs one analytics event for each of the four known tab ids. Any other id logs nothing.
     * Navigation is handed to K8.a_2.J with the activity's nav controller for every item, logged
     * or not.
     */
    override fun d(item: MenuItem): Boolean {
        when (item.itemId) {
            2131362523 -> {
                (target as MainActivity).analyticsManager.logEvent(AnalyticsEvent.HOME_TAB_CLICK, TabClickProperties(10))
            }
            2131362509 -> {
                (target as MainActivity).analyticsManager.logEvent(AnalyticsEvent.SEARCH_TAB_CLICK, TabClickProperties(13))
            }
            2131362541 -> {
                (target as MainActivity).analyticsManager.logEvent(AnalyticsEvent.ACCOUNT_TAB_CLICK, TabClickProperties(11))
            }
            2131362536 -> {
                (target as MainActivity).analyticsManager.logEvent(AnalyticsEvent.BULLETIN_BOARD_TAB_CLICK, TabClickProperties(12))
            }
        }
        val mainNavController = (target as MainActivity).navController
        return K8.a_2.J(item, mainNavController)
    }

    /**
     * Reschedules only when e.p() is true and h.a() is non-null. The flag g is read under the
     * task's own lock, and h(0L) is called only when g is false.
     */
    override fun i(result: Any?) {
        val firebaseMessaging = target as FirebaseMessaging
        val scheduledTask = result as com.google.firebase.messaging.s_2
        if (firebaseMessaging.e.p() && scheduledTask.h.a() != null) {
            val syncScheduled = synchronized(scheduledTask) {
                scheduledTask.g
            }
            if (!syncScheduled) {
                scheduledTask.h(0L)
            }
        }
    }

    /**
     * Derives frame timing from the display: a 60 Hz refresh rate gives a period i of 16,666,666
     * ns, and j is 80 percent of that, 13,333,332. Without a display, both fields get the same
     * fixed value and a warning is logged.
     */
    override fun c(display: Display?) {
        val helper = target as S2.t_2
        if (display != null) {
            val defaultDisplayRefreshRate = display.refreshRate.toDouble()
            helper.i = (1000000000.0 / defaultDisplayRefreshRate).toLong()
            helper.j = helper.i * 80 / 100
        } else {
            X6.b_2.M("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.i = -9223372036854775807L
            helper.j = -9223372036854775807L
        }
    }

    /**
     * Type 26 stores the screen in the app context as a single-item list, or null when no screen
     * is given. It creates and registers that context if it is missing, then passes the contexts
     * to every scope observer.
     */
    override fun h(scope: io.sentry.C0_2) {
        when (type) {
            26 -> {
                val screen = target as String?
                val contexts = scope.n
                val app = contexts.e(io.sentry.protocol.a_2::class.java, "app") as io.sentry.protocol.a_2? ?: io.sentry.protocol.a_2().apply {
                    contexts.b(this)
                }
                if (screen == null) {
                    app.p0 = null
                } else {
                    app.p0 = mutableListOf(screen)
                }
                scope.i.scopeObservers.forEach {
                    it as io.sentry.cache.f_2
                    it.b(io.sentry.cache.e_2(it, 3, contexts))
                }
            }
            // Type 27 copies the session start, in milliseconds, into X only while X is still 0,
            // so a later call never overwrites it. It sets Y to true at the same moment.
            27 -> {
                val helper = target as io.sentry.android.core.H_2
                val end = helper.X.get()
                if (end == 0L) {
                    val sessionStart = scope.j
                    if (sessionStart != null) {
                        if ((sessionStart.X?.clone() as Date?) != null) {
                            val vitalsTime = helper.X
                            val vitalsSafeStart = (sessionStart.X?.clone() as Date?)!!.time // in milliseconds
                            vitalsTime.set(vitalsSafeStart)
                            helper.Y.set(true)
                        }
                    }
                }
            }
            // Type 28 sets the flag only when the scope has a session with a start timestamp.
            // Otherwise the flag is left as it was.
            28 -> {
                val isColdStart = target as AtomicBoolean
                val sessionStart = scope.j
                if (sessionStart != null) {
                    val sessionStartStamp = sessionStart.X?.clone() as Date?
                    if (sessionStartStamp != null) {
                        isColdStart.set(true)
                    }
                }
            }
            else -> {
                // Under the scope's l lock, a() is called only when the scope's current a is this
                // processor's l0 instance. The check is by identity, not by equality.
                val processor = target as io.sentry.android.core.internal.gestures.f_2
                synchronized(scope.l) {
                    if (scope.a === processor.l0) {
                        scope.a()
                    }
                }
            }
        }
    }
}
