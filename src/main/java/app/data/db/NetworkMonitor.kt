/*
 * Holds four untyped slots, primary, secondary, state and auxiliary, whose meaning is set by
 * whichever constructor built the instance. Depending on that constructor it serves as a Sentry
 * connection-status provider backed by ConnectivityManager, a Room DAO writing ra.s_2 entities, a
 * collector of annotation argument values for an a9.b_2 loader, a lock-guarded pair of J3.M_2
 * values, or a chain of variable scopes evaluated through an m4.c_2. Every method casts the slots
 * to the types its own constructor stored, so calling it on an instance built another way throws
 * ClassCastException. The scope methods walk the parent chain held in primary, and observers are
 * remembered in auxiliary so that removal can unregister the same callback that was registered.
 */
package app.data.db

import J3.i2_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.widget.w1_2
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import io.sentry.IConnectionStatusProvider
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.BuildInfoProvider
import java.util.concurrent.locks.ReentrantLock

class NetworkMonitor : StatusDaoHolder, Sd.l_2, IConnectionStatusProvider {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var auxiliary: Any? = null

    /**
     * Scope constructor: state holds this scope's bindings, auxiliary holds names that define and
     * assign never write, primary is the enclosing scope (null at the root), and secondary is the
     * evaluator handed on to children.
     */
    constructor(parent: NetworkMonitor?, interpreter: m4.c_2) {
        state = HashMap<String, com.google.android.gms.internal.measurement.o_2>()
        auxiliary = HashMap<String, Any?>()
        primary = parent
        secondary = interpreter
    }

    /**
     * auxiliary maps each observer to the NetworkCallback registered for it.
     */
    constructor(context: Context, logger: ILogger, buildInfo: BuildInfoProvider) {
        primary = context
        secondary = logger
        state = buildInfo
        auxiliary = HashMap<Any?, Any?>()
    }

    constructor(first: K8.g_2, second: o9.e_2, third: n9.b_2, fourth: n9.b_2) {
        primary = first
        secondary = second
        state = third
        auxiliary = fourth
    }

    /**
     * secondary and state are entity adapters of kinds 0 and 1, and the result of m4.q_2 is not
     * kept.
     */
    constructor(database: BelvaliaDatabase_Impl) {
        primary = database
        secondary = StatusEntityAdapter(this, database, 0)
        state = StatusEntityAdapter(this, database, 1)
        m4.q_2(database, 28)
        auxiliary = DaoSharedStatement(this, database, 6)
    }

    /**
     * state stays null until runLocked is given a non-null value, and the source argument is not
     * stored.
     */
    constructor(source: i7.h_2) {
        primary = J3.M_2()
        secondary = J3.M_2()
        auxiliary = ReentrantLock()
    }

    /**
     * primary starts empty and gathers values through b, e and h, and a() then writes them out
     * under the name held in state.
     */
    constructor(loader: a9.b_2, name: Zd.f_2, visitor: w1_2) {
        secondary = loader
        state = name
        auxiliary = visitor
        primary = ArrayList<Any?>()
    }

    /**
     * Does nothing when the argument name is null, and otherwise chooses one of the two outputs
     * below.
     */
    override fun a() {
        val elements = primary as ArrayList<Any?>
        val visitor = auxiliary as w1_2
        val name = state as Zd.f_2?
        if (name != null) {
            // If D finds a parameter for the name on visitor.k0, all collected elements become one
            // ee.w_2 of that parameter's type and are stored under the name in visitor.Y.
            val parameter: Ed.S_2? = a.a_2.D(name, visitor.k0 as Bd.e_2)
            if (parameter != null) {
                val arguments = visitor.Y as HashMap<Any?, Any?>
                val values = ze.j_2.d(elements)
                val type: qe.v_2 = (parameter as Ed.T_2).type
                arguments[name] = ee.w_2(values, type)
            } else if ((visitor.Z as a9.b_2).E(visitor.l0 as Zd.b_2) && name.b() == "value") {
                val annotationValues = ArrayList<ee.a_2>()
                for (element in elements) {
                    if (element is ee.a_2) {
                        annotationValues.add(element)
                    }
                }
                for (annotationValue in annotationValues) {
                    (visitor.m0 as MutableList<Any?>).add(annotationValue.a as Cd.b_2)
                }
            }
        }
    }

    override fun b(enumClass: Zd.b_2, entryName: Zd.f_2) {
        (primary as ArrayList<Any?>).add(ee.i_2(enumClass, entryName))
    }

    /**
     * Returns null when the manager or the permission is missing, when there is no active network
     * or no capabilities, when none of the three transports is present, or when a call throws.
     * Ethernet is checked before wifi and wifi before cellular, so a network that reports both
     * wifi and cellular yields "wifi".
     */
    override fun getConnectionType(): String? {
        val context = primary as Context
        val logger = secondary as ILogger
        val manager = getConnectivityManager(context, logger)
        var result: String? = null
        if (manager != null) {
            if (!com.facebook.share.internal.d_2.u(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            } else {
                try {
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork == null) {
                        logger.log(SentryLevel.INFO, "Network is null and cannot check network status")
                    } else {
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities == null) {
                            logger.log(SentryLevel.INFO, "NetworkCapabilities is null and cannot check network type")
                        } else {
                            val isEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            if (isEthernet) {
                                result = "ethernet"
                            } else if (isWifi) {
                                result = "wifi"
                            } else if (isCellular) {
                                result = "cellular"
                            }
                        }
                    }
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Failed to retrieve network info", e)
                }
            }
        }
        return result
    }

    /**
     * The loader's nested visitor and the returned wrapper receive the same list instance.
     */
    override fun d(annotationClass: Zd.b_2): Sd.k {
        val list = ArrayList<Any?>()
        val source: Bd.P_2 = Bd.O_2.a
        val visitor = (secondary as a9.b_2).G(annotationClass, source, list)
        return ArrayAnnotationVisitor(visitor, this, list)
    }

    override fun e(classLiteral: ee.f_2) {
        (primary as ArrayList<Any?>).add(ee.r_2(ee.p_2(classLiteral)))
    }

    /**
     * Unlike getConnectionType, this uses activeNetworkInfo. It yields UNKNOWN when there is no
     * manager or a call throws, NO_PERMISSION when the permission check fails, and DISCONNECTED
     * when there is no active network or it is not connected.
     */
    override fun getConnectionStatus(): IConnectionStatusProvider.ConnectionStatus {
        val context = primary as Context
        val logger = secondary as ILogger
        val manager = getConnectivityManager(context, logger)
            ?: return IConnectionStatusProvider.ConnectionStatus.UNKNOWN
        val status: IConnectionStatusProvider.ConnectionStatus
        if (!com.facebook.share.internal.d_2.u(context, "android.permission.ACCESS_NETWORK_STATE")) {
            logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            status = IConnectionStatusProvider.ConnectionStatus.NO_PERMISSION
        } else {
            status = try {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo == null) {
                    logger.log(SentryLevel.INFO, "NetworkInfo is null, there's no active network.")
                    IConnectionStatusProvider.ConnectionStatus.DISCONNECTED
                } else if (activeNetworkInfo.isConnected) {
                    IConnectionStatusProvider.ConnectionStatus.CONNECTED
                } else {
                    IConnectionStatusProvider.ConnectionStatus.DISCONNECTED
                }
            } catch (e: Throwable) {
                logger.log(SentryLevel.WARNING, "Could not retrieve Connection Status", e)
                IConnectionStatusProvider.ConnectionStatus.UNKNOWN
            }
        }
        return status
    }

    /**
     * The callback is stored before registration and kept even if registration returns false.
     * Removal will then still try to unregister it, and the catch there absorbs any failure.
     */
    override fun addConnectionStatusObserver(observer: IConnectionStatusProvider.IConnectionStatusObserver): Boolean {
        val buildInfo = state as BuildInfoProvider
        val callback = io.sentry.android.core.internal.util.a_2(this, observer)
        (auxiliary as HashMap<Any?, Any?>)[observer] = callback
        return registerNetworkCallback(primary as Context, secondary as ILogger, buildInfo, callback)
    }

    override fun h(value: Any?) {
        (primary as ArrayList<Any?>).add(a9.b_2.a(secondary as a9.b_2, state as Zd.f_2, value))
    }

    /**
     * Does nothing for an observer that was never added or was already removed.
     */
    override fun removeConnectionStatusObserver(observer: IConnectionStatusProvider.IConnectionStatusObserver) {
        val callback = (auxiliary as HashMap<Any?, Any?>).remove(observer) as ConnectivityManager.NetworkCallback?
        if (callback != null) {
            val context = primary as Context
            val logger = secondary as ILogger
            val manager = getConnectivityManager(context, logger)
            if (manager != null) {
                try {
                    manager.unregisterNetworkCallback(callback)
                } catch (e: Throwable) {
                    logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                }
            }
        }
    }

    /**
     * The finally block releases the lock even if the action throws. A null value keeps the
     * previous state, and the action always receives primary and secondary in that order.
     */
    fun runLocked(value: i2_2?, action: (J3.M_2, J3.M_2) -> Any?) {
        val lock = auxiliary as ReentrantLock
        try {
            lock.lock()
            if (value != null) {
                state = value
            }
            action.invoke(primary as J3.M_2, secondary as J3.M_2)
        } finally {
            lock.unlock()
        }
    }

    /**
     * The child starts with empty bindings and protected names, but it resolves unknown names
     * through this scope and shares its evaluator.
     */
    fun createChild(): NetworkMonitor {
        return NetworkMonitor(this, secondary as m4.c_2)
    }

    /**
     * Kind 1 of StatusWriteCallable is used here, while insert uses kind 0. Both run through
     * a5.i_2.G against the database held in primary.
     */
    override fun update(continuation: cd.e_2, entity: Any?): Any? {
        val item = entity as ra.s_2
        val callable = StatusWriteCallable(this, item, 1)
        return a5.i_2.G(primary as BelvaliaDatabase_Impl, callable, continuation)
    }

    /**
     * Passes this scope, so the statement reads and writes bindings starting from here.
     */
    fun evaluate(statement: com.google.android.gms.internal.measurement.o_2): com.google.android.gms.internal.measurement.o_2 {
        return (secondary as m4.c_2).P(this, statement)
    }

    override fun insert(entity: Any?, continuation: DaoContinuation): Any? {
        val item = entity as ra.s_2
        val callable = StatusWriteCallable(this, item, 0)
        return a5.i_2.G(primary as BelvaliaDatabase_Impl, callable, continuation)
    }

    // Evaluates each statement in order and stops at the first control-flow result.
    fun evaluateAll(block: com.google.android.gms.internal.measurement.e_2): com.google.android.gms.internal.measurement.o_2 {
        // This starting value is what gets returned when the block has no statements.
        var result: com.google.android.gms.internal.measurement.o_2 = com.google.android.gms.internal.measurement.o_2.T
        val iterator = block.w()
        while (iterator.hasNext()) {
            // w() yields indices and t(index) fetches the statement at each one. For statements
            // [s1, s2, s3], if s2 evaluates to a g_2, then s3 is never evaluated and that g_2 is
            // returned.
            val statement = block.t(iterator.next() as Int)
            result = (secondary as m4.c_2).P(this, statement)
            if (result is com.google.android.gms.internal.measurement.g_2) {
                break
            }
        }
        return result
    }

    /**
     * This scope's map wins over its parents, so a name bound both here and in the parent resolves
     * to the local value. If no scope in the chain has the name, the root throws "name is not
     * defined".
     */
    fun lookup(name: String): com.google.android.gms.internal.measurement.o_2? {
        val values = state as HashMap<String, com.google.android.gms.internal.measurement.o_2>
        if (values.containsKey(name)) {
            return values[name]
        }
        val parent = primary as NetworkMonitor?
        if (parent == null) {
            throw IllegalArgumentException(io.sentry.c_2.o(name, " is not defined"))
        }
        return parent.lookup(name)
    }

    /**
     * Writes only to this scope and never to its parents. A null value removes the local binding,
     * and names listed in auxiliary are left unchanged.
     */
    fun define(name: String, value: com.google.android.gms.internal.measurement.o_2?) {
        if ((auxiliary as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        val values = state as HashMap<String, com.google.android.gms.internal.measurement.o_2>
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    // Assigns in the nearest enclosing scope that defines the name, else in this one.
    fun assign(name: String, value: com.google.android.gms.internal.measurement.o_2?) {
        val values = state as HashMap<String, com.google.android.gms.internal.measurement.o_2>
        // If this scope lacks the name but an ancestor defines it, the write goes to that
        // ancestor. For example, with x in the parent, child.assign("x", 5) changes the parent's x
        // and leaves the child's map empty, and the protected-name check is then applied in the
        // parent.
        if (!values.containsKey(name)) {
            val parent = primary as NetworkMonitor?
            if (parent != null && parent.isDefined(name)) {
                parent.assign(name, value)
                return
            }
        }
        if ((auxiliary as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    /**
     * Walks the chain from this scope up to the root, and it is true as soon as any scope's own
     * map contains the name.
     */
    fun isDefined(name: String): Boolean {
        if ((state as HashMap<String, Any?>).containsKey(name)) {
            return true
        }
        val parent = primary as NetworkMonitor?
        if (parent != null) {
            return parent.isDefined(name)
        }
        return false
    }

    companion object {
        @JvmStatic
        fun statusToString(monitor: NetworkMonitor, status: course2.V_2): String {
            // Strings are chosen by ordinal, so reordering the enum constants changes which string
            // each one maps to.
            return when (status.ordinal) {
                0 -> "Ongoing"
                1 -> "Completed"
                2 -> "Unknown"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $status")
            }
        }

        @JvmStatic
        fun getConnectivityManager(context: Context, logger: ILogger): ConnectivityManager? {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and a null service is
            // logged and returned to the caller.
            val manager = context.getSystemService("connectivity") as ConnectivityManager?
            if (manager == null) {
                logger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status")
            }
            return manager
        }

        /**
         * Registers [callback] as the default network callback (Android N+).
         *
         * @return true if the callback has been registered, false otherwise
         */
        @JvmStatic
        fun registerNetworkCallback(
            context: Context,
            logger: ILogger,
            buildInfo: BuildInfoProvider,
            callback: ConnectivityManager.NetworkCallback
        ): Boolean {
            // registerDefaultNetworkCallback exists only from API 24 (Android N), so older devices
            // get false before any manager lookup.
            if (Build.VERSION.SDK_INT < 24) {
                logger.log(SentryLevel.DEBUG, "NetworkCallbacks need Android N+.")
                return false
            }
            val manager = getConnectivityManager(context, logger) ?: return false
            if (!com.facebook.share.internal.d_2.u(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
                return false
            }
            // Any exception from registration is logged and turned into false, so callers only
            // ever see a boolean.
            return try {
                manager.registerDefaultNetworkCallback(callback)
                true
            } catch (e: Throwable) {
                logger.log(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", e)
                false
            }
        }
    }
}
