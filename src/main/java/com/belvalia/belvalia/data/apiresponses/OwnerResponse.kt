/*
 * Describes an owner's id, name, image and username as parsed by Moshi; every field defaults to
 * null, so a missing JSON key leaves it null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class OwnerResponse(
    @Json(name = "_id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profileImageUrl") val profileImageUrl: String? = null,
    @Json(name = "username") val username: String? = null
)
