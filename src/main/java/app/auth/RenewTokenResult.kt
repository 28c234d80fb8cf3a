package app.auth

/**
 * What AuthSessionManager.checkSession ends with: no token (or none due for renewal), an expired
 * or refused token that ends the session, a renewal that failed otherwise, or a renewed token.
 */
enum class RenewTokenResult { DoNothing, NeedLogout, RenewFail, Renewed }
