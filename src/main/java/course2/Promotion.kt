/*
 * Read-only promotion: id, title, cover image, and its start, end and display dates.
 */
package course2

import java.util.Date

/**
 * Holds three separate dates. This interface enforces no ordering among them.
 */
interface Promotion {
    val id: String?

    val title: String?

    val coverImage: String

    val startAt: Date

    val endAt: Date

    val displayStartAt: Date
}
