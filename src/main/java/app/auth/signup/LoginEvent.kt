package app.auth.signup

/**
 * What a login, sign-up, bind or unbind ends with, posted by LoginViewModel for the login screens:
 * DuplicatedEmail, or one of the LoginFailure events.
 */
abstract class LoginEvent
