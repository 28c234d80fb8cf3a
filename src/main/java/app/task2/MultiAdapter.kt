/*
 * Packs many unrelated callback and adapter roles into one class, and its single target field
 * holds whatever object the chosen role works on. Each method casts target to the type its role
 * needs, so only methods that match how target was set can run; a non-null target of another type
 * makes the cast throw ClassCastException. With the kind-4 constructor, putMerged, removeEntry and
 * removeValueFromAll use a MutableScatterMap as a multi-value map, where a slot holds either one
 * value or a MutableScatterSet. Other roles turn a Trace into a TraceMetric, read and write JSON
 * lists, drive ApiClientManager connection state, wrap HTTP calls in futures and finish web dialog
 * activities.
 */
package app.task2

import android.os.Bundle
import android.os.Looper
import androidx.work.impl.WorkDatabase
import annotations.Annotations
import api.Api
import api.ApiClient
import apiclient.ApiClientManager
import apiclient.ApiClientState
import apiclient.ConnectingState
import async.PendingContinuation
import calls.ApiCall
import collection.MutableScatterMap
import collection.MutableScatterSet
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.belvalia.belvalia.data.classroom.ContentBlockItem
import core.LazyValue
import descriptors.CopyBuilder
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Visibility
import errors.ErrorFunctionDescriptor
import app.auth.NetworkException
import http.Call
import http.CallAdapter
import http.CallFuture
import http.HttpCall
import io.sentry.E0_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.File
import java.lang.reflect.Type
import java.util.Collections
import json.JsonParser
import jsoninternal.JsonTypeAdapter
import naming.Name
import os.HandlerFactory
import proto.TraceMetric
import app.compose2.LazyDependencyProvider
import reporting.DirectorySendTask
import sdk.SdkException
import substitution.Substitution
import tasks.FailureListener
import billing.CoreUtils
import types.KotlinType
import webdialog.ButtonContentLambda
import webdialog.ProtocolIntents
import webdialog.WebDialogFragment

class MultiAdapter :
    CallAdapter<Any?, Any?>, E0_2, FailureListener, ApiClientState, ButtonContentLambda,
    CopyBuilder<FunctionDescriptor> {

    /**
     * Shared by every role; nothing checks its type until a method casts it, and toTraceProto
     * builds a new instance per subtrace instead of reassigning this field.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(workDatabase: WorkDatabase) {
        target = workDatabase
    }

    /**
     * Kind 4 creates the MutableScatterMap that the multi-value methods expect, kind 12 wraps a
     * LazyDependencyProvider built with 13, and any other value gets a handler bound to the main
     * looper.
     */
    constructor(kind: Int) {
        target = when (kind) {
            4 -> MutableScatterMap<Any?, Any?>()
            12 -> com.facebook.login.r_2.U(LazyDependencyProvider(13))
            else -> HandlerFactory.create(Looper.getMainLooper())
        }
    }

    /**
     * Leaves target null, so the nullable casts in build and responseType return null, while the
     * non-null casts elsewhere throw.
     */
    constructor()

    /**
     * The CopyBuilder setters ignore their arguments and return this, so a chain of calls ends in
     * build, which returns target unchanged.
     */
    override fun setHiddenEverywhere(): CopyBuilder<FunctionDescriptor> = this

    override fun setName(name: Name): CopyBuilder<FunctionDescriptor> = this

    override fun setValueParameters(list: List<*>): CopyBuilder<FunctionDescriptor> = this

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): CopyBuilder<FunctionDescriptor> = this

    override fun setSignatureChange(): CopyBuilder<FunctionDescriptor> = this

    override fun setDropOriginal(): CopyBuilder<FunctionDescriptor> = this

    override fun setPreserveSource(): CopyBuilder<FunctionDescriptor> = this

    override fun setHiddenForClash(): CopyBuilder<FunctionDescriptor> = this

    override fun setNoOriginal(): CopyBuilder<FunctionDescriptor> = this

    override fun setReturnType(type: KotlinType): CopyBuilder<FunctionDescriptor> = this

    override fun setSubstitution(substitution: Substitution): CopyBuilder<FunctionDescriptor> = this

    override fun setTypeSubstitutionOnly(): CopyBuilder<FunctionDescriptor> = this

    override fun setVisibility(visibility: Visibility): CopyBuilder<FunctionDescriptor> = this

    override fun setOwner(owner: DeclarationDescriptor): CopyBuilder<FunctionDescriptor> = this

    /**
     * Unlike the other setters, setKind and setModality first pass their value with a label to
     * io.sentry.c_2.s.
     */
    override fun setKind(i: Int): CopyBuilder<FunctionDescriptor> {
        io.sentry.c_2.s(i, "kind")
        return this
    }

    override fun setModality(i: Int): CopyBuilder<FunctionDescriptor> {
        io.sentry.c_2.s(i, "modality")
        return this
    }

    /**
     * Adds [obj2] under [obj], turning the slot into a set once it holds more than one value.
     */
    fun putMerged(obj: Any?, obj2: Any?) {
        var obj2 = obj2
        val values = target as MutableScatterMap<Any?, Any?>
        // A negative index means the key is absent, and its bitwise inverse is the free slot to
        // fill: for example, d = -6 gives slot 5 at the end.
        val d = values.findKeyIndex(obj)
        val z = d < 0
        val obj3 = if (z) null else values.values[d]
        if (obj3 != null) {
            // The stored value grows only as needed: an absent key stores obj2 itself; the same
            // instance again keeps it as is; a different instance replaces both with a new set
            // holding the two; and an existing set just gains obj2.
            if (obj3 is MutableScatterSet<*>) {
                (obj3 as MutableScatterSet<Any?>).add(obj2)
                obj2 = obj3
            } else if (obj3 !== obj2) {
                val arraySet = MutableScatterSet<Any?>()
                arraySet.add(obj3)
                arraySet.add(obj2)
                obj2 = arraySet
            } else {
                obj2 = obj3
            }
        }
        // A new key is written straight into the backing keys and values arrays at the slot that
        // findKeyIndex reported.
        if (z) {
            val i = d.inv()
            values.keys[i] = obj
            values.values[i] = obj2
            return
        }
        values.values[d] = obj2
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Returns the CallFuture without waiting for the call, after passing a callback built around
     * that future to enqueue.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val httpCall = call as HttpCall<*>
        val future = CallFuture(httpCall)
        httpCall.enqueue(com.mixpanel.android.mpmetrics.o_2(future))
        return future
    }

    override fun build(): FunctionDescriptor? {
        return target as ErrorFunctionDescriptor?
    }

    override fun execute(call: ApiCall?): ApiCall? {
        // This connection state always refuses calls with this exception.
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    override fun connect() {
        val manager = target as ApiClientManager
        // The state swap, begin and signalAll all run while the manager lock is held;
        // Condition.signalAll needs that lock, and threads waiting on the condition see the new
        // ConnectingState once they wake up.
        manager.lock.lock()
        try {
            manager.state = ConnectingState(
                manager,
                manager.settings,
                manager.apiOptions,
                manager.availability,
                manager.clientBuilder,
                manager.lock,
                manager.context
            )
            manager.state.begin()
            manager.condition.signalAll()
        } finally {
            manager.lock.unlock()
        }
    }

    override fun begin() {
        val manager = target as ApiClientManager
        // Disconnects every client in the manager's map and then resets the owner's required
        // scopes to an empty set.
        for (client in manager.clients.values) {
            (client as ApiClient).disconnect()
        }
        manager.owner.requiredScopes = Collections.emptySet<Any?>()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult?, api: Api?, optional: Boolean) {
    }

    /**
     * Always reports success and does no work.
     */
    override fun disconnect(): Boolean {
        return true
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onComplete(bundle: Bundle?, error: SdkException?) {
        val activity = (target as WebDialogFragment).activity
        if (activity != null) {
            val intent = activity.intent
            // When there is no error the result is RESULT_OK (-1), otherwise RESULT_CANCELED (0),
            // and the intent carries the bundle and the error; if the fragment has no activity,
            // nothing happens.
            activity.setResult(if (error == null) -1 else 0, ProtocolIntents.createResultIntent(intent, bundle, error))
            activity.finish()
        }
    }

    override fun s(hub: io.sentry.A_2?, options: SentryOptions): DirectorySendTask? {
        io.sentry.config.a_2.o0(hub, "Hub is required")
        io.sentry.config.a_2.o0(options, "SentryOptions is required")
        val cacheDirPath = (target as io.sentry.android.core.k).X.cacheDirPath
        // A send task comes back only when the cache dir path is non-null and io.sentry.c_2.b
        // accepts it with the options' logger; otherwise an error is logged and the result is
        // null.
        if (cacheDirPath != null && io.sentry.c_2.b(cacheDirPath, options.logger)) {
            val sender = io.sentry.q_2(
                hub,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            val logger = options.logger
            val file = File(cacheDirPath)
            return DirectorySendTask(logger, cacheDirPath, sender, file)
        }
        options.logger.l(SentryLevel.ERROR, "No cache dir path is defined in options.")
        return null
    }

    override fun x(str: String?, logger: ILogger?): Boolean {
        return io.sentry.c_2.b(str, logger)
    }

    fun decodeList(str: String): List<*>? {
        // Builds List<ContentBlockItem> as a parameterized type so the adapter parses each element
        // into that class instead of generic JSON values.
        val type = CoreUtils.newParameterizedType(List::class.java, ContentBlockItem::class.java)
        val parser = (target as LazyValue<*>).value as JsonParser
        return parser.adapter(type, JsonTypeAdapter.emptyAnnotations, null).fromJson(str) as List<*>?
    }

    fun encodeList(list: List<*>): String {
        val parser = (target as LazyValue<*>).value as JsonParser
        // Uses the raw List class, so element types are not given to the adapter when writing.
        return parser.adapter(List::class.java, JsonTypeAdapter.emptyAnnotations, null).toJson(list)
    }

    /**
     * Removes [obj2] from the values stored under [obj], dropping the key once nothing is left.
     */
    fun removeEntry(obj: Any?, obj2: Any?): Boolean {
        val values = target as MutableScatterMap<Any?, Any?>
        // A missing key, or one whose stored value is null, returns false at once.
        val e = values.get(obj)
            ?: return false
        if (e is MutableScatterSet<*>) {
            // For a set, the result is whether obj2 was in it; the key is dropped only when that
            // removal emptied the set.
            val z = (e as MutableScatterSet<Any?>).remove(obj2)
            if (z && e.isEmpty()) {
                values.remove(obj)
            }
            return z
        }
        // A single value is compared with equals here, not by identity as in removeValueFromAll.
        if (e == obj2) {
            values.remove(obj)
            return true
        }
        return false
    }

    /**
     * Removes [obj] from every slot, walking the map's control bytes eight at a time.
     */
    fun removeValueFromAll(obj: Any?) {
        val values = target as MutableScatterMap<Any?, Any?>
        // Each long in metadata packs eight one-byte slot markers, and the loop stops at index
        // size - 2.
        val jArr = values.metadata
        val length = jArr.size - 2
        if (length >= 0) {
            var i = 0
            while (true) {
                var j = jArr[i]
                // A group is walked byte by byte only when this mask test on the whole long
                // passes; otherwise all eight slots are skipped together.
                if (((j.inv() shl 7) and j and -9187201950435737472L) != -9187201950435737472L) {
                    // For every group but the last this gives 8; when i equals length the inverted
                    // difference is -1, so the shift yields 1 and only 7 bytes are read. For
                    // example, with metadata of size 4, groups 0 and 1 read 8 bytes and group 2
                    // reads 7.
                    val i2 = 8 - (i - length).inv().ushr(31)
                    for (i3 in 0 until i2) {
                        // Only marker bytes below 128 are treated as slots holding an entry, and
                        // the slot index is group * 8 + byte position.
                        if ((j and 0xffL) < 128L) {
                            val i4 = (i shl 3) + i3
                            val obj2 = values.values[i4]
                            val z: Boolean
                            if (obj2 is MutableScatterSet<*>) {
                                val set = obj2 as MutableScatterSet<Any?>
                                set.remove(obj)
                                // A set that is empty after the removal, even one that never held
                                // obj, causes its whole slot to be removed.
                                z = set.isEmpty()
                            } else {
                                z = obj2 === obj
                            }
                            if (z) {
                                values.removeValueAt(i4)
                            }
                        }
                        // Shifts the next slot's marker byte into the low eight bits.
                        j = j shr 8
                    }
                    // A group that read fewer than eight bytes is the last, so the walk ends
                    // there.
                    if (i2 != 8) {
                        return
                    }
                }
                if (i == length) {
                    return
                }
                i++
            }
        }
    }

    fun toTraceProto(): TraceMetric? {
        val builder = TraceMetric.newBuilder()
        // Name, start time and duration come from the trace's fields; the duration is computed by
        // r0.b from s0.
        builder.setName((target as Trace).k0)
        builder.setClientStartTimeUs((target as Trace).r0.X)
        val trace = target as Trace
        builder.setDurationUs(trace.r0.b(trace.s0))
        for (counter in (target as Trace).l0.values as Collection<Counter>) {
            val name = counter.X
            val count = counter.Y.get()
            // Each direct change to builder.instance is preceded by copyOnWrite so that the change
            // lands on the builder's own message.
            builder.copyOnWrite()
            TraceMetric.mutableCounters(builder.instance as TraceMetric).put(name, count)
        }
        val subtraces = (target as Trace).o0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace is turned into its own proto through a new instance wrapping it,
                // so nested traces become nested subtraces.
                val metric = MultiAdapter(subtrace).toTraceProto()
                builder.copyOnWrite()
                TraceMetric.addSubtrace(builder.instance as TraceMetric, metric)
            }
        }
        val attributes = (target as Trace).attributes
        builder.copyOnWrite()
        TraceMetric.mutableCustomAttributes(builder.instance as TraceMetric).putAll(attributes)
        val sessionOwner = target as Trace
        // The session list is copied under its own lock, without null entries, into an
        // unmodifiable list, so later changes to n0 do not affect the proto.
        val sessions = synchronized(sessionOwner.n0) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in sessionOwner.n0 as List<PerfSession?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val sessionProtos = PerfSession.b(sessions)
        // When PerfSession.b returns null, no sessions are added.
        if (sessionProtos != null) {
            val protoList = sessionProtos.asList()
            builder.copyOnWrite()
            TraceMetric.addAllPerfSessions(builder.instance as TraceMetric, protoList)
        }
        return builder.build() as TraceMetric?
    }

    override fun responseType(): Type? {
        return target as Type?
    }

    override fun onFailure(e: Exception) {
        // The exception is wrapped in a NetworkException, passed through
        // com.facebook.share.internal.d_2.k, and the result resumes the pending continuation.
        val failure = com.facebook.share.internal.d_2.k(NetworkException(null, e, 1))
        (target as PendingContinuation).resumeWith(failure)
    }

    companion object {
        /**
         * A mutable shared slot that any caller can read or replace.
         */
        @JvmField
        var instance: MultiAdapter? = null
    }
}
