package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * The searchInput getter turns a missing value into an empty string.
 */
data class ElementResponse(@o_2(name = "search_input") private val _searchInput: String?) {
    val searchInput get() = _searchInput ?: ""
}
