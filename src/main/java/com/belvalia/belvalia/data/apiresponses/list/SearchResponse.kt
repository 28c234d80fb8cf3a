package com.belvalia.belvalia.data.apiresponses.list

import com.squareup.moshi.Json as o_2

/**
 * Unlike ListResponse, both fields default to null, so callers must null-check metaData and
 * searchData.
 */
data class SearchResponse(
    @o_2(name = "_metadata") val metaData: MetaData? = null,
    @o_2(name = "data") val searchData: SearchData? = null
)
