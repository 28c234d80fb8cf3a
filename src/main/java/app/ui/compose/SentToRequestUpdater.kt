package app.ui.compose

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest

/**
 * Actualiza un campo de [request] con el texto recibido y pasa el resultado a [callback].
 */
class SentToRequestUpdater(val callback: Function1<Any?, Unit>, val request: SentToRequest, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // These kinds do not match ValueApplier's. Kind 0 sets email, 1 receiverName, 2 phoneNumber, 3
            // postCode, and the rest address.
            0 -> { callback.invoke(ValueApplier(p1 as String, 3).invoke(request)) }
            1 -> { callback.invoke(ValueApplier(p1 as String, 2).invoke(request)) }
            2 -> { callback.invoke(ValueApplier(p1 as String, 0).invoke(request)) }
            3 -> { callback.invoke(ValueApplier(p1 as String, 4).invoke(request)) }
            else -> { callback.invoke(ValueApplier(p1 as String, 1).invoke(request)) }
        }
    }
}
