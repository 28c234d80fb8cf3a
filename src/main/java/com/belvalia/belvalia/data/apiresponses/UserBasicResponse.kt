package com.belvalia.belvalia.data.apiresponses

import course2.Creator
import com.squareup.moshi.Json as o_2

/**
 * privacy and states stay nullable; only the Creator fields below get fallbacks.
 */
data class UserBasicResponse(
    @o_2(name = "privacies") val privacy: Privacy?,
    @o_2(name = "states") val states: States?,
    // Raw values; the Creator getters fall back to "" when absent
    @o_2(name = "_id") private val _id: String?,
    @o_2(name = "username") private val _username: String?,
    @o_2(name = "name") private val _name: String?,
    @o_2(name = "profileImageUrl") private val _profileImageUrl: String?,
    @o_2(name = "metaDescription") private val _metaDescription: String?
) : Creator {
    /**
     * These getters never return null: a missing value reads as "", so absent and empty look the
     * same.
     */
    override val id: String
        get() = _id ?: ""
    override val metaDescription: String
        get() = _metaDescription ?: ""
    override val name: String
        get() = _name ?: ""
    override val profileImageUrl: String
        get() = _profileImageUrl ?: ""
    override val username: String
        get() = _username ?: ""
}
