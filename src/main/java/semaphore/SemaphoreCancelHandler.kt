package semaphore

import kotlinx.coroutines.sync.MutexImpl

/**
 * Unlocks [mutex] for the continuation's owner. Any kind other than 0 records the owner first.
 */
internal class SemaphoreCancelHandler(
    @JvmField val mutex: MutexImpl,
    @JvmField val continuation: MutexImpl.CancellableContinuationWithOwner,
    @JvmField val kind: Int
) : (Throwable) -> Unit {
    /**
     * The cause is ignored; every kind ends by unlocking the mutex for continuation.owner.
     */
    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> mutex.unlock(continuation.owner)
            else -> {
                MutexImpl.h.set(mutex, continuation.owner)
                mutex.unlock(continuation.owner)
            }
        }
    }
}
