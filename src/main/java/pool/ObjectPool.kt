/*
 * Keeps up to a fixed number of objects as a stack: release and tryRelease push into items,
 * acquire pops the most recent, and size marks the filled prefix. With capacity 2, releasing a
 * then b and then acquiring returns b.
 */
package pool

class ObjectPool {
    @JvmField
    val items: Array<Any?>

    @JvmField
    var size = 0

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() {
        items = arrayOfNulls(DEFAULT_MAX_POOL_SIZE)
    }

    fun acquire(): Any? {
        return if (size > 0) {
            val lastIndex = size - 1
            val result = items[lastIndex]
            // Clearing the slot drops the pool's reference to the object being handed out.
            items[lastIndex] = null
            size--
            result
        } else null
    }

    fun release(instance: t1.b_2?) {
        if (size < this@ObjectPool.items.size) {
            this@ObjectPool.items[size] = instance
            size++
        }
    }

    fun tryRelease(instance: Any): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // Unlike release, a full pool reports false here, and duplicates are first rejected by
        // identity.
        return if (size < this@ObjectPool.items.size) {
            this@ObjectPool.items[size] = instance
            size++
            true
        } else false
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }
}
