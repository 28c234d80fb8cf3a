/*
 * Suspends on source.load() and ignores its De.B_2 argument.
 */
package app.lambdas

class LoadSuspendCoroutine(private val source: LoadSource) : suspend (De.B_2) -> Unit {
    override suspend fun invoke(p1: De.B_2) {
        source.load()
    }
}
