/*
 * Decoded group node, where subGroup nests another Group to any depth.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class Group(
    @Json(name = "_id") val id: String? = null, @Json(name = "title") val title: String? = null, @Json(name = "uniquename") val uniquename: String? = null,
    @Json(name = "subGroup")
    val subGroup: Group? = null
)
