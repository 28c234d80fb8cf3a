/*
 * Reacts to activity lifecycle callbacks in one of three ways chosen by caseIndex. In case 0,
 * resume and pause update a shared lifecycle object under its lock and post timing, screen and
 * session tasks to the host's queue. Also in case 0, creation posts deep-link data, saved state
 * stores the activity's screen entry, and destroy clears it. In case 1 a weak-keyed set of launch
 * intents makes each intent's notification analytics run once while it stays in the set. Other
 * indexes act only on destroy, through the AnalyticsTracker target.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.f0_2
import com.mixpanel.android.mpmetrics.J_2
import connector.ConversionAnalytics
import connector.ConversionAnalyticsImpl
import core.AppOptions
import rules.OriginFilter
import app.support.SupportUtils
import tasks.ActivityEventTask
import app.analytics2.AnalyticsTracker
import java.util.Collections
import java.util.WeakHashMap

// caseIndex 0: measurement screen tracking, 1: notification intent analytics, other: tracker flush.
class ActivityLifecycleTracker(
  @JvmField val caseIndex: Int,
  @JvmField val target: Any?
) : Application.ActivityLifecycleCallbacks {
  
  /**
   * The no-argument form selects case 1. The set is backed by a WeakHashMap, so an intent whose
   * activity is gone can be collected without explicit removal.
   */
  constructor() : this(
    caseIndex = 1,
    target = Collections.newSetFromMap(WeakHashMap<Intent, Boolean>())
  )

  companion object {
    // Logs nothing unless the bundle under "gcm.n.analytics_data" has "google.c.a.e" equal to "1".
    // Once that holds, "_no" is always logged, and "google.c.a.tc" equal to "1" adds the
    // conversion events, which need a registered ConversionAnalytics. The literal comes first in
    // each comparison, so a missing key compares false instead of failing.
    @JvmStatic
    fun handleConversionAnalytics(intent: Intent) {
      var bundle: Bundle? = null
      // A RuntimeException while reading extras is logged and leaves bundle null, so the method
      // ends with nothing logged.
      try {
        val extras = intent.extras
        if (extras != null) {
          bundle = extras.getBundle("gcm.n.analytics_data")
        }
      } catch (e: RuntimeException) {
        Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e)
      }
      
      if (bundle != null && "1" == bundle.getString("google.c.a.e")) {
        if ("1" == bundle.getString("google.c.a.tc")) {
          val controller = AppOptions.get().get(ConversionAnalytics::class.java) as ConversionAnalytics?
          if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
              "Received event with track-conversion=true. Setting user property and reengagement event")
          }
          if (controller != null) {
            val campaignId = bundle.getString("google.c.a.c_id")
            // Assumes the registered implementation is ConversionAnalyticsImpl; any other type
            // throws ClassCastException here.
            val conversionController = controller as ConversionAnalyticsImpl
            // This extra call is made only when OriginFilter allows origin "fcm" with event "_ln";
            // the "_cmp" event below is logged either way.
            if (OriginFilter.isEnabled("fcm") &&
              OriginFilter.hasEvent("fcm", "_ln")
            ) {
              val measureCore = conversionController.core.target as f0_2
              measureCore.b(V_2(measureCore, campaignId, 2))
            }
            
            val params = Bundle()
            params.putString("source", "Firebase")
            params.putString("medium", "notification")
            params.putString("campaign", campaignId)
            conversionController.logEvent(params, "fcm", "_cmp")
          } else {
            Log.w("FirebaseMessaging",
              "Unable to set user property for conversion tracking:  analytics library is missing")
          }
        } else if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d("FirebaseMessaging",
            "Received event with track-conversion=false. Do not set user property")
        }
        SupportUtils.logEventToScion(bundle, "_no")
      }
    }
  }
  
  override fun onActivityResumed(activity: Activity) {
    when (caseIndex) {
      0 -> {
        val host = (target as CheckoutUiHandler).target as AppHost
        val timing = host.timing
        AppHost.requireNonNull(timing)
        // The timestamp is taken here, not when the task runs, so queue delay does not shift the
        // recorded time.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val timingQueue = (timing.host as AppHost).queue
        AppHost.checkInitialized(timingQueue)
        timingQueue.post(TimingTask(timing, elapsedRealtime, 0))
        val lifecycle = host.lifecycle
        AppHost.requireNonNull(lifecycle)
        synchronized(lifecycle.lock) {
          lifecycle.resumed = true
          // Identity check: resuming the same activity again leaves current and paused untouched
          // and posts no ScreenTask(lifecycle, 1).
          if (activity !== lifecycle.current) {
            synchronized(lifecycle.lock) {
              lifecycle.current = activity
              lifecycle.paused = false
            }
            if ((lifecycle.host as AppHost).config.diagnosticsEnabled()) {
              lifecycle.pendingScreen = null
              val queue = (lifecycle.host as AppHost).queue
              AppHost.checkInitialized(queue)
              queue.post(ScreenTask(lifecycle, 1))
            }
          }
        }
        // Runs outside the lock. With diagnostics off, the pending screen is promoted to
        // currentScreen; with them on, the activity's own screen entry is applied and the session
        // timer gets a task.
        if (!(lifecycle.host as AppHost).config.diagnosticsEnabled()) {
          lifecycle.currentScreen = lifecycle.pendingScreen
          val queue = (lifecycle.host as AppHost).queue
          AppHost.checkInitialized(queue)
          queue.post(ScreenTask(lifecycle, 0))
        } else {
          lifecycle.setScreen(activity, lifecycle.screenFor(activity), false)
          val timer = (lifecycle.host as AppHost).sessionTimer()
          val timerRealtime = SystemClock.elapsedRealtime()
          val queue = (timer.host as AppHost).queue
          AppHost.checkInitialized(queue)
          queue.post(TimedTask(timer, timerRealtime, 0))
        }
      }
      
      else -> {
      }
    }
  }
  
  override fun onActivityPaused(activity: Activity) {
    // Pause mirrors resume in reverse order: the lifecycle flags flip first and the timing task is
    // posted last, while resume posts its timing task first.
    when (caseIndex) {
      0 -> {
        val host = (target as CheckoutUiHandler).target as AppHost
        val lifecycle = host.lifecycle
        AppHost.requireNonNull(lifecycle)
        synchronized(lifecycle.lock) {
          lifecycle.resumed = false
          lifecycle.paused = true
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // With diagnostics off, only currentScreen is cleared. With them on, the outgoing screen
        // is kept in previousScreen, and the activity's entry goes to ScreenPauseTask with the
        // same timestamp.
        if (!(lifecycle.host as AppHost).config.diagnosticsEnabled()) {
          lifecycle.currentScreen = null
          val queue = (lifecycle.host as AppHost).queue
          AppHost.checkInitialized(queue)
          queue.post(TimedTask(lifecycle, elapsedRealtime, 1))
        } else {
          val entry = lifecycle.screenFor(activity)
          lifecycle.previousScreen = lifecycle.currentScreen
          lifecycle.currentScreen = null
          val queue = (lifecycle.host as AppHost).queue
          AppHost.checkInitialized(queue)
          queue.post(ScreenPauseTask(lifecycle, entry, elapsedRealtime))
        }
        val timing = host.timing
        AppHost.requireNonNull(timing)
        val timingRealtime = SystemClock.elapsedRealtime()
        val timingQueue = (timing.host as AppHost).queue
        AppHost.checkInitialized(timingQueue)
        timingQueue.post(TimingTask(timing, timingRealtime, 1))
      }
      
      1 -> {
        // Only a finishing activity drops its intent, so the set stops holding it and a later
        // onActivityCreated with the same intent object would handle it again.
        if (activity.isFinishing) {
          (target as MutableSet<Intent>).remove(activity.intent)
        }
      }
      
      else -> {
      }
    }
  }
  
  override fun onActivityStopped(activity: Activity) {
  }
  
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    when (caseIndex) {
      1 -> {
        val intent = activity.intent
        // add returns false for an intent already in the set, so a repeated onActivityCreated for
        // the same intent skips the analytics.
        if (intent != null && (target as MutableSet<Intent>).add(intent)) {
          // Older platforms handle the intent on a later main-thread pass.
          if (Build.VERSION.SDK_INT <= 25) {
            Handler(Looper.getMainLooper())
              .post(ActivityEventTask(this@ActivityLifecycleTracker, 8, intent))
          } else {
            handleConversionAnalytics(intent)
          }
        }
      }
      
      0 -> {
        val host = (target as CheckoutUiHandler).target as AppHost
        with(host) {
          try {
            AppHost.checkInitialized(diagnostics)
            diagnostics.verboseLog.log("onActivityCreated")
            
            activity.intent?.let { intent ->
              intent.data?.let { data ->
                if (data.isHierarchical) {
                  
                  AppHost.checkPresent(session)
                  
                  val referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
                  // Only these three exact referrer strings give origin "gs"; a null or any other
                  // referrer gives "auto".
                  val origin = if ("android-app://com.google.android.googlequicksearchbox/https/www.google.com" == referrer ||
                    "https://www.google.com" == referrer ||
                    "android-app://com.google.appcrawler" == referrer
                  ) {
                    "gs"
                  } else "auto"
                  
                  val buttonId = data.getQueryParameter("referrer")
                  AppHost.checkInitialized(queue)
                  // savedInstanceState == null is true on a fresh creation and false when the
                  // activity is being restored.
                  queue.post(SessionEvent(this@ActivityLifecycleTracker, savedInstanceState == null,
                    data, origin, buttonId))
                }
              }
            }
          } catch (e: RuntimeException) {
            // A RuntimeException from the deep-link handling is logged here and not rethrown.
            AppHost.checkInitialized(diagnostics)
            diagnostics.errorLog.logError(e, "Throwable caught in onActivityCreated")
          } finally {
            // This sits in finally, so lifecycle.onActivityCreated runs even when the deep-link
            // step failed.
            AppHost.requireNonNull(lifecycle)
            lifecycle.onActivityCreated(activity, savedInstanceState)
          }
        }
      }
      
      else -> {
      }
    }
  }
  
  override fun onActivityStarted(activity: Activity) {
  }
  
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    when (caseIndex) {
      0 -> {
        val host = (target as CheckoutUiHandler).target as AppHost
        val life = host.lifecycle
        AppHost.requireNonNull(life)
        // Saves only when diagnostics are on and the activity has an entry; the three fields are
        // nested under one bundle key.
        if ((life.host as AppHost).config.diagnosticsEnabled() && outState != null) {
          val entry = life.entries[activity]
          if (entry != null) {
            val stateBundle = Bundle()
            stateBundle.putLong("id", entry.id)
            stateBundle.putString("name", entry.name)
            stateBundle.putString("referrer_name", entry.referrerName)
            outState.putBundle("com.google.app_measurement.screen_service", stateBundle)
          }
        }
      }
    }
  }
  
  override fun onActivityDestroyed(activity: Activity) {
    // Case 1 does nothing on destroy, because its intent was already removed in onActivityPaused
    // when the activity was finishing.
    when (caseIndex) {
      0 -> {
        clearActivityState(activity)
      }
      
      1 -> {
      }
      
      else -> {
        val tracker = target as AnalyticsTracker
        // In dry-run mode nothing happens; otherwise the call on core.X is made while holding
        // core.X's monitor.
        if (!tracker.isDryRun()) {
          val core = tracker.core
          synchronized(core.X as J_2) {
            (core.X as J_2).e()
          }
        }
      }
    }
  }
  
  private fun clearActivityState(activity: Activity) {
    val host = (target as CheckoutUiHandler).target as AppHost
    val life = host.lifecycle
    AppHost.requireNonNull(life)
    synchronized(life.lock) {
      // Clears current only if it is this activity, so destroying an older activity after another
      // one resumed keeps the newer one.
      if (activity === life.current) {
        life.current = null
      }
    }
    if ((life.host as AppHost).config.diagnosticsEnabled()) {
      life.entries.remove(activity)
    }
  }
}
