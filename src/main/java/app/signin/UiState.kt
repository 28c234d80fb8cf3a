package app.signin

/**
 * State of a sign-in form: Success with the submitted e-mail, or a UiError.
 */
abstract class UiState
