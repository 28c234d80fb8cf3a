/*
 * Ignores the login event and returns the scroll position's index and offset as integers.
 */
package navigation.lambdas

class PairIdSumFunction : (LoginEvent, ListScrollState) -> List<Any> {
    override fun invoke(a: LoginEvent, b: ListScrollState): List<Any> =
        listOf(b.position.index.intValue(), b.position.offset.intValue())
}
