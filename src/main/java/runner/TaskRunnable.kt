/*
 * Runs one of many small deferred actions chosen by an integer kind. Each action takes its
 * receiver from target and its argument from payload, casting both to the types that kind expects.
 * A constructor fixes kind, target and payload, and run() switches on kind once per call. Only
 * payload is mutable: the queue-draining kind overwrites it to carry the next pending task between
 * loop rounds. The larger branches cover measurement start-up, a binder query,
 * conditional-property updates, task-continuation chaining and listener callbacks read under a
 * lock.
 */
package runner

import U7.N0
import U7.V0_2
import U7.b1_2
import U7.f1_2

import android.app.Application
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import assignment.AssignmentChange

import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.zzcl
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzac
import com.google.android.gms.measurement.internal.zzq
import com.google.android.gms.tasks.Task

import java.lang.reflect.Method
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * kind picks the branch of run(); target is usually the object acted on and payload the argument,
 * but some kinds swap the roles, e.g. kind 2 writes target into a field of payload and kind 9
 * passes target to payload's accept.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField var payload: Any?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : Runnable {

    /**
     * Builds a kind-12 runnable with source as target and the binder service as payload.
     */
    constructor(
        source: U7.Q_2,
        service: com.google.android.gms.internal.measurement.B_2,
        @Suppress("UNUSED_PARAMETER") unused: U7.Q_2
    ) : this(12, source, service, false)

    /**
     * Takes payload first and kind second, then forwards them in the primary order, so callers
     * must mind the swapped positions.
     */
    constructor(payload: Any?, kind: Int, target: Any?) : this(kind, target, payload, false)

    /**
     * Builds a kind-6 notifier whose payload starts as an empty AtomicReference; run() calls no
     * listener until some other code stores a state in that reference.
     */
    constructor(listeners: J3.l_2) : this(6, listeners, AtomicReference<Any?>(null), false)

    /**
     * Performs the one action chosen by kind; every branch casts target and payload without
     * checks, so a wrong pairing shows up here as a ClassCastException rather than when the object
     * is built.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 differ only in the payload type, which selects which process overload
            // the DAO receives.
            0 -> (target as AssignmentDao).process(payload as AssignmentRecord)
            1 -> (target as AssignmentDao).process(payload as AssignmentChange)
            2 -> (payload as G1.i_2).X = target
            // Here payload is the Application and target the callbacks object being unregistered,
            // the reverse of the usual roles.
            3 -> (payload as Application).unregisterActivityLifecycleCallbacks(target as G1.i_2)
            // Calls a stop method by reflection with payload as receiver: the variant in d, with
            // target, false and a reason string, when d is non-null, otherwise the variant in e
            // with target and false.
            4 -> {
                // Kept outside the try so a RuntimeException can be inspected after the block
                // instead of escaping from inside it.
                var runtimeException: RuntimeException? = null
                try {
                    val cls: Method? = G1.j_2.d
                    val target = target
                    val payload = payload
                    if (cls != null) {
                        cls.invoke(payload, target, java.lang.Boolean.FALSE, "AppCompat recreation")
                    } else {
                        G1.j_2.e.invoke(payload, target, java.lang.Boolean.FALSE)
                    }
                } catch (e: RuntimeException) {
                    // Runtime failures are held for the filter below; every other throwable is
                    // only logged and swallowed.
                    runtimeException = e
                } catch (e2: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e2)
                }
                // Only the framework's own "Unable to stop" failure is passed on
                if (runtimeException != null && runtimeException.javaClass == RuntimeException::class.java && runtimeException.message?.startsWith("Unable to stop") == true) {
                    throw runtimeException
                }
            }
            // Drains a queue starting with the runnable in payload: run it, fetch the next task
            // from target via L(), store it in payload, and repeat until L() returns null.
            5 -> {
                // Counts tasks run in this call, including the first one from payload.
                var i = 0
                while (true) {
                    // A task that throws is reported through t and does not stop the loop, so
                    // later queued tasks still run.
                    try {
                        (payload as Runnable).run()
                    } catch (th: Throwable) {
                        De.E_2.t(cd.k.X, th)
                    }
                    val queue = target as Ie.i_2
                    val next = queue.L()
                    if (next == null) {
                        return
                    } else {
                        // Keeping the next task in payload lets this same runnable be handed to
                        // the dispatcher below and resume with that task.
                        payload = next
                    }
                    i++
                    // After 16 tasks, hand the work back to the dispatcher when it asks for it
                    if (i >= 16) {
                        // i is never reset, so once it reaches 16 the handler is asked after every
                        // task: task 16 runs, task 17 is fetched, G is asked, and if it says no
                        // the same question follows task 17, 18 and so on.
                        val handler: De.y_2 = queue.Z
                        if (handler.G(queue)) {
                            // E receives this runnable with the already fetched task in payload,
                            // so returning here loses no queued work.
                            handler.E(queue, this)
                            return
                        }
                    }
                }
            }
            // A null state means nothing has been published yet, and then no listener is called.
            6 -> {
                val state = (payload as AtomicReference<*>).get() as J3.x_2?
                if (state != null) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during the loop do not affect this pass.
                    for (listener in (target as J3.l_2).j as CopyOnWriteArrayList<*>) {
                        (listener as ld.k).invoke(state)
                    }
                }
            }
            7 -> {
                // The payload is cast twice, so it must be both an f_2 and an e_2.
                val sink = (payload as Le.f_2) as Le.e_2
                val source = target as Le.b_2
                val signal = Yc.C_2.a
                // h receives the source from target together with the fixed signal a.
                sink.h(source, signal)
            }
            8 -> {
                // Y is read when the runnable runs; if it has been cleared by then, the typeface
                // in target is dropped without error.
                val callback = (payload as Ad.k).Y as J1.b_2?
                if (callback != null) {
                    callback.j(target as Typeface)
                }
            }
            // Here payload is the consumer and target the value handed to it.
            9 -> (payload as P1.e_2).accept(target)
            // The view in target is told to redraw the drawable held in payload.
            10 -> (target as Pc.d_2).invalidateDrawable(payload as Drawable)
            // Calls T on payload, then either re-posts this same runnable through payload's u().o1
            // when b() is true, or clears the pending value c on the object in target.
            11 -> {
                (payload as U7.h0_2).T()
                if (U7.u_2.b()) {
                    (payload as U7.h0_2).u().o1(this)
                } else {
                    val delayed = target as U7.l_2
                    // c is read before it is reset so b() fires once per stored value: with c =
                    // 5000 the flag is true and c becomes 0, and a second run sees 0 and skips
                    // b().
                    val z = delayed.c != 0L
                    delayed.c = 0L
                    if (z) {
                        delayed.b()
                    }
                }
            }
            // Sends a bundle holding the package name to a bound binder service and reads a Bundle
            // back; a null reply or any exception is only logged.
            12 -> {
                val source = target as U7.Q_2
                val connection = source.Z as U7.S_2
                val service = payload as com.google.android.gms.internal.measurement.B_2
                val scope = connection.a
                val scheduler = scope.q0
                U7.a0_2.f(scheduler)
                // g1 on the scope's scheduler is called before the transaction and again after it.
                scheduler.g1()
                val bundle = Bundle()
                // The package name comes from the source's Y field and may be null.
                bundle.putString("package_name", source.Y as String?)
                try {
                    val binder: I7.a_2 = service as com.google.android.gms.internal.measurement.z_2
                    // y0 supplies the request parcel, c writes the bundle into it, and z0 sends it
                    // with argument 1; the reply parcel is recycled once the bundle has been read
                    // from it.
                    val parcel: Parcel = binder.y0()
                    com.google.android.gms.internal.measurement.y_2.c(parcel, bundle)
                    val reply = binder.z0(parcel, 1)
                    val bundle2 =
                        com.google.android.gms.internal.measurement.y_2.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (bundle2 == null) {
                        val log = scope.p0
                        U7.a0_2.f(log)
                        log.n0.f("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    // The catch also covers a failed cast of the service to the binder type, which
                    // is reported through its message like any transaction error.
                    val log = scope.p0
                    U7.a0_2.f(log)
                    log.n0.g(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val scheduler2 = scope.q0
                U7.a0_2.f(scheduler2)
                scheduler2.g1()
                throw IllegalStateException("Unexpected call on client side")
            }
            // Runs the measurement start-up on the scope in target with init parameters from
            // payload: build and start the storage, identity, component and client parts, start
            // utils, preferences and identity in turn, log status, settle default consent, then
            // either report why upload is impossible or reconcile stored ids and start the client.
            13 -> {
                val scope = target as U7.a0_2
                val scheduler = scope.q0
                U7.a0_2.f(scheduler)
                scheduler.g1()
                val config = scope.n0
                // Each new part has its init method (j1 or i1) called before it is stored in the
                // scope, so the steps below that read C0, D0, A0 and B0 see started objects.
                val storage = U7.m_2(scope)
                storage.j1()
                scope.C0 = storage
                val initParams = payload as U7.l0_2
                val identity = U7.B_2(scope, initParams.f)
                identity.i1()
                scope.D0 = identity
                val component = U7.C_2(scope)
                component.i1()
                scope.A0 = component
                val serviceClient = N0(scope)
                serviceClient.i1()
                scope.B0 = serviceClient
                val utils: f1_2 = scope.s0
                // Z marks utils as started; a second start-up run throws here instead of reseeding
                // the random id.
                if (utils.Z) {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.g1()
                val random: Random = SecureRandom()
                // A draw equal to 0 is retried once; if the retry is also 0, a warning is logged
                // and that value is stored as is.
                var nextLong = random.nextLong()
                if (nextLong == 0L) {
                    nextLong = random.nextLong()
                    if (nextLong == 0L) {
                        val log = (utils.Y as U7.a0_2).p0
                        U7.a0_2.f(log)
                        log.q0.f("Utils falling back to Random for random id")
                    }
                }
                utils.l0.set(nextLong)
                val utilsScope = utils.Y as U7.a0_2
                // a() on the owning scope comes before Z is set, the same order used below for
                // prefs and identity.
                utilsScope.a()
                utils.Z = true
                val prefs = scope.o0
                if (prefs.Z) {
                    throw IllegalStateException("Can't initialize twice")
                }
                // Opens a private preferences file (mode 0) and reads whether it was opened
                // before; on the first run the flag is written true, so later start-ups read true.
                prefs.k0 = (prefs.Y as U7.a0_2).X.getSharedPreferences("com.google.android.gms.measurement.prefs", 0)
                prefs.w0 = prefs.k0.getBoolean("has_been_opened", false)
                if (!prefs.w0) {
                    val edit = prefs.k0.edit()
                    edit.putBoolean("has_been_opened", true)
                    edit.apply()
                }
                // Math.max clamps the configured value at zero, so a negative setting becomes 0.
                prefs.l0 = U7.O_2(prefs, Math.max(0L, U7.y_2.c.a(null) as Long))
                (prefs.Y as U7.a0_2).a()
                prefs.Z = true
                val identityInfo = scope.D0
                if (identityInfo.Z) {
                    throw IllegalStateException("Can't initialize twice")
                }
                val identityScope = identityInfo.Y as U7.a0_2
                val context = identityScope.X
                val appPackage = identityScope.z0
                val packageName = context.packageName
                val packageManager = context.packageManager
                val log = identityScope.p0
                // These defaults stay when the package manager is null or the lookups fail:
                // version code Int.MIN_VALUE and placeholder version and installer names.
                var versionCode = Int.MIN_VALUE
                var versionName: String? = "Unknown"
                var installerName: String? = "unknown"
                if (packageManager == null) {
                    U7.a0_2.f(log)
                    log.n0.g(U7.H_2.n1(packageName), "PackageManager is null, app identity information might be inaccurate. appId")
                } else {
                    try {
                        installerName = packageManager.getInstallerPackageName(packageName)
                    } catch (unused: IllegalArgumentException) {
                        U7.a0_2.f(log)
                        log.n0.g(U7.H_2.n1(packageName), "Error retrieving app installer package name. appId")
                    }
                    // A missing installer becomes manual_install and one particular installer name
                    // is stored as an empty string; any other name is kept as returned.
                    if (installerName == null) {
                        installerName = "manual_install"
                    } else if ("com.android.vending" == installerName) {
                        installerName = ""
                    }
                    var appName = "Unknown"
                    try {
                        // Only a successful package lookup replaces the version name and code; a
                        // failed lookup is logged and keeps the defaults.
                        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                        if (packageInfo != null) {
                            val applicationLabel =
                                packageManager.getApplicationLabel(packageInfo.applicationInfo!!)
                            appName =
                                if (!TextUtils.isEmpty(applicationLabel)) applicationLabel.toString() else "Unknown"
                            versionName = packageInfo.versionName
                            versionCode = packageInfo.versionCode
                        }
                    } catch (unused2: PackageManager.NameNotFoundException) {
                        U7.a0_2.f(log)
                        log.n0.h(U7.H_2.n1(packageName), appName, "Error retrieving package info. appId, appName")
                    }
                }
                // Identity fields are stored whether the lookups succeeded or not, and o0 is reset
                // to 0 on each start-up.
                identityInfo.k0 = packageName
                identityInfo.n0 = installerName
                identityInfo.l0 = versionName
                identityInfo.m0 = versionCode
                identityInfo.o0 = 0L
                val googleAppId: String? = identityScope.Y
                // u0 is preset to the scope's Y only when Y is non-empty and Z equals am;
                // otherwise it stays empty unless the lookup below sets it.
                val fromAm = !TextUtils.isEmpty(googleAppId) && "am" == identityScope.Z
                val collectionState = identityScope.g()
                // Codes 0 to 7 each log their own reason and any other value is logged as denied
                // storage consent; only code 0 also logs the enabled line further down.
                when (collectionState) {
                    0 -> {
                        U7.a0_2.f(log)
                        log.v0.f("App measurement collection enabled")
                    }
                    1 -> {
                        U7.a0_2.f(log)
                        log.t0.f("App measurement deactivated via the manifest")
                    }
                    2 -> {
                        U7.a0_2.f(log)
                        log.v0.f("App measurement deactivated via the init parameters")
                    }
                    3 -> {
                        U7.a0_2.f(log)
                        log.t0.f("App measurement disabled by setAnalyticsCollectionEnabled(false)")
                    }
                    4 -> {
                        U7.a0_2.f(log)
                        log.t0.f("App measurement disabled via the manifest")
                    }
                    5 -> {
                        U7.a0_2.f(log)
                        log.v0.f("App measurement disabled via the init parameters")
                    }
                    6 -> {
                        U7.a0_2.f(log)
                        log.s0.f("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics")
                    }
                    7 -> {
                        U7.a0_2.f(log)
                        log.t0.f("App measurement disabled via the global data collection setting")
                    }
                    else -> {
                        U7.a0_2.f(log)
                        log.t0.f("App measurement disabled due to denied storage consent")
                    }
                }
                identityInfo.t0 = ""
                identityInfo.u0 = ""
                if (fromAm) {
                    identityInfo.u0 = googleAppId
                }
                try {
                    // A non-empty id from i goes into t0, and u0 is then replaced by the
                    // admob_app_id string resource, looked up in appPackage or, when that is
                    // empty, in the package from b; u0 becomes null if no such resource exists.
                    val appId = U7.j0_2.i(context, appPackage)
                    identityInfo.t0 = if (!TextUtils.isEmpty(appId)) appId else ""
                    if (!TextUtils.isEmpty(appId)) {
                        val resources = context.getResources()
                        val identifier = resources.getIdentifier(
                            "admob_app_id", "string",
                            if (TextUtils.isEmpty(appPackage)) U7.j0_2.b(context) else appPackage
                        )
                        val string: String? = if (identifier != 0) {
                            try {
                                resources.getString(identifier)
                            } catch (unused: Resources.NotFoundException) {
                                null
                            }
                        } else {
                            null
                        }
                        identityInfo.u0 = string
                    }
                    if (collectionState == 0) {
                        U7.a0_2.f(log)
                        // The message shows t0, or u0 when t0 is empty.
                        log.v0.h(identityInfo.k0, if (TextUtils.isEmpty(identityInfo.t0)) identityInfo.u0 else identityInfo.t0, "App measurement enabled for app package, google app id")
                    }
                } catch (e: IllegalStateException) {
                    // A failed lookup keeps whatever t0 and u0 already held and is only logged.
                    U7.a0_2.f(log)
                    log.n0.h(U7.H_2.n1(packageName), e, "Fetching Google App Id failed with exception. appId")
                }
                // q0 is cleared first, so it stays null unless a valid safelist is loaded below.
                identityInfo.q0 = null
                val metadataConfig = identityScope.n0
                o7.w_2.e("analytics.safelisted_events")
                val bundle: BaseBundle? = metadataConfig.n1()
                val configScope = metadataConfig.Y as U7.a0_2
                var integer: Int? = null
                // The metadata key holds a string-array resource id; a null bundle or an absent
                // key leaves integer null, and then no list is loaded.
                if (bundle == null) {
                    val configLog = configScope.p0
                    U7.a0_2.f(configLog)
                    configLog.n0.f("Failed to load metadata: Metadata bundle is null")
                } else if (bundle.containsKey("analytics.safelisted_events")) {
                    integer = bundle.getInt("analytics.safelisted_events")
                }
                var list: List<String>? = null
                if (integer != null) {
                    try {
                        val stringArray = configScope.X.getResources().getStringArray(integer)
                        list = if (stringArray == null) null else Arrays.asList(
                            *stringArray
                        )
                    } catch (e2: Resources.NotFoundException) {
                        val configLog = configScope.p0
                        U7.a0_2.f(configLog)
                        configLog.n0.g(e2, "Failed to load string array from metadata: resource not found")
                    }
                }
                // A non-empty list is stored in q0 only if every entry passes K1; the first
                // failing entry ends the loop and leaves q0 null, e.g. [a, b, c] with b failing
                // stores nothing.
                if (list != null) {
                    if (list.isEmpty()) {
                        U7.a0_2.f(log)
                        log.s0.f("Safelisted event list is empty. Ignoring")
                    } else {
                        val iterator = list.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                identityInfo.q0 = list
                                break
                            }
                            val next = iterator.next()
                            val eventUtils = identityScope.s0
                            U7.a0_2.d(eventUtils)
                            if (!eventUtils.K1("safelisted event", next)) {
                                break
                            }
                        }
                    }
                }
                // s0 is 1 only when a package manager exists and F reports true for the context;
                // in every other case it is 0.
                if (packageManager != null) {
                    identityInfo.s0 = if (A7.a_2.F(context)) 1 else 0
                } else {
                    identityInfo.s0 = 0
                }
                identityScope.a()
                // Setting Z here guards identity against a second start-up, like the checks on
                // utils and prefs above.
                identityInfo.Z = true
                val mainLog = scope.p0
                U7.a0_2.f(mainLog)
                config.l1()
                val version = 68000L
                val infoLog = mainLog.t0
                infoLog.g(version, "App measurement initialized, version")
                U7.a0_2.f(mainLog)
                infoLog.f("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val debugApp = identity.k1()
                // The debug hints print only when the scope's Y is empty; the enabled text appears
                // when debugApp is non-empty and matches the debug app property read through h1.
                if (TextUtils.isEmpty(scope.Y)) {
                    if (if (TextUtils.isEmpty(debugApp)) false else utilsScope.n0.h1("debug.firebase.analytics.app").equals(debugApp)) {
                        U7.a0_2.f(mainLog)
                        infoLog.f("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.")
                    } else {
                        U7.a0_2.f(mainLog)
                        infoLog.f("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app $debugApp")
                    }
                }
                U7.a0_2.f(mainLog)
                mainLog.u0.f("Debug-level message logging enabled")
                val expected = scope.L0
                val initialized: AtomicInteger = scope.M0
                // L0 is compared with the count in M0; a mismatch, e.g. 5 against 4, is logged,
                // and start-up continues, still setting E0.
                if (expected != initialized.get()) {
                    U7.a0_2.f(mainLog)
                    mainLog.n0.h(Integer.valueOf(scope.L0), Integer.valueOf(initialized.get()), "Not all components initialized")
                }
                scope.E0 = true
                val initConfig: zzcl? = initParams.g
                val scheduler2 = scope.q0
                U7.a0_2.f(scheduler2)
                scheduler2.g1()
                U7.a0_2.d(prefs)
                var consent = prefs.l1()
                prefs.g1()
                val preferences: SharedPreferences = prefs.k1()
                // 100 is the source kept when no default consent below applies.
                var consentSource = 100
                val storedSource = preferences.getInt("consent_source", 100)
                val adStorage = config.o1("google_analytics_default_allow_ad_storage")
                val analyticsStorage = config.o1("google_analytics_default_allow_analytics_storage")
                val timestamp = app.analytics.N0
                val consentManager = scope.w0
                val defaultConsent: U7.h_2?
                if ((adStorage != null || analyticsStorage != null) && prefs.o1(-10)) {
                    defaultConsent = U7.h_2(adStorage, analyticsStorage)
                    consentSource = -10
                } else if (!TextUtils.isEmpty(scope.j().l1()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                    U7.a0_2.e(consentManager)
                    consentManager.t1(U7.h_2.b, -10, timestamp)
                    defaultConsent = null
                } else if (TextUtils.isEmpty(scope.j().l1()) && initConfig != null) {
                    val extras = initConfig.n0
                    if (extras != null && prefs.o1(30)) {
                        val fromExtras = U7.h_2.a(extras)
                        if (fromExtras != U7.h_2.b) {
                            defaultConsent = fromExtras
                            consentSource = 30
                        } else {
                            defaultConsent = null
                        }
                    } else {
                        defaultConsent = null
                    }
                } else {
                    defaultConsent = null
                }
                // A chosen default is applied through t1 and also replaces the consent that u1
                // receives.
                if (defaultConsent != null) {
                    U7.a0_2.e(consentManager)
                    consentManager.t1(defaultConsent, consentSource, timestamp)
                    consent = defaultConsent
                }
                U7.a0_2.e(consentManager)
                consentManager.u1(consent)
                val firstOpen = prefs.m0
                // First open is written only while none is stored (0), so later start-ups keep the
                // earliest value.
                if (firstOpen.h() == 0L) {
                    U7.a0_2.f(mainLog)
                    mainLog.v0.g(timestamp, "Persisting first open")
                    firstOpen.i(timestamp)
                }
                U7.a0_2.e(consentManager)
                val installReferrer = consentManager.v0
                // B0 is cleared only when both c() and d() hold on the referrer helper.
                if (installReferrer.c() && installReferrer.d()) {
                    val referrerPrefs = installReferrer.a.o0
                    U7.a0_2.d(referrerPrefs)
                    referrerPrefs.B0.x(null)
                }
                // When c() is false, only missing permissions and components are reported, and
                // only if b() is true; when c() is true, stored ids are reconciled and the client
                // is started.
                if (!scope.c()) {
                    if (scope.b()) {
                        U7.a0_2.d(utils)
                        if (!utils.M1("android.permission.INTERNET")) {
                            U7.a0_2.f(mainLog)
                            mainLog.n0.f("App is missing INTERNET permission")
                        }
                        if (!utils.M1("android.permission.ACCESS_NETWORK_STATE")) {
                            U7.a0_2.f(mainLog)
                            mainLog.n0.f("App is missing ACCESS_NETWORK_STATE permission")
                        }
                        val context2 = scope.X
                        // The receiver and service checks are skipped when l() on the wrapper for
                        // context2 is true or config.u1() is true.
                        if (!A7.c_2.a(context2).l() && !config.u1()) {
                            if (!f1_2.R1(context2)) {
                                U7.a0_2.f(mainLog)
                                mainLog.n0.f("AppMeasurementReceiver not registered/enabled")
                            }
                            if (!f1_2.S1(context2)) {
                                U7.a0_2.f(mainLog)
                                mainLog.n0.f("AppMeasurementService not registered/enabled")
                            }
                        }
                        U7.a0_2.f(mainLog)
                        mainLog.n0.f("Uploading is not possible. App measurement disabled")
                    }
                } else {
                    val utilsHelper: A5.c_2 = utils
                    val empty = TextUtils.isEmpty(scope.j().l1())
                    val instanceId = prefs.n0
                    // Ids are compared and saved unless both the app id from l1 and the u0 id are
                    // empty.
                    var checkAppId = true
                    if (empty) {
                        val identityCheck = scope.j()
                        identityCheck.h1()
                        if (TextUtils.isEmpty(identityCheck.u0)) {
                            checkAppId = false
                        }
                    }
                    if (checkAppId) {
                        U7.a0_2.d(utilsHelper)
                        val currentAppId = scope.j().l1()
                        prefs.g1()
                        val storedAppId = prefs.k1().getString("gmp_app_id", null)
                        val currentIdentity = scope.j()
                        currentIdentity.h1()
                        val adMobId = currentIdentity.u0
                        prefs.g1()
                        // T1 compares the current app and admob ids with the stored ones; on a
                        // change, measurement_enabled is read, all preferences are cleared, the
                        // flag is written back only if it had been present, stored data and the
                        // client are reset, and first open restarts at timestamp.
                        if (f1_2.T1(currentAppId, storedAppId, adMobId, prefs.k1().getString("admob_app_id", null))) {
                            U7.a0_2.f(mainLog)
                            mainLog.t0.f("Rechecking which service to use due to a GMP App Id change")
                            prefs.g1()
                            prefs.g1()
                            val measurementEnabled: Boolean? = if (prefs.k1().contains("measurement_enabled")) {
                                prefs.k1().getBoolean("measurement_enabled", true)
                            } else null
                            val remove = prefs.k1().edit()
                            remove.clear()
                            remove.apply()
                            if (measurementEnabled != null) {
                                prefs.g1()
                                val putBoolean = prefs.k1().edit()
                                putBoolean.putBoolean("measurement_enabled", measurementEnabled)
                                putBoolean.apply()
                            }
                            scope.k().l1()
                            scope.B0.w1()
                            scope.B0.v1()
                            firstOpen.i(timestamp)
                            instanceId.x(null)
                        }
                        // Current ids are saved after any reset, so the next start-up compares
                        // against them.
                        val newAppId = scope.j().l1()
                        prefs.g1()
                        val putString = prefs.k1().edit()
                        putString.putString("gmp_app_id", newAppId)
                        putString.apply()
                        val newIdentity = scope.j()
                        newIdentity.h1()
                        val newAdMobId = newIdentity.u0
                        prefs.g1()
                        val putString2 = prefs.k1().edit()
                        putString2.putString("admob_app_id", newAdMobId)
                        putString2.apply()
                    }
                    // Without analytics storage consent the stored instance id is cleared before
                    // it is copied into the consent manager.
                    if (!prefs.l1().f(U7.g_2.ANALYTICS_STORAGE)) {
                        instanceId.x(null)
                    }
                    U7.a0_2.e(consentManager)
                    val storedInstanceId = instanceId.w()
                    consentManager.o0.set(storedInstanceId)
                    V2_2.Y.X.a() as W2_2
                    // With flag c0 on and the remote config class absent from the class loader, a
                    // non-empty rollout value in A0 is logged and cleared.
                    if (config.p1(null, U7.y_2.c0)) {
                        U7.a0_2.d(utilsHelper)
                        try {
                            (utilsHelper.Y as U7.a0_2).X.getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                        } catch (unused4: ClassNotFoundException) {
                            val rollouts = prefs.A0
                            if (!TextUtils.isEmpty(rollouts.w())) {
                                U7.a0_2.f(mainLog)
                                mainLog.q0.f("Remote config removed with active feature rollouts")
                                rollouts.x(null)
                            }
                        }
                    }
                    // With both ids empty, the u0 flag on prefs is set and start-up returns before
                    // the client is started.
                    if (TextUtils.isEmpty(scope.j().l1())) {
                        val finalIdentity = scope.j()
                        finalIdentity.h1()
                        if (TextUtils.isEmpty(finalIdentity.u0)) {
                            prefs.u0.a(true)
                            return
                        }
                    }
                    val enabled = scope.b()
                    val sharedPreferences = prefs.k0
                    // The deferred-collection value is written as !enabled only when the key is
                    // absent, or the preferences are null, and s1() is false; an existing value is
                    // left alone.
                    if ((if (sharedPreferences == null) true else !sharedPreferences.contains("deferred_analytics_collection")) && !config.s1()) {
                        prefs.m1(!enabled)
                    }
                    if (enabled) {
                        U7.a0_2.e(consentManager)
                        consentManager.C1()
                    }
                    val sessions: V0_2 = scope.r0
                    U7.a0_2.e(sessions)
                    sessions.l0.T()
                    // The client is given a fresh empty reference, then g1 and h1 run before
                    // p1(false) builds the app info that s1 sends along with the saved extras from
                    // D0.
                    scope.n().x1(AtomicReference())
                    val client = scope.n()
                    val savedExtras = prefs.D0.h()
                    client.g1()
                    client.h1()
                    val appInfo: zzq = client.p1(false)
                    client.s1(
                        P1.k(
                            client,
                            appInfo,
                            savedExtras,
                            9,
                            false
                        )
                    )
                }
                // Every path that neither throws nor takes the early return above ends by setting
                // this flag.
                prefs.u0.a(true)
            }
            // Looks up app info for the conditional's app id in store g: a null value from y0 goes
            // to j, a non-null value goes to m, and nothing happens when no app info is found.
            14 -> {
                val owner = target as U7.f0_2
                owner.g.a()
                val conditional = payload as zzac
                val value = conditional.Z.y0()
                val store: b1_2 = owner.g
                if (value == null) {
                    val appId = conditional.X
                    o7.w_2.i(appId)
                    val appInfo: zzq? = store.v(appId)
                    if (appInfo != null) {
                        store.j(conditional, appInfo)
                    }
                } else {
                    val appId = conditional.X
                    o7.w_2.i(appId)
                    val appInfo: zzq? = store.v(appId)
                    if (appInfo != null) {
                        store.m(conditional, appInfo)
                    }
                }
            }
            15 -> {
                val consentManager: A5.c_2 = payload as U7.x0_2
                val identityInfo = (consentManager.Y as U7.a0_2).j()
                val current = identityInfo.x0
                val value = target as String?
                val changed = current != null && !current.equals(value)
                identityInfo.x0 = value
                if (changed) {
                    (consentManager.Y as U7.a0_2).j().m1()
                }
            }
            // The nullable Boolean from payload is passed to x1 with true as the second argument.
            16 -> (target as U7.x0_2).x1(payload as Boolean?, true)
            // Sends the screen from payload, or two nulls and 0 when payload is null, to the bound
            // service with the app's package name.
            17 -> {
                val client = target as N0
                val service = client.l0
                val clientScope = client.Y as U7.a0_2
                if (service == null) {
                    val log = clientScope.p0
                    U7.a0_2.f(log)
                    log.n0.f("Failed to send current screen to service")
                } else {
                    try {
                        val screen = payload as U7.B0_2?
                        if (screen == null) {
                            service.z(null, null, 0L, clientScope.X.packageName)
                        } else {
                            val c = screen.c
                            service.z(screen.a, screen.b, c, clientScope.X.packageName)
                        }
                        // r1 runs only after a successful send; a missing service or a
                        // RemoteException is logged and skips it.
                        client.r1()
                    } catch (e: RemoteException) {
                        val log = (client.Y as U7.a0_2).p0
                        U7.a0_2.f(log)
                        log.n0.g(e, "Failed to send current screen to the service")
                    }
                }
            }
            18 -> N0.u1((target as U7.M0_2).Z, payload as ComponentName)
            19 -> {
                // a() and u().g1() run first, then target is added to w0, which is created on
                // first use, and p() is called.
                val store = payload as b1_2
                store.a()
                store.u().g1()
                if (store.w0 == null) {
                    store.w0 = ArrayList()
                }
                store.w0!!.add(target as Runnable)
                store.p()
            }
            20 -> {
                val consentManager = (target as AppMeasurementDynamiteService).g.w0
                U7.a0_2.e(consentManager)
                val interceptor = payload as R.t_2?
                consentManager.g1()
                consentManager.h1()
                val current = consentManager.l0
                // k is reached only when the new interceptor differs from the current one, with
                // true only if none was set, so replacing one non-null interceptor with another
                // passes false.
                if (interceptor != current) {
                    o7.w_2.k("EventInterceptor already set.", current == null)
                }
                consentManager.l0 = interceptor
            }
            21 -> V8.n_2.a(target as V8.n_2, payload as X8.E_2)
            22 -> {
                try {
                    // Calls payload for a Task and registers a listener wrapping this runnable on
                    // executor a; any exception, including a failed cast, goes to target's a
                    // instead.
                    val task = (payload as U7.d0_2).call() as Task<*>
                    val listener = Q4.b_2(this)
                    (task as Y7.o_2).k(Y7.i_2.a, listener)
                } catch (e3: Exception) {
                    (target as Y7.h_2).a(e3)
                }
            }

            23 -> {
                val batch = target as X4.B_2
                // When b(this) returns false, each pair's second value is passed to its first's a
                // and then each callback in k0 receives the batch; any throwable goes to t5's a
                // together with this runnable.
                if (!t5.a_2.b(this)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        for (pair in payload as ArrayList<Pair<*, *>>) {
                            val first = pair.first as X4.w_2
                            val second = pair.second
                            kotlin.jvm.internal.m_2.e(second, "pair.second")
                            first.a(second as X4.C_2)
                        }
                        @Suppress("UNCHECKED_CAST")
                        for (callback in batch.k0 as ArrayList<X4.d_2>) {
                            callback.a(batch)
                        }
                    } catch (th2: Throwable) {
                        t5.a_2.a(th2, this)
                    }
                }
            }

            24 -> {
                val continuation = target as Y7.k
                // When payload's d is set, k0 gets p() and the mapping function is not called at
                // all.
                if ((payload as Y7.o_2).d) {
                    continuation.k0.p()
                    return
                }
                val result = try {
                    continuation.Z.p(payload as Task<*>)
                } catch (failure: Y7.f_2) {
                    // An f_2 with an Exception cause passes that cause, e.g. an IOException; one
                    // whose cause is an Error or null passes the f_2 itself.
                    if (failure.cause is Exception) {
                        continuation.k0.n(failure.cause as Exception)
                        return
                    }
                    continuation.k0.n(failure)
                    return
                } catch (e: Exception) {
                    continuation.k0.n(e)
                    return
                }
                // Only a successful mapping reaches o(); every failure path above returns after
                // n().
                continuation.k0.o(result)
            }
            // Maps the task like kind 24 without the d check, but the function returns a Task that
            // the continuation then follows.
            25 -> {
                val continuation = target as Y7.k
                val task = try {
                    continuation.Z.p(payload as Task<*>) as Task<*>?
                } catch (failure: Y7.f_2) {
                    if (failure.cause is Exception) {
                        continuation.k0.n(failure.cause as Exception)
                        return
                    }
                    continuation.k0.n(failure)
                    return
                } catch (e0: Exception) {
                    continuation.k0.n(e0)
                    return
                }
                // A null Task fails the continuation with a NullPointerException; otherwise it is
                // registered on executor b through e, d and a of that task.
                if (task == null) {
                    continuation.z(NullPointerException("Continuation returned null"))
                    return
                }
                val executor = Y7.i_2.b
                task.e(executor, continuation)
                task.d(executor, continuation)
                task.a(executor, continuation)
            }
            26 -> {
                val holder = target as Y7.l_2
                // Kinds 26 to 28 read k0 under the lock Z, so a listener cleared under the same
                // lock is not called afterwards.
                synchronized(holder.Z) {
                    val listener = holder.k0 as Y7.c_2?
                    if (listener != null) {
                        listener.j(payload as Task<*>)
                    }
                }
            }
            27 -> {
                val holder = target as Y7.l_2
                synchronized(holder.Z) {
                    val listener = holder.k0 as Y7.d_2?
                    if (listener != null) {
                        // The task's g() value is passed through i and then handed to the
                        // listener's z.
                        val e: Exception? = (payload as Task<*>).g()
                        o7.w_2.i(e)
                        listener.z(e)
                    }
                }
            }
            28 -> {
                val holder = target as Y7.l_2
                synchronized(holder.Z) {
                    val listener = holder.k0 as Y7.e_2?
                    if (listener != null) {
                        // The listener receives the task's h() value.
                        listener.i((payload as Task<*>).h())
                    }
                }
            }
            else -> {
                // Any kind not listed above, negatives included, ends here: Z is applied to the
                // task's h(), an f_2 is unwrapped as in kind 24, a CancellationException calls
                // q(), other exceptions go to z, and a returned task gets holder registered
                // through e, d and a on executor b.
                val holder = target as Y7.l_2
                val next = try {
                    (holder.Z as Y7.g_2).A((payload as Task<*>).h())
                } catch (failure: Y7.f_2) {
                    if (failure.cause is Exception) {
                        holder.z(failure.cause as Exception)
                        return
                    }
                    holder.z(failure)
                    return
                } catch (e: CancellationException) {
                    holder.q()
                    return
                } catch (e: Exception) {
                    holder.z(e)
                    return
                }
                val executor = Y7.i_2.b
                next.e(executor, holder)
                next.d(executor, holder)
                next.a(executor, holder)
            }
        }
    }
}
