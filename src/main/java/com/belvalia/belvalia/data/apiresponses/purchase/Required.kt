/*
 * Keeps "productGroups" untyped as Any, so the elements' shape is not checked.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class Required(
@Json(name = "productGroups") val productGroups: List<Any>? = null
)
