package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Both fields are nullable with no defaults, so every construction must pass them and callers must
 * handle null.
 */
data class SocialMediaInfo(@o_2(name = "profileImage") val profileImage: String?,
                           @o_2(name = "name") val name: String?)
