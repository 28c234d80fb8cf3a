/*
 * Wraps one of several deferred actions as a no-argument function. Either constructor stores a
 * kind, a payload and a callback, and invoke branches on the kind to decide how the payload and
 * callback are used. Kinds 0, 1, 4, 5 and 6 hand the payload to the callback and return Unit, and
 * kinds 2 and 3 build and return a value from the payload. Any other kind runs a read loop whose
 * three exits each call We.b_2.c(reader). PurchaseScreenContent builds a kind-0 task to submit the
 * current SentToRequest.
 */
package app.checkout

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import java.io.IOException
import java.util.Collections

// The kind selects which of the captured actions runs on invoke.
class PurchaseActionTask : () -> Any? {
    /**
     * Any value outside 0 to 6, negatives included, routes invoke to the final else branch.
     */
    val kind: Int
    /**
     * Kind 0, kinds 2 and 3 and the else branch cast this, so a payload of the wrong type throws
     * ClassCastException only when invoke runs.
     */
    val payload: Any?
    val callback: Any?

    constructor(kind: Int, payload: Any?, callback: Function1<*, *>) {
        this.kind = kind
        this.callback = callback
        this.payload = payload
    }

    /**
     * Sets the same fields as the first constructor, with the parameters in a different order and
     * an untyped callback; the cast in invoke is the only type check.
     */
    constructor(payload: Any?, kind: Int, callback: Any?) {
        this.kind = kind
        this.payload = payload
        this.callback = callback
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val request = payload as SentToRequest
                val onPurchase = callback as (SentToRequest) -> Unit
                onPurchase(request)
                return Unit
            }
            // Kinds 1, 4, 5 and 6 differ only in their local names: each passes the payload
            // unchanged to a one-argument callback.
            1 -> {
                val mode = payload
                val onChange = callback as (Any?) -> Unit
                onChange(mode)
                return Unit
            }
            2 -> {
                val attributes = qe.G_2.Z
                val constructor = (payload as Ed.g_2).q()
                val arguments = Collections.emptyList<Any?>()
                val scopeFactory = Ea.y_2(1, this)
                val storageManager = pe.k.e
                return qe.d_2.s(arguments, je.j_2(storageManager, scopeFactory), attributes, constructor, false)
            }
            3 -> {
                val result = ze.f_2()
                // Adds one entry per element of the payload's collection, each computed by d_4
                // with the callback as its argument.
                for (descriptor in (payload as Ed.t_2).k() as Collection<Bd.t_2>) {
                    result.add(descriptor.d_4(callback as qe.W))
                }
                return result
            }
            4 -> {
                val req = payload
                val onError = callback as (Any?) -> Unit
                onError(req)
                return Unit
            }
            5 -> {
                val planCode = payload
                val onSelect = callback as (Any?) -> Unit
                onSelect(planCode)
                return Unit
            }
            6 -> {
                val errorType = payload
                val onShowError = callback as (Any?) -> Unit
                onShowError(errorType)
                return Unit
            }
            else -> {
                val connection = payload as cf.n_2
                val reader = callback as cf.r_2
                try {
                    // The first read passes true and must return true; a false result becomes an
                    // IOException, so it takes the same catch path as a failed read.
                    if (!reader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Later reads pass false, and the empty loop body means the loop only repeats
                    // reads until one returns false.
                    while (reader.a(false, this)) {
                    }
                } catch (e: IOException) {
                    // I/O failures are handed to the connection together with the exception, and
                    // invoke then returns Unit instead of propagating the exception.
                    connection.a(2, 2, e)
                    We.b_2.c(reader)
                    return Unit
                } catch (e: Throwable) {
                    // Any other throwable is reported without the exception object, and it is
                    // rethrown after the reader has been passed to We.b_2.c.
                    connection.a(3, 3, null)
                    We.b_2.c(reader)
                    throw e
                }
                // Reached only when the loop ends without throwing.
                connection.a(1, 9, null)
                We.b_2.c(reader)
                return Unit
            }
        }
    }
}
