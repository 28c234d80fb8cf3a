/*
 * Keeps a Function0 as a Lambda; construction throws ClassCastException otherwise.
 */
package app.wrapper

import kotlin.jvm.internal.Lambda

class FunctionWrapper(delegate: Function0<*>) {

    val delegate: Lambda<*> = delegate as Lambda<*>

}
