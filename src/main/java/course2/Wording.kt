/*
 * A wording made of an ordered list of non-null elements of any type.
 */
package course2

/** A wording made of elements. */
interface Wording {
    val elements: List<Any>
}
