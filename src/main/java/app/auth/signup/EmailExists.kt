package app.auth.signup

/** Posted by sign-up when the chosen username is already taken; no account is created. */
object EmailExists : LoginEvent()
