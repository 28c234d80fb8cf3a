package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as JsonName

/**
 * Every field defaults to null; subGroup nests another Group, allowing a chain.
 */
data class Group(
    @JsonName(name = "_id") val id: String? = null, @JsonName(name = "title") val title: String? = null, @JsonName(name = "uniquename") val uniquename: String? = null,
    @JsonName(name = "subGroup")
    val subGroup: Group? = null
)
