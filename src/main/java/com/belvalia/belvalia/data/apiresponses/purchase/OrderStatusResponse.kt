/*
 * Keeps the raw status strings from the JSON private and exposes them as enums through getters
 * that redo the mapping on every read.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import course2.OrderStatus
import course2.ProductDeliveryStatus
import com.squareup.moshi.Json

data class OrderStatusResponse(
    @Json(name = "status") private val _status: String?,
    @Json(name = "productDeliveryStatus") private val _productDeliveryStatus: String?
) {
    /**
     * Matching is exact and case-sensitive; null, lowercase "paid" or any unlisted value yields
     * null.
     */
    val status: OrderStatus?
        get() = when (_status) {
            "PENDING" -> OrderStatus.PENDING
            "PAID" -> OrderStatus.PAID
            "FAILED" -> OrderStatus.FAILED
            "EXPIRED" -> OrderStatus.EXPIRED
            "CANCELLED" -> OrderStatus.CANCELLED
            else -> null
        }

    /**
     * Only three delivery values are known, so "PAID" here maps to null.
     */
    val productDeliveryStatus: ProductDeliveryStatus?
        get() =
            when (_productDeliveryStatus) {
                "PENDING" -> ProductDeliveryStatus.PENDING
                "FAILED" -> ProductDeliveryStatus.FAILED
                "SUCCESS" -> ProductDeliveryStatus.SUCCESS
                else -> null
            }
}
