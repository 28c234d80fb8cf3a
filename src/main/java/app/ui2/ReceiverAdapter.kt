package app.ui2

import handlers.EventHandler

import kotlin.jvm.internal.a_2

// Bound function reference that forwards its argument to the captured handler.
class ReceiverAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    bound: Any?,
    name: String,
    signature: String,
) : a_2(arity, flags, owner, bound, name, signature), Function1<Any?, Any?> {
    /**
     * An argument that is not an Event throws ClassCastException before the handler runs.
     */
    override fun invoke(value: Any?): Any? {
        (receiver as EventHandler).handle(value as Event)
        return Unit
    }
}
