package app.auth.signup

/**
 * A LoginEvent that reports a failed attempt (LoginFail, SignupFail, BindFail, RequireEmail, ...).
 */
abstract class LoginFailure : LoginEvent()
