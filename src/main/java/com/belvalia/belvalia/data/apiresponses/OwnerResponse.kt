package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Every field defaults to null, so any subset may be absent.
 */
data class OwnerResponse(
    @o_2(name = "_id") val id: String? = null,
    @o_2(name = "name") val name: String? = null,
    @o_2(name = "profileImageUrl") val profileImageUrl: String? = null,
    @o_2(name = "username") val username: String? = null
)
