package app.weldelio

/**
 * Calls must come from a coroutine or suspend function, although nothing suspends inside.
 */
object Creator {
  // Suspend adapter for the Triple constructor.
  suspend operator fun <A, B, C> invoke(a: A, b: B, c: C): Triple<A, B, C> = Triple(a, b, c)
}
