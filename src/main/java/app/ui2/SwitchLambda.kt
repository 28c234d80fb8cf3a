/*
 * Packs many unrelated one-argument callbacks into one class: `kind`, fixed at construction, picks
 * a branch of `invoke`, and `target` is cast to whatever type that branch needs. The pairing of
 * `kind` and `target` must match, since a mismatched target or argument fails with a
 * ClassCastException at the cast. Branches run only for their effect and return Unit, or return a
 * computed value such as a string, a descriptor or a new state. The two fields are never
 * reassigned, so each call depends only on them and `arg`; only the Recomposer branch takes a
 * lock.
 */
package app.ui2

import android.os.CancellationSignal

import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.layout.P_2
import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.f0_2
import androidx.lifecycle.j_2

import bridge.MapCallback

import classes.ClassDeserializer
import classes.ClassKey

import collections.BaseCollection
import collections.BaseMap

import controls.CompletionLambda
import controls.ScaleMath

import descriptors.FragmentLookup
import descriptors.ModuleDescriptor
import descriptors.SourceElement

import effects.DisposeResult

import fonts.FontRequest
import fonts.FontResolver

import fragments.DeserializedFragment

import frames.FrameListener

import graphics.LayerScope
import graphics.ReusableLayerScope

import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import members.DeserializedClass

import metadata.VersionRequirementTable

import motion.AnimatedValue

import names.ClassId
import names.FqName

import packages.PackageProvider

import props.PropertyReceiver
import props.PropertySetters
import props.PropertyValue

import runtime.EffectScope
import runtime.FrameClock
import runtime.MutableValue
import runtime.MutationPolicy
import runtime.Recomposer
import runtime.RecomposerState
import runtime.States
import runtime.Updater

import saveable.Saver

import sinks.Collector

import snapshots.SnapshotValue

import storage.DiskStore

import symbols.SymbolName

import tables.TypeTable

import tasks.CancellableTask

import types.TypeRef

import util.Bytes

import work.JobFuture

// Single-argument lambda whose behaviour is selected by `kind`; `target` is the captured value.
class SwitchLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Dispatches on `kind`, and any value above 28 falls to the final branch that restores saved
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The signal is cancelled only when completion carries a throwable; a null
                // argument leaves it untouched.
                if ((arg as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            1 -> {
                PropertySetters.set(arg as PropertyReceiver, (target as PropertyValue).value)
                Unit
            }
            // Appends the float produced by the target's `invoke` and returns true, matching the
            // result of `MutableList.add`.
            2 -> {
                (arg as MutableList<Any?>).add((target as P_2).invoke() as Float)
                true
            }
            3 -> {
                // Any IOException passed here just flags the store as having errors; the exception
                // itself is not kept.
                arg as IOException
                Bytes.shared
                (target as DiskStore).hasErrors = true
                Unit
            }
            // Prints a placeholder instead of recursing when the collection contains itself as an
            // element.
            4 -> if (arg === target as BaseCollection<*>) "(this Collection)" else arg.toString()
            // Formats one entry as `key=value`, with the same self-reference guard applied to both
            // the key and the value.
            5 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target as BaseMap<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + '=' + (if (value !== map) value.toString() else "(this Map)")
            }
            // The effect scope is ignored; the result only wraps the captured target with a fixed
            // tag.
            6 -> {
                arg as EffectScope
                DisposeResult(5, target as x_2)
            }
            7 -> {
                arg as EffectScope
                DisposeResult(7, target as I_2)
            }
            8 -> {
                (target as j_2).l(arg)
                Unit
            }
            9 -> {
                (target as f0_2).l(arg)
                Unit
            }
            10 -> {
                val scope = arg as LayerScope
                val progress = ((target as AnimatedValue).currentValue() as Number).toFloat()
                val scaledSize = ScaleMath.targetSize(scope, progress)
                val baseSize = ScaleMath.baseSize(scope, progress)
                // Scale is the ratio of scaled to base size, for example 200 / 100 gives 2; a zero
                // base size falls back to 1 to avoid division by zero.
                val scale = if (baseSize == 0f) 1f else scaledSize / baseSize
                val layer = scope as ReusableLayerScope
                layer.setScale(scale)
                layer.setOrigin(ScaleMath.ORIGIN)
                Unit
            }
            11 -> {
                (target as Collector).add(arg)
                Unit
            }
            // Mirrors a job's completion into the future: null means normal completion, which must
            // already have finished the future.
            12 -> {
                val cause = arg as Throwable?
                val job = target as JobFuture
                if (cause == null) {
                    require(job.future.isDone)
                } else if (cause is CancellationException) {
                    job.future.cancel(true)
                } else {
                    // Stores the wrapped cause when there is one, so an exception wrapping an
                    // IOException records the IOException itself.
                    job.future.setException(cause.cause ?: cause)
                }
                Unit
            }
            // The cause is ignored; the task is cancelled without interrupting a running thread.
            13 -> {
                arg as Throwable?
                (target as CancellableTask).cancel(false)
                Unit
            }
            // Whatever the completion cause, the frame listener is unregistered.
            14 -> {
                arg as Throwable?
                FrameClock.choreographer.removeFrameCallback(target as FrameListener)
                Unit
            }
            // The shutdown exception wraps the original cause, so the cause stays reachable from
            // the exception the runner job sees.
            15 -> {
                val cause = arg as Throwable?
                val shuttingDownEx = CancellationException("Recomposer effect job completed")
                shuttingDownEx.initCause(cause)
                val recomposer = target as Recomposer
                // Holding the state lock keeps the state change and the job handling atomic with
                // respect to other users of the Recomposer.
                synchronized(recomposer.stateLock) {
                    val job = recomposer.runnerJob
                    // With a live runner job, the state goes to ShuttingDown and the job is
                    // cancelled; the final transition is left to the completion handler registered
                    // on it.
                    if (job != null) {
                        recomposer.state.updateState(null, RecomposerState.ShuttingDown)
                        Recomposer.sharedState
                        job.cancel(shuttingDownEx)
                        recomposer.pendingResume = null
                        job.invokeOnCompletion(CompletionLambda(recomposer, 6, cause))
                    } else {
                        // Without a runner job nothing is left to wait for, so the cause is
                        // recorded and the state jumps straight to ShutDown.
                        recomposer.shutdownCause = shuttingDownEx
                        recomposer.state.updateState(null, RecomposerState.ShutDown)
                    }
                }
                Unit
            }
            16 -> {
                (target as Updater).update(arg)
                Unit
            }
            // Branches 17 to 20 convert the numeric argument to the state's primitive type before
            // storing it, so an Int passed to the double state is stored as a double.
            17 -> {
                (target as ParcelableSnapshotMutableDoubleState).doubleValue = (arg as Number).toDouble()
                Unit
            }
            18 -> {
                (target as ParcelableSnapshotMutableFloatState).floatValue = (arg as Number).toFloat()
                Unit
            }
            19 -> {
                (target as ParcelableSnapshotMutableIntState).intValue = (arg as Number).toInt()
                Unit
            }
            20 -> {
                (target as ParcelableSnapshotMutableLongState).longValue = (arg as Number).toLong()
                Unit
            }
            21 -> {
                (target as ParcelableSnapshotMutableState<Any?>).value = arg
                Unit
            }
            22 -> {
                val request = arg as FontRequest
                val weight = request.weight
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                val style = request.style
                // The copy keeps weight, style, synthesis and cache key but nulls the first field,
                // and only the resolved value is returned.
                val requestCopy = FontRequest(null, weight, style, synthesis, cacheKey)
                (target as FontResolver).resolve(requestCopy).value
            }
            23 -> (arg as ModuleDescriptor).builtIns().lookup(target as SymbolName)
            // Returns the captured type reference unchanged, whatever module is passed.
            24 -> {
                arg as ModuleDescriptor
                target as TypeRef
            }
            25 -> {
                val fqName = arg as FqName
                val provider = target as PackageProvider
                val fragment = provider.findFragment(fqName)
                // A found fragment is initialized with the provider's components before it is
                // returned; an unknown package yields null.
                if (fragment != null) {
                    fragment.initialize(provider.components)
                }
                fragment
            }
            26 -> {
                val key = arg as ClassKey
                val deserializer = target as ClassDeserializer
                val components = deserializer.components
                val classId = key.classId
                // Registered factories take priority; the first non-null class they create is
                // returned without deserializing.
                for (factory in components.classFactories) {
                    val created = factory.createClass(classId)
                    if (created != null) return created
                }
                // Excluded ids are never deserialized and yield null.
                if (ClassDeserializer.EXCLUDED.contains(classId)) return null
                // Class data supplied with the key wins over a lookup; if neither source has it
                // the result is null.
                val classData = key.classData ?: components.classDataFinder.findClassData(classId) ?: return null
                val outerClassId = classId.outerClassId()
                val metadataVersion = classData.metadataVersion
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                // Top-level classes get a fresh context from a package fragment, while nested
                // classes reuse the context of their deserialized outer class.
                val context = if (outerClassId == null) {
                    // First fragment of the package that is not deserialized or declares the class.
                    val fragment = FragmentLookup.packageFragments(components.fragmentProvider, classId.packageFqName()).firstOrNull {
                        it !is DeserializedFragment || it.memberScope().classNames().contains(classId.shortClassName())
                    } ?: return null
                    val typeTable = TypeTable(classProto.typeTable)
                    val requirements = classProto.versionRequirementTable
                    // An empty requirement list uses the shared EMPTY table instead of allocating
                    // a new one.
                    val versionRequirementTable = if (requirements.requirementList.size == 0) {
                        VersionRequirementTable.EMPTY
                    } else {
                        VersionRequirementTable()
                    }
                    deserializer.components.createContext(fragment, nameResolver, typeTable, versionRequirementTable, metadataVersion, null)
                } else {
                    // The outer class is deserialized recursively, so a chain of nested classes
                    // resolves from the outermost one inward.
                    val outerClass = deserializer.deserializeClass(outerClassId, null) as? DeserializedClass ?: return null
                    // A nested id that the outer class does not declare yields null.
                    if (!outerClass.memberScope().classNames().contains(classId.shortClassName())) return null
                    outerClass.context
                }
                DeserializedClass(context, classProto, nameResolver, metadataVersion, classData.source)
            }
            // Every class id in this fragment maps to the same NO_SOURCE element.
            27 -> {
                arg as ClassId
                target as DeserializedFragment
                SourceElement.NO_SOURCE
            }
            28 -> {
                val list = arg as List<*>
                val map = LinkedHashMap<String, Any?>()
                // The list must alternate key and value, so an odd size is rejected before any
                // pair is read.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                var i = 0
                // Pairs are read two at a time, so ["a", 1, "b", 2] becomes {a=1, b=2}; a repeated
                // key keeps its last value, and insertion order is preserved.
                while (i < list.size) {
                    map[list[i] as String] = list[i + 1]
                    i += 2
                }
                (target as MapCallback).invoke(map)
            }
            else -> {
                // Rebuilds a saved state: the argument must be a snapshot-backed value, otherwise
                // `require` throws.
                val state = arg as MutableValue<*>
                require(state is SnapshotValue<*>)
                var restored: Any? = null
                // A null saved value skips the Saver and the new state starts as null.
                if (state.value != null) {
                    restored = (target as Saver<Any?, Any>).restore(state.value!!)
                }
                // The restored state keeps the original mutation policy, so change detection
                // behaves as it did before saving.
                States.mutableStateOf(restored, (state as SnapshotValue<*>).policy as MutationPolicy<Any?>)
            }
        }
    }
}
