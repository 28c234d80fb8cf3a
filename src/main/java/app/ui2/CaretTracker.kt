package app.ui2

import text.LayoutHelpers
import text.TextLayout

class CaretTracker {
    @JvmField
    var total = 0.0f

    @JvmField
    var cachedIndex: Int

    @JvmField
    val layout: Any

    constructor(cachedIndex: Int, layout: DeltaConsumer) {
        this.cachedIndex = cachedIndex
        this.layout = layout
    }

    constructor(layout: TextLayout) {
        this.layout = layout
        cachedIndex = -1
    }

    // Returns the primary or secondary horizontal position at `index`. When `cache` is
    // true, the result is remembered under its key and reused for the same key.
    fun caretPosition(upstream: Boolean, index: Int, cache: Boolean, primary: Boolean): Float {
        val text = layout as TextLayout
        var atLineEdge = false
        if (upstream) {
            val layoutIndex = LayoutHelpers.lineForOffset(text.layout, index, upstream)
            val line = text.layout.getLineStart(layoutIndex)
            // Only upstream lookups can mark a line edge; downstream always counts as not at an
            // edge.
            atLineEdge = index == line || index == text.lineEnd(layoutIndex)
        }
        // Encoded as index * 4 plus a case, so any change to index/atLineEdge/primary
        // produces a different key that invalidates the cache.
        val key = when {
            // Index 5, primary, not at an edge gives 5 * 4 + 1 = 21.
            primary -> index * 4 + if (atLineEdge) 0 else 1
            atLineEdge -> index * 4 + 2
            else -> index * 4 + 3
        }
        // The initial -1 matches no key for a non-negative index. A hit returns the cached value
        // even when cache is false.
        if (cachedIndex == key) return total
        val position = if (primary) {
            text.primaryHorizontal(index, upstream)
        } else {
            text.secondaryHorizontal(index, upstream)
        }
        if (cache) {
            cachedIndex = key
            total = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        val consumed = ((layout as DeltaConsumer).invoke(delta) as Number).toFloat()
        total += consumed
    }
}
