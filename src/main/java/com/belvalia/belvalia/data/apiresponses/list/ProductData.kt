/*
 * Generic holder that pairs a product count with its products, both defaulting to null.
 */
package com.belvalia.belvalia.data.apiresponses.list

data class ProductData<T>(
    val productCount: Int? = null,
    val products: List<T>? = null
)
