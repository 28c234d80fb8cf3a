package intercom

/**
 * What the app's screens and view models hold of the Intercom help messenger; IntercomManager
 * implements it.
 */
interface IntercomWrapper {
    fun openMessenger(message: String)
}
