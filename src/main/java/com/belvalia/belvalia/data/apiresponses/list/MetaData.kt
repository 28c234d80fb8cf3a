package com.belvalia.belvalia.data.apiresponses.list

import com.squareup.moshi.Json as o_2

/**
 * Both fields are non-null Int, unlike the nullable, defaulted fields of the sibling response
 * classes.
 */
data class MetaData(
    @o_2(name = "page") val page: Int,
    @o_2(name = "count") val count: Int
)
