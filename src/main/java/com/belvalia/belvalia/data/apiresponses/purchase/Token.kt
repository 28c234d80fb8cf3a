/*
 * Pairs a token with its product id, both optional in JSON.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class Token(@Json(name = "token") val token: String? = null,
                 @Json(name = "productId") val productId: String? = null)
