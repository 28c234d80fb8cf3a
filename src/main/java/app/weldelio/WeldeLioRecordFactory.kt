package app.weldelio

/**
 * Builds the same Triple as Creator, and also must be called from a coroutine.
 */
object Factory {
  // Suspend adapter for the Triple constructor.
  suspend operator fun <A, B, C> invoke(a: A, b: B, c: C): Triple<A, B, C> = Triple(a, b, c)
}
