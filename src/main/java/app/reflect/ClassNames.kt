/*
 * Holds the canonical names of two handler classes; each cast throws if its name is null.
 */
package app.reflect

import handlers.PrimaryHandler
import handlers.SecondaryHandler

object ClassNames {
    val firstCanonicalName = PrimaryHandler::class.java.canonicalName as String
    val secondCanonicalName = SecondaryHandler::class.java.canonicalName as String
}
