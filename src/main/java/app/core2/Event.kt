/*
 * Keeps one flag per instance. The first getContentIfNotHandled call sets it and returns the
 * content, so with two observers only the first sees it. Others can read hasBeenHandled, but only
 * this class sets it.
 */
package app.core2

/**
 * A one-time value sent through LiveData (a navigation, a message): observers take it once with
 * getContentIfNotHandled; peekContent reads it again.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
