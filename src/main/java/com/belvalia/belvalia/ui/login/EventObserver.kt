/*
 * Wraps a one-shot callback as a LiveData observer; an Event that is delivered again to a new
 * observer yields null and is ignored.
 */
package com.belvalia.belvalia.ui.login

import androidx.lifecycle.Observer
import app.core2.Event

/** Hands an Event's content to [onEvent] once; an event already handled is skipped. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
