package app.data.db

import android.os.Bundle
import android.util.Log
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import `j$`.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AnalyticsBridge : StatusDaoHolder, T8.b_2, T8.a_2, C4.i_2 {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var auxiliary: Any? = null

    constructor(database: BelvaliaDatabase_Impl) {
        primary = database
        secondary = m4.b_2(database, 28)
        m4.b_2(database, 29)
        m4.q_2(database, 29)
        state = DatabaseStatement(database, 0)
        auxiliary = RoomStatement(database, 29)
    }

    constructor(logger: H9.c_2, unit: TimeUnit) {
        state = Any()
        primary = logger
        secondary = unit
    }

    constructor(source: Fe.i_2, first: ld.o_2, second: ld.o_2, extra: E.E_2) {
        primary = source
        secondary = first
        state = second
        auxiliary = extra
    }

    constructor(kind: Int) {
        when (kind) {
            5 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
                state = ArrayList<Any?>()
                auxiliary = tf.g_2.p
            }
            else -> {
                primary = ConcurrentHashMap<Any?, Any?>()
                secondary = ConcurrentHashMap<Any?, Any?>()
                state = ConcurrentHashMap<Any?, Any?>()
                auxiliary = ArrayList<Any?>()
            }
        }
    }

    constructor(
        onStart: (Boolean) -> Any?,
        onCancel: (Boolean) -> Any?,
        onError: (Boolean) -> Any?,
        onSuccess: (Boolean) -> Any?
    ) {
        primary = onStart
        secondary = onCancel
        state = onError
        auxiliary = onSuccess
    }

    override fun A(bundle: Bundle?, name: String?) {
        val latch = auxiliary as CountDownLatch?
        if (latch == null) {
            return
        }
        if ("_ae" == name) {
            latch.countDown()
        }
    }

    fun addExtensions(extensions: Set<*>?) {
        if (extensions == null) {
            throw NullPointerException("extensions must not be null")
        }
        for (extension in extensions as Set<of.a_2>) {
            if (extension is pf.b_2) {
                when (extension.a) {
                    0 -> {
                        val processor = qf.a_2()
                        (secondary as ArrayList<Any?>).add(processor)
                    }
                    else -> {
                        val processor = sf.a_2(0)
                        (primary as ArrayList<Any?>).add(processor)
                    }
                }
            }
        }
    }

    @Synchronized
    fun snapshot(): HashMap<Any?, Any?> {
        return HashMap(primary as ConcurrentHashMap<Any?, Any?>)
    }

    // True when the tweak exists and its current value differs from the given one.
    @Synchronized
    fun hasDifferentValue(value: Any?, name: String): Boolean {
        val tweaks = primary as ConcurrentHashMap<String, com.mixpanel.android.mpmetrics.V_2>
        if (!tweaks.containsKey(name)) {
            return false
        }
        return !(tweaks[name] as com.mixpanel.android.mpmetrics.V_2).b.equals(value)
    }

    @Synchronized
    fun setTweakValue(value: Any?, name: String) {
        val tweaks = primary as ConcurrentHashMap<String, com.mixpanel.android.mpmetrics.V_2>
        if (!tweaks.containsKey(name)) {
            com.facebook.login.r_2.f0(
                "MixpanelAPI.Tweaks",
                "Attempt to set a tweak \"$name\" which has never been defined."
            )
            return
        }
        val current = tweaks[name] as com.mixpanel.android.mpmetrics.V_2
        val e = current.e
        val f = current.f
        val a = current.a
        val c = current.c
        val d = current.d
        val updated = com.mixpanel.android.mpmetrics.V_2(a, c, d, e, value, f)
        tweaks.put(name, updated)
    }

    override fun update(continuation: cd.e_2, entity: Any?): Any? {
        val item = entity as ra.v_2
        val callable = AnalyticsWriteCallable(this, item, 1)
        return a5.i_2.G(primary as BelvaliaDatabase_Impl, callable, continuation)
    }

    override fun onCancel(request: C4.j_2) {
        (secondary as (Boolean) -> Any?).invoke(false)
    }

    override fun onError(request: C4.j_2, result: C4.e_2) {
        (state as (Boolean) -> Any?).invoke(false)
    }

    override fun onStart(request: C4.j_2) {
        (primary as (Boolean) -> Any?).invoke(true)
    }

    override fun onSuccess(request: C4.j_2, result: C4.t_2) {
        (auxiliary as (Boolean) -> Any?).invoke(false)
    }

    override fun insert(entity: Any?, continuation: DaoContinuation): Any? {
        val item = entity as ra.v_2
        val callable = AnalyticsWriteCallable(this, item, 0)
        return a5.i_2.G(primary as BelvaliaDatabase_Impl, callable, continuation)
    }

    override fun v(bundle: Bundle?) {
        synchronized(state!!) {
            val logger = S8.b_2.a
            logger.c("Logging event _ae to Firebase Analytics with params $bundle")
            auxiliary = CountDownLatch(1)
            (primary as H9.c_2).v(bundle)
            logger.c("Awaiting app exception callback from Analytics...")
            try {
                if ((auxiliary as CountDownLatch).await(500, secondary as TimeUnit)) {
                    logger.c("App exception callback received from Analytics listener.")
                } else {
                    logger.d("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            auxiliary = null
        }
    }
}
