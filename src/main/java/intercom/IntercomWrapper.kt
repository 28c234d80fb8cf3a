/*
 * One method implementers must supply and one default method that logs an event straight to the
 * Intercom client.
 */
package intercom

/**
 * What the app's screens and view models hold of the Intercom help messenger; IntercomManager
 * implements it.
 */
interface IntercomWrapper {
    fun openMessenger(message: String)

    /** Logs a user action as an Intercom event, with its screen area as the category. */
    fun emitNumberEvent(event: app.analytics2.EventType, category: String) {
        // The event's name comes from the EventType, and the category is sent as its only metadata
        // entry.
        io.intercom.android.sdk.Intercom.client().logEvent(event.eventName, mapOf("category" to category))
    }
}
