/*
 * Read-only category fields: an optional id and title, and a required unique name.
 */
package course2

/**
 * Two separate strings: a title and a unique name.
 */
interface Category2 {
    val id: String?

    val title: String?

    val uniqueName: String
}
