/*
 * Holds three untyped slots whose meaning is set by the integer kind, so one class can serve many
 * unrelated roles. Each constructor fills the slots for one role, and the methods cast the slots
 * back to the types that role stored; calling a method meant for another kind fails with a
 * ClassCastException. The roles include a sorted position/period table, a popup menu, a cue
 * timeline, extractor selection for a stream, a work-request builder, a pointer hit-path tree,
 * emoji matching over a code-point trie, database transactions, and posting lifecycle events on a
 * Handler. The companion holds static helpers for JSON id lists, deleting emoji spans on a delete
 * key, outcome bodies, and showing the popup.
 */
package app.data.db

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextPaint
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import arrays.EmptyArrays
import arrayutil.ArrayFill
import arrayutil.SetFactory
import async.ResultHandler
import com.google.android.gms.tasks.Task
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import com.belvalia.belvalia.databinding.LayoutMenuPopupBinding
import datasource.ByteReader
import emoji.EmojiGlyph
import emoji.EmojiGlyphSpan
import emoji.EmojiMatcher
import emoji.EmojiNode
import emoji.EmojiVisitor
import emoji.GlyphChecker
import entity.SavedItem
import event.PointerEventBatch
import extractor.ExtractorFactory
import extractor.StreamExtractor
import extractor.StreamInput
import hittest.HitNode
import influence.InfluenceChannel
import input.InputNode
import inputcontent.ContentInfoSource
import layout.RootLayout
import listener.TaskCompleteListener
import loader.LoadCallback
import longmap.LongArrays
import longmap.LongKeyMap
import longmap.LongObjectMap
import longmap.ObjectList
import longmap.ScatterSupport
import media.Checks
import media.MediaUtil
import mediasource.ExtractorSink
import mediasource.UnreadableStreamException
import menu.MenuAdapter
import outcome.InfluenceRecord
import paint.GlyphSupport
import playback.MediaReadException
import pointer.PointerNode
import roomutil.TransactionRunner
import span.GlyphSpanFactory
import store.StoreClient
import subtitle.CueTimeline
import task.TaskRegistry
import vector.NodeVector
import visitor.TextVisitor
import webvtt.CueEntry
import work.BuiltRequest
import work.JobConstraints
import work.WorkData
import workspec.JobSpec
import java.io.EOFException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException

// The kind selects which role this holder plays and what the three slots hold.
class MultiHolder private constructor(@JvmField val kind: Int) : LearningDao, CueTimeline, ContentInfoSource, TaskCompleteListener {

    /**
     * First slot, typed by kind: the periods FloatArray (13), the PopupWindow (4), the UUID (8),
     * the unmodifiable cue list (5), the ExtractorFactory (1), the database (0), the RootLayout
     * (3) or the span factory (9); with the general constructor, whatever the caller passed.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * Second slot: the sorted positions (13), the MenuAdapter (4), the JobSpec (8), interleaved
     * start/end times (5), the chosen extractor or null (1), the root HitNode (3) or the emoji
     * metadata (9).
     */
    @JvmField
    var slot2: Any? = null

    /**
     * Third slot: a scratch DoubleArray (13), the popup binding (4), worker tags (8), sorted event
     * times (5), the current StreamInput (1), the pointer-change map (3), the GlyphChecker (9), or
     * the last posted runnable (7).
     */
    @JvmField
    var slot3: Any? = null

    /**
     * Kind 13 starts with three empty arrays. addPoint keeps slot2 sorted, keeps slot1 in step
     * with it, and replaces slot3 with a zeroed array of the same length.
     */
    constructor() : this(13) {
        slot1 = FloatArray(0)
        slot2 = DoubleArray(0)
        slot3 = DoubleArray(0)
    }

    /**
     * The caller picks the kind here. Methods that only read slots use this form: onComplete reads
     * a TaskRegistry, a key and a ScheduledFuture, and the content-info getters read a Uri, a
     * ClipDescription and a source Uri.
     */
    constructor(first: Any?, second: Any?, third: Comparable<*>?, kind: Int) : this(kind) {
        slot1 = first
        slot2 = second
        slot3 = third
    }

    /**
     * Kind 4 builds a popup menu: the adapter in slot2, the inflated binding in slot3 and a
     * PopupWindow wrapping the binding's root in slot1. showPopup later fills the adapter and
     * shows the window.
     */
    constructor(fragment: Fragment) : this(4) {
        val adapter = MenuAdapter(MenuAdapter.DIFF_CALLBACK)
        slot2 = adapter
        val inflater = LayoutInflater.from(fragment.requireContext())
        val popupBinding: LayoutMenuPopupBinding? = LayoutMenuPopupBinding.inflate(inflater, null, false)
        slot3 = popupBinding

        // measure(0, 0) passes UNSPECIFIED specs, so the root has a measured size before the
        // window is first shown.
        popupBinding?.root?.measure(0, 0)
        popupBinding?.popupCard?.clipToOutline = true
        popupBinding?.popupList?.layoutManager = LinearLayoutManager(fragment.requireContext())
        popupBinding?.popupList?.adapter = adapter
        // The list already has its layout manager and adapter, so the window wraps a fully wired
        // view.
        val popupWindow = PopupWindow(popupBinding?.root)
        slot1 = popupWindow

        // Wrap-content sizing lets the window fit the menu. Outside-touchable plus focusable lets
        // a tap outside dismiss it, and lets it take key focus.
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        (slot1 as PopupWindow?)?.height = WindowManager.LayoutParams.WRAP_CONTENT
        (slot1 as PopupWindow?)?.isOutsideTouchable = true
        (slot1 as PopupWindow?)?.isTouchable = true
        (slot1 as PopupWindow?)?.isFocusable = true

        (slot1 as PopupWindow?)?.setOnDismissListener { javaClass }
    }

    /**
     * Kind 2 keeps the client and callback, plus a ConcurrentHashMap in slot3 so the map can be
     * used from several threads without outside locking.
     */
    constructor(client: StoreClient, callback: LoadCallback) : this(2) {
        slot1 = client
        slot2 = callback
        slot3 = ConcurrentHashMap<Any, Any>()
    }

    /**
     * The slot order differs from the parameter order: dbHelper goes to slot2 and preferences to
     * slot3.
     */
    constructor(
        logger: com.onesignal.l_2,
        preferences: com.onesignal.l_2,
        dbHelper: com.onesignal.g1_2
    ) : this(10) {
        slot1 = logger
        slot2 = dbHelper
        slot3 = preferences
    }

    /**
     * Kind 7: the no-argument Handler binds to the calling thread's Looper, so this must be built
     * on a thread that has one. slot3 starts null and later holds the runnable last posted by
     * postDispatch.
     */
    constructor(owner: androidx.lifecycle.V_2) : this(7) {
        slot1 = androidx.lifecycle.U_2(owner)
        slot2 = Handler()
    }

    /**
     * Kind 0: slot1 is the database that runInTransaction and saveMetrics run against. slot2 and
     * slot3 keep two of the adapters built here.
     */
    constructor(database: BelvaliaDatabase_Impl) : this(0) {
        slot1 = database
        slot2 = EntityAdapter(database, 0)
        EntityAdapter(database, 1)
        StatementAdapter(database, 3)
        slot3 = StatementAdapter(database, 4)
        SharedStatement(database, 1)
    }

    /**
     * Kind 3: slot2 is the root of the hit-path tree. slot3 maps a pointer id to the list of nodes
     * on that pointer's path; it starts from the shared empty placeholders and then gets storage
     * sized for 10 entries.
     */
    constructor(rootLayout: RootLayout) : this(3) {
        slot1 = rootLayout
        slot2 = HitNode(8)
        val changes = LongObjectMap()
        changes.metadata = ScatterSupport.EMPTY_GROUP
        changes.keys = LongArrays.EMPTY
        changes.values = EmptyArrays.OBJECTS
        changes.initializeStorage(ScatterSupport.unloadedCapacity(10))
        slot3 = changes
    }

    /**
     * Kind 5 expects every entry to be a CueEntry. Entry i's start goes to slot2[2i] and its end
     * to slot2[2i+1], and slot3 holds all those times sorted. Example: entries [0,5] and [2,3]
     * give slot2 [0,5,2,3] and slot3 [0,2,3,5], so size() is 4.
     */
    constructor(entries: ArrayList<*>) : this(5) {
        slot1 = Collections.unmodifiableList(ArrayList<Any?>(entries))
        slot2 = LongArray(entries.size * 2)
        for (i in 0 until entries.size) {
            val entry = entries[i] as CueEntry
            val i2 = i * 2
            val times = slot2 as LongArray
            times[i2] = entry.startTimeUs
            times[i2 + 1] = entry.endTimeUs
        }
        val times = slot2 as LongArray
        val sortedTimes = times.copyOf(times.size)
        slot3 = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * Kind 1 keeps only the factory. prepare fills slot2 with the chosen extractor and slot3 with
     * the current input.
     */
    constructor(factory: ExtractorFactory) : this(1) {
        slot1 = factory
    }

    /**
     * Kind 8 starts a work request: a random id in slot1, a JobSpec carrying that id and the
     * worker class name in slot2, and a tag set holding the class name in slot3.
     */
    constructor(workerClass: Class<*>) : this(8) {
        val uuid = UUID.randomUUID()
        slot1 = uuid
        val id = (slot1 as UUID).toString()
        val name = workerClass.name
        slot2 = JobSpec(
            id, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0,
            8388602
        )
        slot3 = SetFactory.setOf(arrayOf(workerClass.name))
    }

    /**
     * Kind 12: slot2 is an unmodifiable view of items, not a copy, so later changes to items show
     * through; a null list becomes an empty list. code is not stored.
     */
    constructor(code: Int, name: String?, items: ArrayList<*>?, payload: ByteArray?) : this(12) {
        slot1 = name
        slot2 = if (items == null) Collections.emptyList<Any>() else Collections.unmodifiableList(items)
        slot3 = payload
    }

    /**
     * Kind 9 must set slot2 before the loop, because processEmoji reads the trie from it. Each
     * element must be an IntArray of code points; each one is run through processEmoji as its own
     * string with at most one emoji, processAll true and a fresh TextVisitor.
     */
    constructor(
        metadata: EmojiMetadata,
        spanFactory: GlyphSpanFactory,
        glyphChecker: GlyphChecker,
        defaultStyleCodePoints: Set<*>
    ) : this(9) {
        slot1 = spanFactory
        slot2 = metadata
        slot3 = glyphChecker
        if (!defaultStyleCodePoints.isEmpty()) {
            for (element in defaultStyleCodePoints) {
                val codePoints = element as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val visitor = TextVisitor(4, text, false)
                processEmoji(text, 0, text.length, 1, true, visitor)
            }
        }
    }

    /**
     * The delay is stored in the JobSpec before the check, so a too-large value stays stored even
     * when this throws. The check rejects any delay where now plus delay would pass
     * Long.MAX_VALUE.
     */
    fun setInitialDelay(duration: Long, timeUnit: TimeUnit) {
        val p = slot2 as JobSpec
        p.initialDelay = timeUnit.toMillis(duration)

        if (Long.MAX_VALUE - System.currentTimeMillis() <= p.initialDelay) {
            throw IllegalArgumentException(
                "The given initial delay is too large and will cause an overflow!"
            )
        }
    }

    /**
     * The content-info getters read the general constructor's slots: slot1 as a Uri, slot2 as a
     * ClipDescription and slot3 as the source Uri. A slot holding any other type fails the cast.
     */
    override fun getDescription(): ClipDescription? = slot2 as ClipDescription?

    override fun getState(): Any? = null

    override fun getSourceUri(): Uri? = slot3 as Uri?

    override fun getUri(): Uri? = slot1 as Uri?

    override fun size(): Int = (slot3 as LongArray).size

    /**
     * The index must be in [0, size()), or checkArgument fails. The result is the index-th time in
     * the sorted copy, not the index-th cue.
     */
    override fun getOffset(index: Int): Long {
        Checks.checkArgument(index >= 0)
        val eventTimes = slot3 as LongArray
        Checks.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }

    /**
     * Returns -1 until prepare has stored an input.
     */
    val currentPosition: Long
        get() {
            val input = slot3 as StreamInput?
            return input?.position ?: -1L
        }

    /**
     * Scans every cue. A cue is active when start <= timeUs < end, so its end is exclusive. Cues
     * with a set line are returned unchanged. Cues whose line is -Float.MAX_VALUE are sorted by
     * start and given lines -1, -2 and so on, with lineType 1. Example: at 4 µs, unset cues
     * starting at 3 and 1 get -2 and -1, so the earliest one takes -1.
     */
    override fun getCuesAt(timeUs: Long): MutableList<Any> {
        val cues: MutableList<Any> = ArrayList()
        val affectingCueBoxes = ArrayList<CueEntry>()
        for (i in (slot1 as List<*>).indices) {
            if (((slot2 as LongArray)[i * 2] <= timeUs) && (timeUs < (slot2 as LongArray)[i * 2 + 1])) {
                val cueBox = (slot1 as List<*>)[i] as CueEntry
                val cueC = cueBox.cue
                if (cueC.line != -Float.MAX_VALUE) {
                    cues.add(cueC)
                } else {
                    affectingCueBoxes.add(cueBox)
                }
            }
        }
        // sortWith is stable, so cues with equal start times keep their list order.
        affectingCueBoxes.sortWith(Comparator { a, b -> a.startTimeUs.compareTo(b.startTimeUs) })
        for (i in affectingCueBoxes.indices) {
            val cueC = affectingCueBoxes[i].cue.toBuilder()
            cueC.line = (-1 - i).toFloat()
            cueC.lineType = 1
            cues.add(cueC.build())
        }
        return cues
    }

    override fun release() {}

    /**
     * Searches the sorted event times in slot3 and maps an index past the last time to -1.
     */
    override fun findIndexFor(timeUs: Long): Int {
        val eventTimes = slot3 as LongArray
        val index = MediaUtil.binarySearchCeil(eventTimes, timeUs, false)
        return if (index >= eventTimes.size) -1 else index
    }

    /**
     * Both DAO calls wrap the item in a DaoCallable, with mode 1 here and 0 in saveMetrics, and
     * hand it to TransactionRunner together with the database in slot1 and the continuation or
     * callback.
     */
    override fun runInTransaction(continuation: ResultHandler, value: Any?): Any? {
        val item = value as SavedItem?
        val callable = DaoCallable(this, item, 1)
        return TransactionRunner.execute(slot1 as BelvaliaDatabase_Impl, callable, continuation)
    }

    override fun saveMetrics(value: Any?, callback: DaoCallback): Any? {
        val item = value as SavedItem?
        val callable = DaoCallable(this, item, 0)
        return TransactionRunner.execute(slot1 as BelvaliaDatabase_Impl, callable, callback)
    }

    /**
     * Removes the key while holding the lock on registry.pending, so other code that locks the
     * same map sees a consistent view. Then it cancels the timeout without interrupting it if it
     * is already running.
     */
    override fun onComplete(task: Task<*>) {
        val registry = slot1 as TaskRegistry
        val key = slot2 as String?
        val timeout = slot3 as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * Rebuilds the path for one pointer. Starting at the root, the method reuses existing children
     * whose inputNode matches, for as long as they match. After the first miss it creates a new
     * node for each remaining input and appends it under the previous one. Every node on the path,
     * reused or new, gets the pointer id and goes into the map's list for that pointer. Example:
     * with root→A→B and path [A, C, D], A is reused, C is created under A and D under C, and the
     * list is [A, C, D].
     */
    fun addHitPath(pointerId: Long, nodes: List<*>, prune: Boolean) {
        val root = slot2 as HitNode
        val changes = slot3 as LongObjectMap

        // Clear the pointer-change map while keeping its storage.
        changes.size = 0
        // Resets the metadata in place. fillAll rewrites every word, then the byte at index
        // capacity is set to 255. Example: capacity 15 picks word 1 (15 shr 3) and shift 56 ((15
        // and 7) shl 3), so the top byte of that word becomes 255.
        val metadata = changes.metadata
        if (metadata !== ScatterSupport.EMPTY_GROUP) {
            ArrayFill.fillAll(metadata)
            val metadata1 = changes.metadata
            val capacity = changes.capacity
            val index = capacity shr 3
            val word = metadata1[index]
            val mask = 255L shl ((capacity and 7) shl 3)
            metadata1[index] = word and mask.inv() or mask
        }
        // Nulling the values drops references to old lists. The growth limit is recomputed from
        // the capacity, with size now 0.
        ArrayFill.fillRange(changes.values, null, 0, changes.capacity)
        changes.growthLimit = ScatterSupport.loadedCapacity(changes.capacity) - changes.size

        val size = nodes.size
        var parent: HitNode = root
        var matching = true
        for (i2 in 0 until size) {
            val inputNode = nodes[i2] as InputNode
            var node: PointerNode? = null
            // The child scan is linear and takes the first child whose inputNode equals this
            // input. A miss turns off matching for the rest of the path.
            if (matching) {
                val children = parent.children as NodeVector
                val count = children.count
                var match: Any? = null
                if (count > 0) {
                    val items = children.items
                    var index = 0
                    do {
                        val candidate = items[index]
                        if ((candidate as PointerNode).inputNode == inputNode) {
                            match = candidate
                            break
                        }
                        index++
                    } while (index < count)
                }
                node = match as PointerNode?
                if (node != null) {
                    node.isIn = true
                    node.pointerIds.add(pointerId)
                    var pointerChanges = changes.get(pointerId)
                    if (pointerChanges == null) {
                        val list = ObjectList()
                        pointerChanges = list
                        changes.set(pointerId, list)
                    }
                    (pointerChanges as ObjectList).add(node)
                } else {
                    matching = false
                }
            }
            // Reached either after matching has stopped or on the miss itself, so once one input
            // fails to match, that input and every later one get new nodes.
            if (node == null) {
                node = PointerNode(inputNode)
                node.pointerIds.add(pointerId)
                var pointerChanges = changes.get(pointerId)
                if (pointerChanges == null) {
                    val list = ObjectList()
                    pointerChanges = list
                    changes.set(pointerId, list)
                }
                (pointerChanges as ObjectList).add(node)
                (parent.children as NodeVector).add(node)
            }
            parent = node
        }

        // Walks the map's metadata words. A slot is filled when its byte is below 128, and word
        // shr 8 moves on to the next slot's byte. Groups before lastGroup check 8 slots and
        // lastGroup checks 7, then the walk stops. Metadata shorter than 2 words prunes nothing.
        // For each filled slot, every direct child of the root gets prunePointers with that
        // pointer id and its list.
        if (prune) {
            // Let every child drop the pointers tracked in each filled slot of the map.
            val keys = changes.keys
            val values = changes.values
            val metadata2 = changes.metadata
            val lastGroup = metadata2.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata2[group]
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val pointerChanges = values[index] as ObjectList?
                                val children = root.children as NodeVector
                                val childCount = children.count
                                if (childCount > 0) {
                                    val items = children.items
                                    var child = 0
                                    do {
                                        (items[child] as PointerNode).prunePointers(key, pointerChanges)
                                        child++
                                    } while (child < childCount)
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }
    }

    /**
     * Inserts at the binary-search point, so positions stay sorted and periods stay aligned with
     * them. Example: positions [0,1,3] and addPoint(2.0, p) give search result -3, so index is 2.
     * The copy makes [0,1,3,0], the shift makes [0,1,3,3], and the write makes [0,1,2,3]; the
     * periods shift the same way. An equal position is placed at the index the search returned.
     */
    fun addPoint(position: Double, period: Float) {
        val newSize = (slot1 as FloatArray).size + 1
        var index = Arrays.binarySearch(slot2 as DoubleArray, position)
        if (index < 0) {
            index = -index - 1
        }
        slot2 = (slot2 as DoubleArray).copyOf(newSize)
        slot1 = (slot1 as FloatArray).copyOf(newSize)
        slot3 = DoubleArray(newSize)
        val positions = slot2 as DoubleArray
        // Shifts the tail of the positions and periods one place right to open the slot at `index`.
        System.arraycopy(positions, index, positions, index + 1, newSize - index - 1)
        val periods = slot1 as FloatArray
        System.arraycopy(periods, index, periods, index + 1, newSize - index - 1)
        (slot2 as DoubleArray)[index] = position
        (slot1 as FloatArray)[index] = period
    }

    /**
     * The request captures the current id, spec and tags before validation, so a throw means no
     * request is returned. In hasConstraints, && binds tighter than ||, so only the content-URI
     * trigger depends on SDK 24. An expedited job is rejected if it has a battery, charging, idle
     * or content-URI constraint, or a positive initial delay. Afterwards the builder moves to a
     * fresh id and a copied spec with copied input, output and constraints, so further changes
     * here don't reach the returned request.
     */
    fun build(): BuiltRequest {
        val uuid = slot1 as UUID?
        val spec = slot2 as JobSpec?
        val tags = slot3 as Set<*>?
        val request = BuiltRequest(uuid, spec, tags)
        val constraints = (slot2 as JobSpec).constraints
        val hasConstraints = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers() ||
                constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle
        val current = slot2 as JobSpec
        if (current.expedited) {
            if (hasConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (current.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        val newId = UUID.randomUUID()
        slot1 = newId
        val id = newId.toString()
        val other = slot2 as JobSpec
        slot2 = JobSpec(
            id,
            other.state,
            other.workerClassName,
            other.inputMergerClassName,
            WorkData(other.input),
            WorkData(other.output),
            other.initialDelay,
            other.intervalDuration,
            other.flexDuration,
            JobConstraints(other.constraints),
            other.runAttemptCount,
            other.backoffPolicy,
            other.backoffDelayDuration,
            other.lastEnqueueTime,
            other.minimumRetentionDuration,
            other.scheduleRequestedAt,
            other.expedited,
            other.outOfQuotaPolicy,
            other.periodCount,
            other.nextScheduleTimeOverride,
            other.nextScheduleTimeOverrideGeneration,
            other.stopReason,
            524288
        )
        return request
    }

    /**
     * When buildCache reports no change, nothing is dispatched. Otherwise every root child runs
     * the main pass, then every child runs the final pass, and only then are hits cleaned up. Each
     * call is made before the || so that a true result from one child doesn't skip the rest.
     */
    fun dispatchChanges(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val root = slot2 as HitNode
        val changed = root.buildCache(event.changes as LongKeyMap?, slot1 as RootLayout?, event, isInBounds)
        if (!changed) {
            return false
        }
        val children = root.children as NodeVector
        val count = children.count
        var dispatched = false
        if (count > 0) {
            val items = children.items
            var index = 0
            do {
                dispatched = (items[index] as PointerNode).dispatchMainPass(event, isInBounds) || dispatched
            } while (++index < count)
        }
        // The child count is read again because the main pass may have changed the children.
        val finalCount = children.count
        var finalDispatched = false
        if (finalCount > 0) {
            val items = children.items
            var index = 0
            do {
                finalDispatched = (items[index] as PointerNode).dispatchFinalPass(event) || finalDispatched
            } while (++index < finalCount)
        }
        root.cleanUpHits(event)
        return finalDispatched || dispatched
    }

    /**
     * Kind 13 prints positions then periods. Other kinds fall back to the default identity string.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> {
                "pos =" + Arrays.toString(slot2 as DoubleArray) +
                        " period=" + Arrays.toString(slot1 as FloatArray)
            }
            else -> super.toString()
        }
    }

    /**
     * The low two bits of glyphState cache the answer: 0 means unchecked, 1 means no glyph and 2
     * means glyph present; bit 4 is kept. Only an unchecked glyph triggers a font check. The font
     * check copies chars [start, end) into a per-thread builder, and setLength(0) clears what a
     * previous call left there. The method returns true only for state 2.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.glyphState and 3) == 0) {
            val checker = slot3 as GlyphChecker
            val table = glyph.getMetadata()
            val offset = table.fieldOffset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            @Suppress("UNCHECKED_CAST")
            val holder = GlyphChecker.STRING_BUILDER as ThreadLocal<StringBuilder>
            if (holder.get() == null) {
                holder.set(StringBuilder())
            }
            val builder = holder.get() as StringBuilder
            builder.setLength(0)
            for (i in start until end) {
                builder.append(sequence[i])
            }
            val paint: TextPaint = checker.textPaint
            val text = builder.toString()
            val found = GlyphSupport.hasGlyph(paint, text)
            val flags = glyph.glyphState and 4
            glyph.glyphState = if (found) flags or 2 else flags or 1
        }
        return (glyph.glyphState and 3) == 2
    }

    /**
     * Stores a new StreamInput on every call. If an extractor was already chosen, the method
     * returns early, so sniffing and init happen only on the first successful call. A single
     * candidate is taken without sniffing. Otherwise each candidate sniffs in order and the first
     * that accepts wins; an EOF moves on to the next. If none accepts, this throws with a message
     * like "None of the available extractors (A, B) could read the stream."; an empty list gives
     * "()".
     */
    @Throws(MediaReadException::class)
    fun prepare(
        reader: ByteReader,
        uri: Uri?,
        headers: Map<*, *>?,
        position: Long,
        length: Long,
        output: ExtractorSink
    ) {
        val input = StreamInput(reader, position, length)
        slot3 = input
        if (slot2 as StreamExtractor? != null) {
            return
        }
        val extractors = (slot1 as ExtractorFactory).createExtractors(uri, headers)
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        slot2 = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended before this extractor could decide; try the next one.
                } finally {
                    // checkState fails if a candidate that was not chosen moved the read position
                    // off the start. The peek position is reset so the next candidate sniffs from
                    // the start.
                    Checks.checkState(slot2 as StreamExtractor? != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            if (slot2 as StreamExtractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val names = StringBuilder()
                for (i2 in extractors.indices) {
                    names.append(extractors[i2].javaClass.simpleName)
                    if (i2 < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnreadableStreamException(message, null, false, 1)
            }
        } else {
            slot2 = extractors[0]
        }
        (slot2 as StreamExtractor).init(output)
    }

    /**
     * Runs the previously posted runnable, if any, synchronously first. Then it posts a new
     * runnable for this event at the front of the Handler's queue and remembers it in slot3.
     */
    fun postDispatch(event: androidx.lifecycle.F_2) {
        val pending = slot3 as androidx.lifecycle.F0_2?
        pending?.run()
        val runnable = androidx.lifecycle.F0_2(slot1 as androidx.lifecycle.U_2, event)
        slot3 = runnable
        (slot2 as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Walks the code-point trie from slot2. Each outer pass starts a candidate at current. Action
     * 2 consumes a code point and keeps matching. Action 1 restarts one code point after current,
     * so a failed match retries from the next code point rather than after everything consumed.
     * Action 3 ends a match before the code point that has no child, which becomes the start of
     * the next candidate. Scanning stops at end, at maxEmojis visits, or when the visitor returns
     * false. A match that reaches end is emitted only by the check after the loop.
     */
    fun processEmoji(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        processAll: Boolean,
        visitor: EmojiVisitor
    ): Any? {
        val matcher = EmojiMatcher((slot2 as EmojiMetadata).root as EmojiNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var keepGoing = true
        var count = 0
        outer@ while (true) {
            val current = index
            while (index < end && count < maxEmojis && keepGoing) {
                val children = matcher.currentNode.children
                val next: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                // 1: not an emoji, 2: keep matching, 3: an emoji ends here
                val action: Int
                if (matcher.state != 2) {
                    if (next == null) {
                        matcher.reset()
                        action = 1
                    } else {
                        matcher.state = 2
                        matcher.currentNode = next
                        matcher.depth = 1
                        action = 2
                    }
                } else if (next != null) {
                    matcher.currentNode = next
                    matcher.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // Text presentation selector
                    matcher.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val node = matcher.currentNode
                    if (node.glyph != null) {
                        if (matcher.depth == 1) {
                            if (!matcher.isEmojiStyle()) {
                                matcher.reset()
                                action = 1
                            } else {
                                matcher.flushNode = matcher.currentNode
                                matcher.reset()
                                action = 3
                            }
                        } else {
                            matcher.flushNode = node
                            matcher.reset()
                            action = 3
                        }
                    } else {
                        matcher.reset()
                        action = 1
                    }
                } else {
                    // 65039 with no child is consumed, and the match stays open.
                    action = 2
                }
                matcher.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // When processAll is false, a match whose glyph the font already draws is
                        // skipped without a visit and without counting.
                        if (!processAll && hasGlyph(sequence, current, index, matcher.flushNode.glyph)) {
                            continue@outer
                        }
                        keepGoing = visitor.visit(sequence, current, index, matcher.flushNode.glyph)
                        count++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // Moves current forward by one whole code point, so a surrogate pair is skipped as
                // a unit.
                index = Character.charCount(Character.codePointAt(sequence, current)) + current
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // Flushes a match still open at end, using the same depth, style, limit and glyph
            // rules as action 3. Example: in "xE", where E is a one-code-point emoji, x restarts,
            // E opens a depth-1 match, and the loop ends, so E is visited here only if
            // isEmojiStyle holds.
            if (matcher.state == 2 && matcher.currentNode.glyph != null &&
                (matcher.depth > 1 || matcher.isEmojiStyle()) && count < maxEmojis && keepGoing &&
                (processAll || !hasGlyph(sequence, current, index, matcher.currentNode.glyph))
            ) {
                visitor.visit(sequence, current, index, matcher.currentNode.glyph)
            }
            return visitor.result()
        }
    }

    companion object {

        /**
         * A null array adds nothing. An entry whose getString throws is logged and skipped, and
         * the remaining entries are still added with the same type.
         */
        @JvmStatic
        fun addInfluenceIds(list: ArrayList<InfluenceRecord>, array: JSONArray?, influenceType: Int) {
            if (array != null) {
                val length = array.length()
                for (i in 0 until length) {
                    try {
                        val influenceId: String = array.getString(i)
                        list.add(InfluenceRecord(influenceId, influenceType))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        @JvmStatic
        fun handleDeleteKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiGlyphSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun updateOutcomeSource(
            channel: InfluenceChannel,
            directBody: io.sentry.U0_2,
            indirectBody: io.sentry.U0_2,
            ids: String,
            source: com.google.android.gms.internal.measurement.e1_2?
        ) {
            val ordinal = channel.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    indirectBody.Z = JSONArray(ids)
                    if (source != null) {
                        source.Z = indirectBody
                    }
                }
            } else {
                directBody.Z = JSONArray(ids)
                if (source != null) {
                    source.Y = directBody
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createOutcomeSource(
            channel: InfluenceChannel,
            directBody: io.sentry.U0_2,
            indirectBody: io.sentry.U0_2,
            ids: String
        ): com.google.android.gms.internal.measurement.e1_2? {
            val ordinal = channel.ordinal
            var source: com.google.android.gms.internal.measurement.e1_2? = null
            if (ordinal != 0) {
                if (ordinal == 1) {
                    indirectBody.Y = JSONArray(ids)
                    source = com.google.android.gms.internal.measurement.e1_2(null, 19, indirectBody)
                }
            } else {
                directBody.Y = JSONArray(ids)
                source = com.google.android.gms.internal.measurement.e1_2(directBody, 19, null)
            }
            return source
        }

        @JvmStatic
        fun showPopup(holder: MultiHolder, view: View, list: List<*>, offsetX: Int, offsetY: Int) {
            if (!list.isEmpty()) {
                val popupWindow = holder.slot1 as PopupWindow?
                popupWindow?.width = WindowManager.LayoutParams.WRAP_CONTENT
                val adapter = holder.slot2 as MenuAdapter
                adapter.setItems(list)
                adapter.notifyItemRangeChanged(0, list.size)
                val shownWindow = holder.slot1 as PopupWindow?
                shownWindow?.showAsDropDown(view, offsetX, offsetY, Gravity.END)
            }
        }
    }
}
