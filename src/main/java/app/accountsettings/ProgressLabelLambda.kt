/*
 * Four stages of the account-settings e-mail request, idle through error.
 */
package app.accountsettings

/** Where the account-settings e-mail request stands: idle, sending, sent or failed. */
enum class ProgressLabelLambda {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR,
}
