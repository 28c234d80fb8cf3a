/*
 * A UiState holding the email string; as a data class, two instances with equal email compare
 * equal.
 */
package app.signin

data class Success(val email: String) : UiState()
