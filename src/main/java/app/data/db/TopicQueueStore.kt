/*
 * Holds five untyped slots that each constructor fills for a different role, and every method
 * casts them on the assumption that the matching constructor or factory set them. In request mode,
 * setUrl, setMethod and the header and tag setters fill the slots, and build turns them into a
 * Ve.F_2. In queue mode, loadQueue reads a separated string from SharedPreferences into a deque
 * that is guarded by its own lock. In timed mode, a sorted timestamp array indexes entries drawn
 * from an x3.c_2 tree. In database mode, entity writes run through a5.i_2.G.
 */
package app.data.db

import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.adapters.DaoFactory
import app.data.adapters.SharedStatementPool
import app.data.adapters.SingletonFactory
import app.db.entity.ArticleExtEntity
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

class TopicQueueStore : LearningDao, r3.d_2 {
    var source: Any? = null
    var value: Any? = null
    var headers: Any? = null
    var queue: Any? = null
    var extras: Any? = null

    /**
     * Request-builder mode: the method starts as GET, tags start empty, and source (the URL) stays
     * null until setUrl runs, so build fails before then.
     */
    constructor() {
        extras = LinkedHashMap<Any?, Any?>()
        value = "GET"
        headers = Ve.t_2()
    }

    /**
     * Leaves every slot null so that loadQueue can fill them itself.
     */
    constructor(i: Int)

    /**
     * Database mode: source keeps the database for the write methods, and the other slots keep the
     * adapters built from it.
     */
    constructor(impl: BelvaliaDatabase_Impl) {
        source = impl
        value = DaoFactory(impl, 9)
        DaoFactory(impl, 10)
        SingletonFactory(impl, 3)
        headers = SingletonFactory(impl, 4)
        queue = SharedStatementPool(impl, 20)
        extras = SharedStatementPool(impl, 21)
    }

    companion object {
        // Keeps each owner's listener reachable for as long as the owner itself is reachable.
        private val ownerListeners: MutableMap<Any, Any> = Collections.synchronizedMap(WeakHashMap())

        /**
         * The shared set keyed by owner.u holds only a WeakReference, and the strong reference
         * sits in ownerListeners, so the listener can be collected once the owner is.
         */
        @JvmStatic
        fun registerWeakListener(owner: B1.B_2) {
            val globalState = ConstraintLayout.getSharedValues()
            val u = owner.u
            val listener = l9.e_2(1)
            ownerListeners[owner] = listener
            val weakSets = globalState.a
            // The set for a key is created on first use and is then reused by later owners with
            // the same u.
            var weakSet = weakSets[u] as HashSet<Any?>?
            if (weakSet == null) {
                weakSet = HashSet()
                weakSets[u] = weakSet
            }
            weakSet.add(WeakReference(listener))
        }

        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): TopicQueueStore {
            return TopicQueueStore(0).apply {
                queue = ArrayDeque<String>()
                source = preferences
                value = "topic_operation_queue"
                headers = ","
                extras = executor
                // The deque itself is the lock, which peekQueue and removeFromQueue also take, so
                // loading never interleaves with reads or removals.
                synchronized((queue) as ArrayDeque<String>) {
                    ((queue) as ArrayDeque<String>).clear()
                    val string = (source as SharedPreferences).getString(value as String, "")
                    if (!TextUtils.isEmpty(string) && string!!.contains(headers as String)) {
                        val items = string.split((headers as String).toRegex())
                        if (items.isEmpty()) {
                            Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                        }
                        items.forEach { item ->
                            if (!TextUtils.isEmpty(item)) {
                                (queue as ArrayDeque<String>).add(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fails with IllegalStateException when no URL was set. Tags are copied into an unmodifiable
     * map, so later setTag calls do not change a request that was already built, and with no tags
     * Zc.x_2.X is passed instead.
     */
    fun build(): Ve.F_2 {
        val url = source as Ve.w_2? ?: throw IllegalStateException("url == null")
        val method = value as String
        val headerList = (headers as Ve.t_2).g()
        val body = queue as Ve.J_2?
        val tags = extras as LinkedHashMap<*, *>
        val map: Map<*, *> = if (tags.isEmpty()) {
            Zc.x_2.X
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return Ve.F_2(url, method, headerList, body, map)
    }

    /**
     * Both headers and queue hold the same config reader, and the TypeResolver in extras points
     * back to this instance.
     */
    constructor(components: Nd.a_2, typeParameterResolver: Nd.e_2, userConfigReader: Yc.i_2) {
        source = components
        value = typeParameterResolver
        headers = userConfigReader
        queue = userConfigReader
        extras = TypeResolver().apply {
            this.context = this@TopicQueueStore
            this.typeParameterResolver = typeParameterResolver
            this.typeEraser = R.t_2(io.sentry.hints.i_2(15))
        }
    }

    /**
     * Timed mode: the TreeSet sorts the timestamps gathered from root and drops duplicates, so the
     * array in value is strictly ascending, e.g. {5, 2, 5} becomes [2, 5].
     */
    constructor(root: x3.c_2, map: HashMap<*, *>, indexByItem: HashMap<*, *>, imageMap: HashMap<*, *>) {
        source = root
        queue = indexByItem
        extras = imageMap
        headers = Collections.unmodifiableMap(map)
        val values = TreeSet<Long>()
        var i: Int = 0
        root.d(values, false)
        val values2 = LongArray(values.size)
        val it = values.iterator()
        while (it.hasNext()) {
            values2[i] = it.next()
            i++
        }
        value = values2
    }

    fun addHeader(name: String, value: String) {
        (headers as Ve.t_2).b(name, value)
    }

    /**
     * Returns -1 when the lookup lands past the end of the array, so callers can tell that no
     * index is left.
     */
    override fun a(timestamp: Long): Int {
        val timestamps = value as LongArray
        val i = B2.B_2.b(timestamps, timestamp, false)
        return if (i >= timestamps.size) -1 else i
    }

    /**
     * Does no bounds check, so i must lie in 0 until e().
     */
    override fun c(i: Int): Long {
        return (value as LongArray)[i]
    }

    /**
     * Collects image entries into list and text builders into map for the timestamp, then turns
     * both into cue objects, images first.
     */
    override fun d(timestamp: Long): List<Any?> {
        val root = source as x3.c_2
        val list = ArrayList<Pair<Any?, Any?>>()
        root.g(timestamp, root.h, list)
        val map = TreeMap<Any?, Any?>()
        root.i(timestamp, false, root.h, map)
        val map2 = queue as HashMap<Any?, Any?>
        root.h(timestamp, headers as Map<Any?, Any?>, map2, root.h, map)
        val result = ArrayList<Any?>()
        for (entry in list) {
            // An entry with no stored image string is skipped. Otherwise its Base64 text is
            // decoded into a bitmap placed with the style looked up by entry.first.
            val imageRaw = (extras as HashMap<Any?, Any?>)[entry.second] as String? ?: continue
            val b64 = Base64.decode(imageRaw, Base64.DEFAULT)
            val imageBitmap = BitmapFactory.decodeByteArray(b64, 0, b64.size)
            val style = map2[entry.first] as x3.e_2
            result.add(
                A2.b_2(
                    null, null, null, imageBitmap, style.c, 0, style.e, style.b, 0, Int.MIN_VALUE,
                    -3.4028235E38f, style.f, style.g, false, -16777216, style.j, 0.0f
                )
            )
        }
        for (entry in map.entries) {
            val style = map2[entry.key] as x3.e_2
            val cueBuilder = entry.value as A2.a_2
            val text = cueBuilder.a as SpannableStringBuilder
            // Deletes the text covered by each x3.a_2 span, so that content never reaches the
            // output.
            for (span in text.getSpans(0, text.length, x3.a_2::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.replace(start, end, "")
            }
            // Collapse runs of spaces, then trim spaces at the ends and around line breaks.
            var i = 0
            // Collapses each run of spaces to one: in "a   b" the scan at index 1 finds j=4 and
            // count=2, so delete(1, 3) leaves "a b".
            while (i < text.length) {
                if (text[i] == ' ') {
                    var j: Int = i + 1
                    val i2 = j
                    while (j < text.length && text[j] == ' ') {
                        j++
                    }
                    val count = j - i2
                    if (count > 0) {
                        text.delete(i, count + i)
                    }
                }
                i++
            }
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            var j: Int = 0
            // Drops one space after each line break, then the trailing space, then the space
            // before each break: "x \n y" becomes "x \ny" and then "x\ny".
            while (j < text.length - 1) {
                if (text[j] == '\n') {
                    if (text[j + 1] == ' ') {
                        text.delete(j + 1, j + 2)
                    }
                }
                j++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ' && text[i + 1] == '\n') {
                    text.delete(i, i + 1)
                }
                i++
            }
            // Removes a single trailing line break only, and any earlier ones stay.
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Style fields are copied onto the builder before a() builds the cue, so each cue
            // carries the region settings of its key.
            cueBuilder.e = style.c
            cueBuilder.f = style.d
            cueBuilder.g = style.e
            cueBuilder.h = style.b
            cueBuilder.l = style.f
            cueBuilder.k = style.i
            cueBuilder.j = style.h
            cueBuilder.p = style.j
            result.add(cueBuilder.a())
        }
        return result
    }

    override fun e(): Int {
        return (value as LongArray).size
    }

    /**
     * An empty cache-control string removes the header instead of setting it to an empty value.
     */
    fun setCacheControl(cacheControl: Ve.h_2) {
        val value = cacheControl.toString()
        if (value.isEmpty()) {
            (headers as Ve.t_2).i("Cache-Control")
        } else {
            setHeader("Cache-Control", value)
        }
    }

    fun setHeader(name: String, value: String) {
        (headers as Ve.t_2).j(name, value)
    }

    /**
     * Rejects an empty method. POST, PUT, PATCH, PROPPATCH and REPORT need a body, so
     * setMethod("POST", null) throws IllegalArgumentException, and a non-null body is allowed only
     * when a4.a_2.U accepts the method.
     */
    fun setMethod(method: String, body: Ve.J_2?) {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(
                !(method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                    method == "REPORT")
            ) { "method $method must have a request body." }
        } else {
            require(a4.a_2.U(method)) { "method $method must not have a request body." }
        }
        value = method
        queue = body
    }

    fun peekQueue(): String? {
        synchronized((queue) as ArrayDeque<String>) {
            return (queue as ArrayDeque<String>).peek()
        }
    }

    /**
     * The task built from this is sent to the executor only when an item was actually removed, and
     * that happens while the deque lock is held.
     */
    fun removeFromQueue(topic: Any?): Boolean {
        synchronized((queue) as ArrayDeque<*>) {
            val remove = (queue as ArrayDeque<Any?>).remove(topic)
            if (remove) {
                val notifyTask = com.google.android.material.textfield.u_2(1, this)
                (extras as ScheduledThreadPoolExecutor).execute(notifyTask)
            }
            return remove
        }
    }

    /**
     * A null tag removes the entry. type.cast throws ClassCastException when the tag is not an
     * instance of type.
     */
    fun setTag(type: Class<*>, tag: Any?) {
        if (tag == null) {
            (extras as LinkedHashMap<Any?, Any?>).remove(type)
        } else {
            if ((extras as LinkedHashMap<Any?, Any?>).isEmpty()) {
                extras = LinkedHashMap<Any?, Any?>()
            }
            val castedTag = type.cast(tag)
            (extras as LinkedHashMap<Any?, Any?>)[type] = castedTag
        }
    }

    /**
     * Same path as runInTransaction except that the callable is built with mode 1 instead of 0.
     */
    override fun saveMetrics(continuation: cd.e_2, entity: Any?): Any? {
        val database: BelvaliaDatabase_Impl = (source) as BelvaliaDatabase_Impl
        val articleEntity = entity as ArticleExtEntity
        val lambda = EntityWriteCallable3(this, articleEntity, 1)
        return a5.i_2.G(database, lambda, continuation)
    }

    override fun runInTransaction(entity: Any?, continuation: TransactionContinuation): Any? {
        val database: BelvaliaDatabase_Impl = (source) as BelvaliaDatabase_Impl
        val articleEntity = entity as ArticleExtEntity
        val lambda = EntityWriteCallable3(this, articleEntity, 0)
        return a5.i_2.G(database, lambda, continuation)
    }

    fun setUrl(url: String) {
        var finalUrl = url
        if (Be.r_2.v0(finalUrl, "ws:", true)) {
            finalUrl = "http:" + finalUrl.substring(3)
        } else if (Be.r_2.v0(finalUrl, "wss:", true)) {
            finalUrl = "https:" + finalUrl.substring(4)
        }
        val builder = Ve.v_2(0)
        builder.g(null, finalUrl)
        source = builder.a()
    }
}
