/*
 * One subtitle track: its language and the link it is loaded from.
 */
package course2

/**
 * Both accessors return plain Strings, and no format is enforced here.
 */
interface Subtitle {
    val language: String

    val link: String
}
