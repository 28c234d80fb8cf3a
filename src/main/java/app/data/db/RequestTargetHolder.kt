package app.data.db

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import bitmaps.BitmapConfigs
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import drawables.AsyncImageDrawable
import entities.RecordEntity
import errors.UnmatchedBranchException
import format.TrackFormat
import format.TrackFormatBuilder
import hardware.FixedHardwarePolicy
import imageutil.BitmapConfigSets
import imageutil.DeviceQuirks
import imageutil.FileDescriptorLimitedPolicy
import imageutil.HardwareBitmapPolicy
import imageutil.NetworkCallbacks
import imageutil.RequestDrawables
import images.AsyncImageLoader
import io.sentry.DataCategory
import io.sentry.transport.CurrentDateProvider
import `j$`.util.concurrent.ConcurrentHashMap
import java.util.Arrays
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import lambdas.IndexedInitializer
import loading.ImageLoaderEngine
import output.ExtractorSink
import output.TrackSink
import paging.NotLoadingState
import paging.PageLoadState
import paging.PageLoadStates
import paging.PageLoadType
import playback.PlaybackController
import request.CachingPolicy
import request.DecodeOptions
import request.ErrorImageResult
import request.ImageLoadRequest
import request.NullDataException
import room.EntityInsertAdapter
import room.EntityUpdateAdapter
import roomutil.RoomCoroutines
import section.SectionPayloadConsumer
import sizing.ImageSize
import sizing.ScaleMode
import sizing.UndefinedDimension
import target.ImageTarget
import target.ViewImageTarget
import tasks.IndexedTask
import timing.PlatformInfo
import timing.SampleTimestampAdjuster
import timing.SectionBytes
import timing.StateChecks
import tostring.ForcedValueHolder
import tracks.TrackIdSource
import viewsize.ViewSizeSource

/**
 * Holds three slots whose meaning depends on [tag]; each tag selects one of the roles below.
 */
class RequestTargetHolder
    :
    EntityDao,
    ImageTarget,
    SectionPayloadConsumer {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    val tag: Int

    constructor(impl: BelvaliaDatabase_Impl) {
        this.tag = 0
        this.primary = impl
        this.secondary = EntityInsertAdapter(impl, 25)
        EntityInsertAdapter(impl, 26)
        EntityUpdateAdapter(impl, 25)
        this.tertiary = EntityUpdateAdapter(impl, 26)
    }

    override fun toString(): String {
        when (this.tag) {
            4 -> {
                val builder = StringBuilder(32)
                builder.append(this.primary as String?)
                builder.append('{')
                var holder = (this.secondary as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    val unconditional = holder is ForcedValueHolder
                    builder.append(separator)
                    val name = holder.name as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping lets deepToString handle primitive arrays; the outer brackets are cut off.
                        val string = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(string, 1, string.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueHolder?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> {}
        }
        return super.toString()
    }

    constructor(k: String?, i: Int) {
        this.tag = i
        when (i) {
            12 -> {
                val builder = TrackFormatBuilder()
                builder.sampleMimeType = k
                this.primary = TrackFormat(builder)
            }

            else -> {
                val head = ValueHolder()
                this.tertiary = head
                this.secondary = head
                this.primary = k
            }
        }
    }

    constructor(o1: Any?, o2: Any?, o3: Any?, i: Int) {
        this.tag = i
        this.primary = o1
        this.secondary = o2
        this.tertiary = o3
    }

    constructor(view: View) {
        this.tag = 9
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE, IndexedInitializer(25, this))
        this.tertiary = ViewSizeSource(view)
    }

    constructor(i: Int) {
        this.tag = i
        when (i) {
            10 -> {
                this.primary = WeakHashMap<Any, Any>()
                this.secondary = WeakHashMap<Any, Any>()
                this.tertiary = WeakHashMap<Any, Any>()
            }
            13 -> {
            }
            else -> {
                val incomplete = NotLoadingState.incomplete
                this.primary = incomplete
                this.secondary = incomplete
                this.tertiary = incomplete
            }
        }
    }

    constructor(imageLoader: ImageLoaderEngine, callbacks: NetworkCallbacks) {
        this.tag = 1
        this.primary = imageLoader
        this.secondary = callbacks
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
            if (!DeviceQuirks.hardwareBitmapsBlocked) {
                this.tertiary = if (sdkInt != 26 && sdkInt != 27) FixedHardwarePolicy(true) else FileDescriptorLimitedPolicy()
                return
            }
        } else {
            DeviceQuirks.hardwareBitmapsBlocked
        }
        this.tertiary = FixedHardwarePolicy(false)
    }

    constructor(options: io.sentry.k1_2) {
        this.tag = 11
        val dateProvider = CurrentDateProvider.getInstance()
        this.tertiary = ConcurrentHashMap<DataCategory, Date>()
        this.primary = dateProvider
        this.secondary = options
    }

    constructor(k0: AsyncImageLoader, b_: AsyncImageDrawable, atom: AtomicBoolean) {
        this.tag = 5
        this.tertiary = k0
        this.primary = b_
        this.secondary = atom
    }

    constructor(k0: PlaybackController) {
        this.tag = 6
        this.tertiary = k0
        this.primary = Handler(Looper.myLooper()!!)
        this.secondary = IndexedTask(1, this)
    }

    fun isRateLimited(category: DataCategory): Boolean {
        val currentTimeMillis = (this.primary as CurrentDateProvider).currentTimeMillis
        val date = Date(currentTimeMillis)
        val map = this.tertiary as ConcurrentHashMap<DataCategory?, Date?>?
        val allLimit = map!!.get(DataCategory.All)
        if (allLimit != null && !date.after(allLimit)) {
            return true
        }
        if (DataCategory.Unknown == category) {
            return false
        }
        val categoryLimit = map.get(category)
        if (categoryLimit != null) {
            return !date.after(categoryLimit)
        }
        return false
    }

    override fun onStart(drawable1: Drawable?) {
        if (drawable1 != null) {
            val b_ = this.primary as AsyncImageDrawable
            if (b_.callback != null) {
                if (drawable1.bounds.isEmpty) {
                    drawable1.setBounds(Rect(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight))
                }
                b_.setResult(drawable1)
            }
        }
    }

    override fun setUp(
        timestampAdjuster: SampleTimestampAdjuster,
        extractorSink: ExtractorSink,
        idSource: TrackIdSource,
    ) {
        this.secondary = timestampAdjuster
        idSource.generateNewId()
        idSource.requireInitialized()
        val track = extractorSink.track(idSource.trackId, 5)
        this.tertiary = track
        track.format(this.primary as TrackFormat)
    }

    fun stateFor(loadType: PageLoadType): PageLoadState {
        return when (loadType.ordinal) {
            0 -> this.primary as PageLoadState
            1 -> this.secondary as PageLoadState
            2 -> this.tertiary as PageLoadState
            else -> throw UnmatchedBranchException(0)
        }
    }

    override fun consumeSection(data: SectionBytes) {
        StateChecks.checkStateNotNull(this.secondary as SampleTimestampAdjuster?)
        val sdkInt = PlatformInfo.sdkInt
        val adjuster = this.secondary as SampleTimestampAdjuster
        // -9223372036854775807L marks an unset timestamp.
        val lastAdjustedUs = synchronized(adjuster) {
            val lastUnadjustedUs = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjustedUs != -9223372036854775807L) {
                lastUnadjustedUs + adjuster.timestampOffsetUs
            } else {
                adjuster.firstSampleTimestampUs()
            }
        }
        val offsetUs = (this.secondary as SampleTimestampAdjuster).currentTimestampOffsetUs()
        if (lastAdjustedUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = this.primary as TrackFormat
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = TrackFormat(builder)
                this.primary = updated
                (this.tertiary as TrackSink).format(updated)
            }
            val bytesLeft = data.bytesLeft()
            (this.tertiary as TrackSink).sampleData(bytesLeft, data)
            (this.tertiary as TrackSink).sampleMetadata(lastAdjustedUs, 1, bytesLeft, 0, null)
        }
    }

    override fun insert(entity: Any?, continuation: TaskContinuation): Any? {
        val record = entity as RecordEntity
        val task = EntityTask(this, record, 0)
        return RoomCoroutines.execute(this.primary as BelvaliaDatabase_Impl, task, continuation)
    }

    override fun update(continuation: Continuation<*>, entity: Any?): Any? {
        val record = entity as RecordEntity
        val task = EntityTask(this, record, 1)
        return RoomCoroutines.execute(this.primary as BelvaliaDatabase_Impl, task, continuation)
    }

    override fun onError(success: Drawable?) {
        if ((this.tertiary as AsyncImageLoader?)!!.pendingRequests.remove(
                (this.primary as AsyncImageDrawable?)!!,
            ) != null &&
            success != null &&
            (this.primary as AsyncImageDrawable?)!!.callback != null
        ) {
            if (success.bounds.isEmpty) {
                success.setBounds(Rect(0, 0, success.intrinsicWidth, success.intrinsicHeight))
            }
            (this.primary as AsyncImageDrawable?)!!.setResult(success)
        }
    }

    override fun onSuccess(drawable: Drawable) {
        val pending = (this.tertiary as AsyncImageLoader).pendingRequests
        val asyncDrawable = this.primary as AsyncImageDrawable
        val removed = pending.remove(asyncDrawable)
        val delivered = this.secondary as AtomicBoolean
        if (removed != null || !delivered.get()) {
            delivered.set(true)
            if (asyncDrawable.callback != null) {
                if (drawable.bounds.isEmpty) {
                    drawable.setBounds(Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))
                }
                asyncDrawable.setResult(drawable)
            }
        }
    }

    fun setState(type: PageLoadType, value: PageLoadState) {
        when (type.ordinal) {
            0 -> this.primary = value
            1 -> this.secondary = value
            2 -> this.tertiary = value
            else -> throw UnmatchedBranchException(0)
        }
    }

    fun snapshot(): PageLoadStates {
        return PageLoadStates(this.primary as PageLoadState, this.secondary as PageLoadState, this.tertiary as PageLoadState)
    }

    fun addHolder(o1: Any?, name: String?) {
        val holder = ValueHolder()
        (this.tertiary as ValueHolder).next = holder
        this.tertiary = holder
        holder.value = o1
        holder.name = name
    }

    fun buildOptions(request: ImageLoadRequest, size: ImageSize): DecodeOptions {
        val empty = request.transformations.isEmpty()
        var config = request.bitmapConfig
        if (!empty && config !in BitmapConfigSets.transformationConfigs ||
            BitmapConfigs.isHardware(config) &&
            (!isConfigValid(request, config) || !(this.tertiary as HardwareBitmapPolicy).allowsOnMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        val scale = if (width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val allowInexactSize = RequestDrawables.allowsInexactSize(request)
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
        )
    }

    fun adjustOptions(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val hardware = BitmapConfigs.isHardware(config)
        val configChanged: Boolean
        if (hardware && !(this.tertiary as HardwareBitmapPolicy).allowsOnWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        } else {
            configChanged = false
        }
        var changed = true
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = this.secondary as NetworkCallbacks
            val online = synchronized(callbacks) {
                callbacks.ensureRegistered()
                callbacks.online
            }
            if (!online) {
                networkCachePolicy = CachingPolicy.DISABLED
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        if (changed) {
            return DecodeOptions(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy,
            )
        }
        return options
    }

    fun recordRateLimit(rateLimitingCategory: DataCategory, dateLimitedUntil: Date) {
        val date = dateLimitedUntil
        val map = this.tertiary as ConcurrentHashMap<DataCategory?, Date?>?
        val get = map!!.get(rateLimitingCategory)
        if (get == null || date.after(get)) {
            map.put(rateLimitingCategory, date)
        }
    }

    fun setStates(state: PageLoadStates) {
        this.primary = state.refresh
        this.tertiary = state.append
        this.secondary = state.prepend
    }

    companion object {
        @JvmStatic
        fun errorResult(request: ImageLoadRequest, error: Throwable): ErrorImageResult {
            var drawable: Drawable?
            if (error is NullDataException) {
                val fallback = request.defaults.fallback
                drawable = RequestDrawables.resolveDrawable(request, null, request.fallbackResId, fallback)
                if (drawable == null) {
                    val errorDefault = request.defaults.error
                    drawable = RequestDrawables.resolveDrawable(request, request.errorDrawable, request.errorResId, errorDefault)
                }
            } else {
                val errorDefault = request.defaults.error
                drawable = RequestDrawables.resolveDrawable(request, request.errorDrawable, request.errorResId, errorDefault)
            }
            return ErrorImageResult(drawable, request, error)
        }

        @JvmStatic
        fun isConfigValid(request: ImageLoadRequest, config: Bitmap.Config): Boolean {
            if (!BitmapConfigs.isHardware(config)) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            if (target is ViewImageTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
