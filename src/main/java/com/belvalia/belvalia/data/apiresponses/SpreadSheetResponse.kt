package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * wording is non-null with no default, and its key name starts with a slash.
 */
data class SpreadSheetResponse(
    @o_2(name = "/wording")
    val wording: WordingResponse
)
