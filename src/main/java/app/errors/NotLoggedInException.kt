package app.errors

/** A call that needs a logged-in user was made without a stored token. */
class NotLoggedInException : IllegalStateException("Not logged in")
