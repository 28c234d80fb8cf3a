/*
 * Holds the wording payload from the JSON key "/wording", typed as non-null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class SpreadSheetResponse(
    @Json(name = "/wording")
    val wording: WordingResponse
)
