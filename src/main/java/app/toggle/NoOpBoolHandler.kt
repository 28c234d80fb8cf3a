/*
 * Boolean callback singleton that ignores every value it receives.
 */
package app.toggle

object NoOpBoolHandler : (Boolean) -> Unit {

    override fun invoke(value: Boolean) { /* no-op */ }
}
