/*
 * Forwards a value to callback, and the kind chooses both the trigger and what is sent. Kinds 0 to
 * 3, 5 and 6 behave the same way. They cast the argument to w0.t_2, and only when its b() returns
 * true do they read state as a Number, convert it to a Float and send the result of nd.a_2.i0.
 * Kind 4 stores incoming text in state and then forwards it, kind 7 sends state as a String, and
 * any other kind sends state unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/**
 * Pasa a [callback] el valor de [state] (o el texto recibido) según [kind].
 */
class ValueForwarder(val kind: Int, val state: MutableState<Any?>, val callback: Function1<Any?, Unit>) :
    Function1<Any?, Unit> {
    /**
     * The two-argument constructor fixes kind at 4, which is the text path.
     */
    constructor(state: MutableState<Any?>, callback: Function1<Any?, Unit>) : this(4, state, callback)
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            1 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            2 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            3 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            4 -> {
                val v = p1 as String
                // state is written before callback runs, so the callback can already read the new
                // text from state.
                state.value = v
                callback.invoke(v)
            }
            5 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            6 -> {
                val v = p1 as w0.s_2
                if ((v as w0.t_2).b()) {
                    callback.invoke(nd.a_2.i0((state.value as Number).toFloat()))
                }
            }
            7 -> {
                val scope = p1 as KeyboardActionScope
                // The scope argument is not used, and a non-String value in state makes this cast
                // throw.
                callback.invoke(state.value as String)
            }
            else -> {
                val scope = p1 as KeyboardActionScope
                callback.invoke(state.value)
            }
        }
    }
}
