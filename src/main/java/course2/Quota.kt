/*
 * Wraps an optional per-user quota count that a coupon may carry.
 */
package course2

/**
 * Returns a boxed Integer. Unboxing a null value throws NullPointerException.
 */
interface Quota {
    val quota: Int?
}
