package app.auth.signup

/**
 * Posted when the sign-in was cancelled (the coroutine or the provider's sheet); the screens show
 * no error for it.
 */
object CancelMarker : LoginEvent()
