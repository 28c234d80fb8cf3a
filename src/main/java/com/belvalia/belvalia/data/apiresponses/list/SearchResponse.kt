/*
 * Search reply that pairs paging metadata with grouped results, read from _metadata and data, and
 * both default to null.
 */
package com.belvalia.belvalia.data.apiresponses.list

import com.squareup.moshi.Json

data class SearchResponse(
    @Json(name = "_metadata") val metaData: MetaData? = null,
    @Json(name = "data") val searchData: SearchData? = null
)
