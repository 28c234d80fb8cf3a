/*
 * Computes cursor x-positions in bidirectional text and, through other constructors, also serves
 * as a font-asset holder, a data-access object for video chunks and an annotation-argument
 * visitor. The five untyped fields change meaning with the constructor used. Every method casts
 * them to the type its constructor stored, so a method called on an instance built by another
 * constructor fails with a cast error. For text, the Layout constructor records each paragraph's
 * end offset. getBidi then computes and caches a Bidi for one paragraph on demand. getCursorX
 * combines findParagraph, getParagraphStart, findWordStart and getBidi to place the cursor at the
 * boundaries of visual runs.
 */
package app.data.db

import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.w1_2
import app.db.entity.VideoChunkEntity
import app.ui3.UiHelpers
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import constants.AnnotationValue
import constants.ClassLiteral
import converters.DataConverters
import descriptors.AnnotationDescriptor
import java.text.Bidi
import kotlin.coroutines.Continuation
import listeners.Listener
import logging.Logger
import mappings.Mapping
import names.ClassId
import names.Name
import registry.Registry
import textlayout.BidiRun
import textlayout.LayoutCompat
import visitor.ArgumentVisitor
import visitor.ArrayVisitor

class BidiLayoutHelper : LearningDao, ArgumentVisitor {
    val source: Any?
    val entries: Any?
    val values: Any?
    var buffer: Any? = null
    val flags: Any?

    // Bidi init
    constructor(layout: Layout) {
        source = layout
        // Each entry is a paragraph's exclusive end, including its newline: "ab\ncd" gives [3, 5],
        // "ab\n" gives only [3], and empty text still gives [0] because the do-while runs once.
        val mappings = ArrayList<Int>()
        var start = 0
        do {
            var nextEnd = layout.text.indexOf('\n', start)
            nextEnd = if (nextEnd < 0) layout.text.length else nextEnd + 1
            mappings.add(nextEnd)
            start = nextEnd
        } while (start < layout.text.length)
        entries = mappings

        // One null slot per paragraph is filled lazily by getBidi; flags records which slots are
        // done, since null is also a valid computed result.
        val runs = ArrayList<Bidi?>(mappings.size)
        for (i in mappings.indices) { runs.add(null) }
        values = runs
        flags = BooleanArray(mappings.size)
        (entries as ArrayList<*>).size
    }

    // Font asset init
    constructor(drawable: Drawable.Callback) {
        source = io.sentry.internal.debugmeta.c_2(4, false)
        entries = HashMap<Any?, Any?>()
        values = HashMap<Any?, Any?>()
        buffer = ".ttf"

        // Assets are reached through the view's context, so without a View flags stays null.
        if (drawable !is View) {
            Logger.log("LottieDrawable must be inside of a view for images to work.")
            flags = null
            return
        }

        flags = (drawable as View).context.assets
    }

    // Room init
    constructor(impl: BelvaliaDatabase_Impl) {
        values = DataConverters()
        source = impl
        entries = VideoChunkInsertAdapter(this, impl, 0)
        VideoChunkInsertAdapter(this, impl, 1)
        VideoChunkQuery(impl, 2)
        flags = VideoChunkUpdateAdapter(this, impl, 8)
        buffer = VideoDeleteQuery(impl, 0)
    }

    // 由 Registry 建立
    constructor(registry: Registry) {
        // Each registry collection goes through Zc.o_2.i1 before being kept.
        source  = Zc.o_2.i1(registry.items)
        entries = Zc.o_2.i1(registry.mappings)
        values  = Zc.o_2.i1(registry.handlers)
        flags   = Zc.o_2.i1(registry.listeners)
        buffer  = Zc.o_2.i1(registry.factories)
    }

    /**
     * parent is kept twice, as source for the forwarding methods and as entries for finish;
     * target, name and elements are also read only by finish.
     */
    constructor(parent: w1_2, target: w1_2, name: Name, elements: ArrayList<Any?>) {
        entries = parent
        values  = target
        flags   = name
        buffer  = elements
        source  = parent
    }

    // ── Bidi: 取得每個段落的 Bidi 資訊 ──────────────────────────────────────
    fun getBidi(pos: Int): Bidi? {
        val processed = flags as BooleanArray
        val bidiRuns  = values as ArrayList<Bidi?>
        // A computed null result is also served from cache, because the flag and not the slot
        // decides.
        if (processed[pos]) return bidiRuns[pos]
        val mappings = entries as ArrayList<*>
        // The paragraph is [previous end, own end): for [3, 5] and pos 1, start 3, end 5, len 2.
        val start = if (pos == 0) 0 else (mappings[pos - 1] as Number).toInt()
        val end   = (mappings[pos] as Number).toInt()
        val len   = end - start
        var chars = buffer as CharArray?
        if (chars == null || chars.size < len) chars = CharArray(len)
        val layout = source as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        // Text needing no reordering gets null. The base direction comes from the paragraph's
        // first line, where 1 requests right-to-left.
        val result = if (Bidi.requiresBidi(chars, 0, len)) {
            val isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(pos))) == -1
            val bidi  = Bidi(chars, 0, null, 0, len, if (isRtl) 1 else 0)
            // A single run means one direction throughout, so null sends getCursorX to its simple
            // path.
            if (bidi.runCount == 1) null else bidi
        } else null
        bidiRuns[pos]  = result
        processed[pos] = true
        // Bidi 仍引用 chars 時，該緩衝區不可再重用
        buffer = if (result != null) {
            // When a new array was allocated and retained by the Bidi, the old scratch buffer
            // stays available.
            if (chars === buffer) null else buffer
        } else chars
        return result
    }

    // ── Bidi: 取得水平像素位置 ────────────────────────────────────────────────
    fun getOffsetHorizontal(pos: Int, primaryPosition: Boolean): Float {
        val layout  = source as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(pos))
        // Offsets past the line's end are clamped to it before measuring.
        val q = if (pos <= lineEnd) pos else lineEnd
        return if (primaryPosition) layout.getPrimaryHorizontal(q)
               else                 layout.getSecondaryHorizontal(q)
    }

    // ── Bidi: 取游標 X 座標 ───────────────────────────────────────────────────
    fun getCursorX(offset: Int, primarySelected: Boolean, clamped: Boolean): Float {
        if (!clamped) return getOffsetHorizontal(offset, primarySelected)

        val layout    = source as Layout
        val line      = LayoutCompat.getLineForOffset(layout, offset, clamped)
        val start     = layout.getLineStart(line)
        val end       = layout.getLineEnd(line)
        // Only offsets on a line edge are ambiguous, so inner offsets use the plain measure.
        if (offset != start && offset != end) return getOffsetHorizontal(offset, primarySelected)

        val textLen = layout.text.length
        if (offset == 0 || offset == textLen) return getOffsetHorizontal(offset, primarySelected)

        var cursorIsRtl = false
        val p  = findParagraph(offset, clamped)
        val ps = getParagraphStart(p)
        if (layout.getParagraphDirection(layout.getLineForOffset(ps)) == -1) cursorIsRtl = true

        // Trailing whitespace is dropped from the line, and the bounds become paragraph-relative
        // because createLineBidi works within the paragraph's Bidi.
        val lineEnd   = findWordStart(end, start)
        val ps2       = getParagraphStart(p)
        val trustedStart = start - ps2
        val trustedEnd   = lineEnd - ps2
        val lineBidi  = getBidi(p)?.createLineBidi(trustedStart, trustedEnd)

        if (lineBidi != null && lineBidi.runCount != 1) {
            // Run bounds are shifted back to absolute text offsets, and an odd level marks a
            // right-to-left run.
            val runs = Array(lineBidi.runCount) { i ->
                BidiRun(
                    start + i.let { lineBidi.getRunStart(i) },
                    start + i.let { lineBidi.getRunLimit(i) },
                    (lineBidi.getRunLevel(i) % 2 == 1)
                )
            }
            val runLevels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }
            // Sorting by level puts runs in left-to-right visual order, so index ±1 is the visual
            // neighbour.
            Bidi.reorderVisually(runLevels, 0, runs, 0, runs.size)

            if (offset == start) {
                // At the line start the cursor goes to the line edge when its run is first or last
                // visually; otherwise it goes to the start of the neighbouring run on the chosen
                // side.
                val index = (runs.indices).firstOrNull { runs[it].start == offset } ?: -1
                if (primarySelected || cursorIsRtl == runs[index].isRtl) cursorIsRtl = !cursorIsRtl
                if (index == 0 && cursorIsRtl)         return layout.getLineLeft(line)
                if (index == runs.size - 1 && !cursorIsRtl) return layout.getLineRight(line)
                return if (cursorIsRtl) layout.getPrimaryHorizontal(runs[index - 1].start)
                       else             layout.getPrimaryHorizontal(runs[index + 1].start)
            }

            var q = offset
            // An offset inside trailing whitespace is pulled back to the trimmed line end so it
            // matches a run's end.
            if (q > lineEnd) q = findWordStart(q, start)
            val index = (runs.indices).firstOrNull { runs[it].end == q } ?: -1
            if (!primarySelected && cursorIsRtl != runs[index].isRtl) cursorIsRtl = !cursorIsRtl
            if (index == 0 && cursorIsRtl)          return layout.getLineLeft(line)
            if (index == runs.size - 1 && !cursorIsRtl) return layout.getLineRight(line)
            return if (cursorIsRtl) layout.getPrimaryHorizontal(runs[index - 1].end)
                   else             layout.getPrimaryHorizontal(runs[index + 1].end)
        }

        // 單行 / 單一方向
        val levelIsRtl = layout.isRtlCharAt(start)
        // Trace: left-to-right paragraph and character, secondary position: the flags are equal,
        // so cursorIsRtl becomes true, and at offset == start the result is getLineLeft.
        if (primarySelected || cursorIsRtl == levelIsRtl) cursorIsRtl = !cursorIsRtl
        return if (offset == start) {
            if (cursorIsRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        } else {
            if (!cursorIsRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
    }

    fun findParagraph(offset: Int, isStart: Boolean): Int {
        val mappings = entries as ArrayList<*>
        var idx = Zc.p_2.Y(mappings, offset)
        // A negative result becomes -(idx + 1), any other becomes idx + 1.
        idx = if (idx < 0) -(idx + 1) else idx + 1
        // With isStart, an offset equal to the previous paragraph's end yields that earlier
        // paragraph.
        if (isStart && idx > 0 && offset == (mappings[idx - 1] as Number).toInt()) idx--
        return idx
    }

    /**
     * A paragraph starts where the previous one ends, and the first starts at 0.
     */
    fun getParagraphStart(paragraphIndex: Int) =
        if (paragraphIndex == 0) 0 else ((entries as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()

    /**
     * Steps back over space, newline, U+1680, U+2000–U+200A except figure space U+2007, U+205F and
     * U+3000, never below lineStart: "ab  " on a line from 0 returns 2.
     */
    fun findWordStart(offset: Int, lineStart: Int): Int {
        var e = offset
        while (e > lineStart) {
            val char = (source as Layout).text[e - 1]
            if (char != ' ' && char != '\n' && char != '\u1680' &&
                (char < '\u2000' || char > '\u200A' || char == '\u2007') &&
                char != '\u205F' && char != '\u3000') break
            e--
        }
        return e
    }

    // ── ArgumentVisitor 方法 ──────────────────────────────────────────────────

    override fun openSession(name: Name): ArrayVisitor? =
        (source as w1_2).A(name)

    /**
     * The parent's a() runs first. The element list is then folded by Zc.o_2.W0 and stored under
     * name in target's Y map.
     */
    override fun finish() {
        (entries as w1_2).a()
        val value = AnnotationValue(Zc.o_2.W0(buffer as ArrayList<*>) as AnnotationDescriptor)
        val name = flags as Name
        ((values as w1_2).Y as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * This and the other visitor overrides pass their arguments straight to the parent visitor
     * held in source.
     */
    override fun put2(name: Name, value: Any?) {
        (source as w1_2).f(name, value)
    }

    override fun replace(update: Name, clazz: ClassId, remove: Name) {
        (source as w1_2).n(update, clazz, remove)
    }

    override fun setValue(name: Name, value: ClassLiteral) =
        (source as w1_2).x(name, value)

    /**
     * Both transaction methods wrap the entity in a callable, mode 1 here and 0 below, and run it
     * against the database kept in source.
     */
    override fun runInTransaction(continuation: Continuation<*>, attempt: Any?): Any? {
        val videoChunkEntity = attempt as VideoChunkEntity
        val callable = VideoChunkTaskCallable(this, videoChunkEntity, 1)
        return UiHelpers.executeInTransaction(source as BelvaliaDatabase_Impl, callable, continuation)
    }

    override fun performInTransaction(attempt: Any?, continuation: DaoContinuation): Any? {
        val videoChunkEntity = attempt as VideoChunkEntity
        val callable = VideoChunkTaskCallable(this, videoChunkEntity, 0)
        return UiHelpers.executeInTransaction(source as BelvaliaDatabase_Impl, callable, continuation)
    }

    override fun subscribe(clazz: ClassId, remove: Name): ArgumentVisitor? {
        return (source as w1_2).w(clazz, remove)
    }

    /**
     * This works only when the constructor stored a mutable list in flags; addMapping likewise
     * needs one in entries.
     */
    fun addListener(mappingSourceEnd: Listener, clazz: Class<*>) {
        val pair = Pair(mappingSourceEnd, clazz)
        (flags as ArrayList<Pair<Listener, Class<*>>>).add(pair)
    }

    fun addMapping(mappingTargetEnd: Mapping, clazz: Class<*>) {
        val pair = Pair(mappingTargetEnd, clazz)
        (entries as ArrayList<Pair<Mapping, Class<*>>>).add(pair)
    }
}
