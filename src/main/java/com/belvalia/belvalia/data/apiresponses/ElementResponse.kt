/*
 * Exposes a decoded search_input value, reading null as an empty string.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ElementResponse(@Json(name = "search_input") private val _searchInput: String?) {
    val searchInput get() = _searchInput ?: ""
}
