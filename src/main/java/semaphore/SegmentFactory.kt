/*
 * Creates each semaphore segment from the given id and previous segment, with 0 as the initial
 * count.
 */
package semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

internal object SegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
