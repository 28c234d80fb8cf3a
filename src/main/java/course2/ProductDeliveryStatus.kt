/*
 * Product delivery states; both companion functions return the constant's name, or the text null
 * for a null status.
 */
package course2

/** The delivery state of an order's products. */
enum class ProductDeliveryStatus {
    PENDING, FAILED, SUCCESS;

    companion object {
        @JvmStatic
        fun toValue(status: ProductDeliveryStatus?): String = status?.name ?: "null"

        @JvmStatic
        fun toDisplayString(status: ProductDeliveryStatus?): String = toValue(status)
    }
}
