/*
 * Paging details of list and search replies, with both values non-null and without defaults.
 */
package com.belvalia.belvalia.data.apiresponses.list

import com.squareup.moshi.Json

data class MetaData(
    @Json(name = "page") val page: Int,
    @Json(name = "count") val count: Int
)
