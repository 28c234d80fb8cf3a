/*
 * Order payment states; toValue and toDisplayString both return the constant's name, or the text
 * null for a null status.
 */
package course2

/** The payment state of an order. */
enum class OrderStatus {
    PENDING, PAID, FAILED, EXPIRED, CANCELLED;

    companion object {
        @JvmStatic
        fun toValue(status: OrderStatus?): String = status?.name ?: "null"

        @JvmStatic
        fun toDisplayString(status: OrderStatus?): String = toValue(status)
    }
}
