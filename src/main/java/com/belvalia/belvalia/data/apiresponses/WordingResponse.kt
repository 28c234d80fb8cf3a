/*
 * Adapts the JSON elements list to Wording, returning an empty list when elements is absent or
 * null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import course2.Wording

data class WordingResponse(
    @Json(name = "elements")
    private val _elements: List<ElementResponse>?
) : Wording {

    override val elements: List<Any>
        get() = _elements ?: emptyList()
}
