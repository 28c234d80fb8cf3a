/*
 * Moshi-parsed basic user profile that can be used wherever a Creator is expected, carrying
 * privacy settings and state flags beside private raw identity fields.
 */
package com.belvalia.belvalia.data.apiresponses

import course2.Creator
import com.squareup.moshi.Json

data class UserBasicResponse(
    @Json(name = "privacies") val privacy: Privacy?,
    @Json(name = "states") val states: States?,
    // Raw values; the Creator getters fall back to "" when absent
    @Json(name = "_id") private val _id: String?,
    @Json(name = "username") private val _username: String?,
    @Json(name = "name") private val _name: String?,
    @Json(name = "profileImageUrl") private val _profileImageUrl: String?,
    @Json(name = "metaDescription") private val _metaDescription: String?
) : Creator {
    /**
     * Each getter reads its raw field again on every access and never returns null, which meets
     * the non-null Creator property types.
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
