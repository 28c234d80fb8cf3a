package com.belvalia.belvalia.data.apiresponses

import json.JsonName

/**
 * Every field defaults to null; subGroup nests another Group, allowing a chain.
 */
data class Group(
    @JsonName("_id") val id: String? = null, @JsonName("title") val title: String? = null, @JsonName("uniquename") val uniquename: String? = null,
    @JsonName("subGroup")
    val subGroup: Group? = null
)
