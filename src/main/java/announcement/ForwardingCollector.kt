/*
 * Flow collector that passes every value unchanged to the wrapped collector.
 */
package announcement

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of the inner flow on to the transform's collector. */
class ForwardingCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
