/*
 * Builds a new SemaphoreSegment for the given id, linked to the previous segment, with third
 * argument 0.
 */
package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

internal object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
