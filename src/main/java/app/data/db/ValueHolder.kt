/*
 * Gives one class with three untyped slots many unrelated jobs, and each constructor decides what
 * the slots hold. The jobs are reading lines from a queue and a reader, parsing a DSN, feeding
 * timed sections into a media track, keeping one value per thread, lazily parsing navigation
 * arguments, choosing a stream extractor, answering login callbacks and running metrics and user
 * queries against the database. Each method casts the slots to the types its matching constructor
 * stored, so calling it on an instance built another way fails with a ClassCastException. For
 * timed sections, e must run before d, because d reads the adjuster and track output that e
 * stores.
 */
package app.data.db

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import entities.HahowUserEntity
import entities.MetricsEntity
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.net.URI
import java.util.ArrayDeque
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference

class ValueHolder : MetricsDao, A3.B_2, Yc.i_2, o5.G_2, o0.j_2, U2.q_2 {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Used by the login callbacks (handler, Bundle, request) and by removeListener (registry, key,
     * watcher), which cast the slots in that order.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?
    ) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * The tertiary slot stays null until getValue parses and caches the arguments.
     */
    constructor(navArgsClass: sd.d_2<*>, argumentProducer: ld.a_2<*>) {
        this.primary = navArgsClass
        this.secondary = argumentProducer
    }

    /**
     * Variant 11 parses a Sentry DSN; any other variant builds a media format from the given MIME type.
     */
    constructor(value: String?, variant: Int) {
        when (variant) {
            11 -> try {
                io.sentry.config.a_2.o0(value, "The DSN is required.")
                // For example, a DSN with user info "abc:def" stores "abc" as the public key in
                // secondary and "def" in primary, and without a colon primary is null.
                val uri = URI(value).normalize()
                val scheme = uri.scheme
                if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                    throw IllegalArgumentException("Invalid DSN scheme: $scheme")
                }
                val userInfo: String? = uri.userInfo
                if (userInfo == null || userInfo.isEmpty()) {
                    throw IllegalArgumentException("Invalid DSN: No public key provided.")
                }
                val parts = userInfo.split(":")
                val publicKey = parts[0]
                this.secondary = publicKey
                if (publicKey.isEmpty()) {
                    throw IllegalArgumentException("Invalid DSN: No public key provided.")
                }
                this.primary = if (parts.size > 1) parts[1] else null
                // Example: path "/a/b/42/" is trimmed to "/a/b/42", so projectIdStart is 5, the
                // prefix is "/a/b/", the id is "42" and the endpoint path becomes "/a/b/api/42";
                // an empty path gives an empty id and is rejected.
                var path = uri.path
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length - 1)
                }
                val projectIdStart = path.lastIndexOf("/") + 1
                var pathPrefix = path.substring(0, projectIdStart)
                if (!pathPrefix.endsWith("/")) {
                    pathPrefix = pathPrefix + "/"
                }
                val projectId = path.substring(projectIdStart)
                if (projectId.isEmpty()) {
                    throw IllegalArgumentException("Invalid DSN: A Project Id is required.")
                }
                this.tertiary = URI(scheme, null, uri.host, uri.port, pathPrefix + "api/" + projectId, null, null)
            } catch (e: Throwable) {
                // Every failure, including the checks above and URI syntax errors, reaches callers
                // as an IllegalArgumentException carrying the original cause.
                throw IllegalArgumentException(e)
            }
            else -> {
                // The built format is kept in primary, where e sends it to the track and d may
                // replace it.
                val builder = y2.m_2()
                builder.l = y2.y_2.k(value)
                this.primary = androidx.media3.common.b_2(builder)
            }
        }
    }

    constructor(output: U2.q_2, factory: r3.h_2) {
        this.primary = output
        this.secondary = factory
        // Per-id cache of wrapped outputs that l_4 fills for type 3.
        this.tertiary = SparseArray<r3.l_2>()
    }

    constructor() {
        // Per-thread mode: primary holds the current snapshot, and secondary is the lock that
        // setThreadLocalValue writes under.
        this.primary = AtomicReference<Any?>(m0.b_2.b)
        this.secondary = Any()
    }

    constructor(
        primary: ArrayDeque<String>,
        secondary: BufferedReader
    ) {
        // The queue goes to secondary and the reader to primary, matching the casts in
        // hasNextLine.
        this.secondary = primary
        this.primary = secondary
    }

    constructor(primary: Int) {

    }

    /**
     * A JSONException, such as one from a missing "id", is turned into a failed result on the
     * login client instead of being thrown.
     */
    override fun a(userInfo: JSONObject?) {
        val requestParameters = this.secondary as Bundle
        val handler = this.primary as GetTokenLoginMethodHandler
        try {
            requestParameters.putString("com.facebook.platform.extra.USER_ID", userInfo?.getString("id"))
            handler.n(this.tertiary as LoginClient.Request, requestParameters)
        } catch (exception: JSONException) {
            handler.f().c(LoginClient.Result.b(handler.f().n0, "Caught exception", exception.message, null))
        }
    }

    override fun b(error: X4.m_2?) {
        val handler: LoginMethodHandler = this.primary as GetTokenLoginMethodHandler
        handler.f().c(LoginClient.Result.b(handler.f().n0, "Caught exception", error?.message, null))
    }

    /**
     * Fills the map values from belvalia_users rows whose id is a key; keys with no row keep their
     * current value.
     */
    fun fillUserDetails(map: v.e_2<String, HahowUserEntity?>) {
        val keys = map.keys as v.b_2
        val owner = keys.X
        if (owner.isEmpty()) return
        // A map with more than 999 entries is passed to ef.l_2.R with a callback that wraps this
        // holder, and no query runs here.
        if (map.Z > 999) {
            ef.l_2.R(map, false, io.intercom.android.sdk.overlay.a_2(5, this))
            return
        }
        val stringBuilder =
            com.onesignal.Z0_2.l("SELECT `id`,`name`,`username`,`profileImageUrl`,`metaDescription` FROM `belvalia_users` WHERE `id` IN (")
        val count = owner.Z
        g5.f_2.s(count, stringBuilder)
        val sql = stringBuilder.append(")").toString()
        M3.A_2.p0
        val statementAcquire = e4.r_2.r(count, sql)
        // Bind positions start at 1, following SQLite's one-based parameter indices.
        var position = 1
        for (item in keys) {
            statementAcquire.o(
                position,
                item as String
            )
            position++
        }
        val cursor = ef.d_2.d0(
            this.primary as BelvaliaDatabase_Impl, statementAcquire,
            false
        )
        try {
            // Without an id column nothing is read, and the finally block still closes the cursor.
            val itemKeyIndex = e4.r_2.D(cursor, "id")
            if (itemKeyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(itemKeyIndex)
                if (map.containsKey(key)) {
                    // The column indices 0 to 4 follow the order of the SELECT list.
                    val item = HahowUserEntity(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4)
                    )
                    map.put(key, item)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Writes one section as a sample: the time is adjuster.c plus adjuster.b when c is set,
     * otherwise adjuster.d(), and the sample is dropped when either the time or the offset is the
     * sentinel value.
     */
    override fun d(sectionData: B2.r_2) {
        B2.a_2.i(this.secondary as B2.x_2)
        B2.B_2.a
        val adjuster = this.secondary as B2.x_2
        val timeUs = synchronized(adjuster) {
            val lastTimeUs = adjuster.c
            if (lastTimeUs != -9223372036854775807L) lastTimeUs + adjuster.b else adjuster.d()
        }
        val offsetUs = (this.secondary as B2.x_2).e()
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as androidx.media3.common.b_2
            // When the offset changes, a rebuilt format is stored and sent to the track before the
            // data, so the new offset takes effect with this sample.
            if (offsetUs != format.r) {
                val builder = format.a()
                builder.q = offsetUs
                val updated = androidx.media3.common.b_2(builder)
                this.primary = updated
                (this.tertiary as U2.H_2).c(updated)
            }
            val size = sectionData.a()
            (this.tertiary as U2.H_2).b(size, sectionData)
            (this.tertiary as U2.H_2).a(timeUs, 1, size, 0, null)
        }
    }

    /**
     * Stores the adjuster and the track output that d needs, then sends the format built by the
     * MIME-type constructor to that track.
     */
    override fun e(position: B2.x_2, extractorOutput: U2.q_2, track: A3.H_2) {
        this.secondary = position
        track.a()
        track.b()
        val output = extractorOutput.l_4(track.e, 5)
        this.tertiary = output
        output.c(this.primary as androidx.media3.common.b_2)
    }

    fun getThreadLocalValue(): Any? {
        val id = Thread.currentThread().id
        val threadLocalValue =
            if (id == e0.b_2.a) {
                this.tertiary
            } else {
                val snapshot = (this.primary as AtomicReference<*>).get() as m0.f_2
                val index = snapshot.a(id)
                if (index >= 0) snapshot.c[index] else null
            }
        return threadLocalValue
    }

    fun getPosition(): Long {
        // Reads k0 from the input that selectExtractor stored; it is -1 before any input is set.
        return (this.tertiary as U2.l_2?)?.k0 ?: -1L
    }

    /**
     * The producer runs and fromBundle is invoked only on the first call; after that the parsed
     * arguments in tertiary are returned, and the reflected method is cached per navigation class.
     */
    override fun getValue(): Any? {
        var args = this.tertiary as E3.h_2?
        if (args == null) {
            val bundle = (this.secondary as ld.a_2<*>).invoke() as Bundle
            val methodCache = E3.i_2.b
            val navArgsClass = this.primary as sd.d_2<*>
            var method = methodCache.get(navArgsClass) as Method?
            if (method == null) {
                method = d4.z_2.u(navArgsClass).getMethod("fromBundle", *Arrays.copyOf(E3.i_2.a, 1))
                methodCache.put(navArgsClass, method)
            }
            args = method.invoke(null, bundle) as E3.h_2
            this.tertiary = args
        }
        return args
    }

    /**
     * Tertiary holds a line that was read but not yet taken. Queued lines come first and are
     * returned as they are, while reader lines are trimmed and blank ones skipped, so "  a  ", "",
     * "b" yields "a" then "b". At end of input tertiary is left null.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (this.tertiary as String? != null) {
            return true
        }
        val pending = this.secondary as ArrayDeque<*>
        if (!pending.isEmpty()) {
            val next = pending.poll() as String
            this.tertiary = next
            return true
        }
        var line: String
        do {
            val read = (this.primary as BufferedReader).readLine()
            this.tertiary = read
            if (read == null) return false
            line = read.trim()
            this.tertiary = line
        } while (line.isEmpty())
        return true
    }

    override fun i() {
        (this.primary as U2.q_2).i()
    }

    fun selectExtractor(
        input: D2.h_2,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: O2.L_2
    ) {
        // A new input is stored on every call, but an extractor chosen by an earlier call is kept
        // without sniffing again and without another call to k.
        val extractorInput = U2.l_2(input, position, length)
        this.tertiary = extractorInput
        if (this.secondary as U2.o_2? != null) {
            return
        }

        val extractors = (this.primary as U2.r_2).b(uri, responseHeaders)
        val count = extractors.size
        E8.J_2.Y
        E8.s_2.d(count, "expectedSize")
        val sniffFailures = E8.F_2(count)

        // A single candidate is taken without sniffing.
        if (extractors.size == 1) {
            this.secondary = extractors[0]
        } else {
            for (sniffer in extractors) {
                try {
                    // The first extractor that accepts the input wins. A rejection records
                    // sniffer.j() among the failures, and an EOFException moves on to the next
                    // candidate.
                    if (sniffer.l(extractorInput)) {
                        this.secondary = sniffer
                        break
                    }
                    sniffFailures.e(sniffer.j())
                } catch (e: EOFException) {
                    // Input ended while sniffing; try the next extractor.
                } finally {
                    // After each try, B2.a_2.h gets whether an extractor was chosen or the input
                    // is still at its start position, and m0 is reset to 0 before the next
                    // candidate.
                    B2.a_2.h(this.secondary as U2.o_2? != null || extractorInput.k0 == position)
                    extractorInput.m0 = 0
                }
            }
            if (this.secondary as U2.o_2? == null) {
                // The error message lists every candidate, joined with ", ".
                val supportedFormats = StringBuilder()
                B8.f_2(", ", 1).b(supportedFormats, E8.s_2.w(E8.J_2.v(extractors), J2.b_2(8)).iterator())
                val message = "None of the available extractors (" + supportedFormats.toString() + ") could read the stream."
                val failures = sniffFailures.k()
                val exception = O2.Z_2(message, null, false, 1)
                E8.J_2.t(failures)
                throw exception
            }
        }
        (this.secondary as U2.o_2).k(output)
    }

    /**
     * Takes the line found by hasNextLine and clears it, so the next call reads a new line; it
     * throws NoSuchElementException when no lines remain.
     */
    @Throws(IOException::class)
    fun nextLine(): String {
        if (!hasNextLine()) throw NoSuchElementException()
        val line = this.tertiary as String
        this.tertiary = null
        return line
    }

    override fun l_4(id: Int, type: Int): U2.H_2 {
        val extractorOutput = this.primary as U2.q_2
        // Types other than 3 go straight to the wrapped output; type 3 gets one r3.l_2 wrapper per
        // id, so repeated requests return the same object.
        if (type != 3) {
            return extractorOutput.l_4(id, type)
        }
        @Suppress("UNCHECKED_CAST")
        val outputs = this.tertiary as SparseArray<r3.l_2>
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = r3.l_2(extractorOutput.l_4(id, type), this.secondary as r3.h_2)
        outputs.put(id, created)
        return created
    }

    fun setThreadLocalValue(value: Any?) {
        val id = Thread.currentThread().id
        // The thread whose id equals e0.b_2.a writes tertiary without locking; other threads write
        // under the lock, either in place when their id is present or by installing the snapshot
        // returned by b.
        if (id == e0.b_2.a) {
            this.tertiary = value
        } else {
            synchronized(this.secondary!!) {
                @Suppress("UNCHECKED_CAST")
                val reference = this.primary as AtomicReference<Any?>
                val snapshot = reference.get() as m0.f_2
                val index = snapshot.a(id)
                if (index >= 0) {
                    snapshot.c[index] = value
                    return
                }
                reference.set(snapshot.b(id, value))
            }
        }
    }

    /**
     * The key is taken out of registry.c and put back only if its list still has watchers, so
     * removing the last watcher also drops the key.
     */
    fun removeListener() {
        val registry = this.primary as o0.l_2
        val key = this.secondary as String
        @Suppress("UNCHECKED_CAST")
        val watchers = registry.c.remove(key) as MutableList<Any?>?
        watchers?.remove(this.tertiary)
        if (watchers != null && !watchers.isEmpty()) {
            registry.c.put(key, watchers)
        }
    }

    /**
     * Differs from storeMetrics only in passing 1 instead of 0 to MetricsCallable; both run
     * through a5.i_2.G with the database and the continuation.
     */
    override fun saveMetrics(continuation: cd.e_2, item: Any?): Any? {
        val entity = item as MetricsEntity
        val update = MetricsCallable(this, entity, 1)
        return a5.i_2.G(this.primary as BelvaliaDatabase_Impl, update, continuation)
    }

    override fun storeMetrics(item: Any?, continuation: MetricsContinuation): Any? {
        val entity = item as MetricsEntity
        val insert = MetricsCallable(this, entity, 0)
        return a5.i_2.G(this.primary as BelvaliaDatabase_Impl, insert, continuation)
    }

    override fun u(seekMap: U2.B_2) {
        (this.primary as U2.q_2).u(seekMap)
    }

    companion object {
        /**
         * A single shared slot for a holder, starting as null.
         */
        var instance: ValueHolder? = null
    }
}
