/*
 * Moshi model for a profile image and display name, both nullable.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class SocialMediaInfo(@Json(name = "profileImage") val profileImage: String?,
                           @Json(name = "name") val name: String?)
