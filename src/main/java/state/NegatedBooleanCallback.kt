package state

/**
 * Invokes the callback with the negated value.
 */
class NegatedBooleanCallback(
    val kind: Int,
    val cb: (Boolean) -> Unit,
    val value: Boolean
) : () -> Unit {
    override fun invoke() {
        // Every kind, including unknown ones, calls cb with the negation of value.
        when (kind) {
            0 -> cb(!value)
            1 -> cb(!value)
            else -> cb(!value)
        }
    }
}
