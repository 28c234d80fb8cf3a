/*
 * Maps a JSON user profile, via Moshi's @Json names, into a data class that also implements
 * Creator. Five identity strings are held privately as nullable fields and exposed through the
 * Creator overrides, which turn null into an empty string. The remaining fields are read directly
 * as received.
 */
package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.apiresponses.purchase.MoneyPoint
import com.squareup.moshi.Json
import course2.Creator

/**
 * Only authMethods, pointsLastUpdateTime and states are non-null, so with Moshi's Kotlin adapters
 * a response missing any of them fails to parse instead of yielding null.
 */
data class UserInfoResponse(
    @Json(name = "_id") private val _id: String?,
    @Json(name = "name") private val _name: String?,
    @Json(name = "username") private val _username: String?,
    @Json(name = "role") val role: String?,
    @Json(name = "profileImageUrl") private val _profileImageUrl: String?,
    @Json(name = "privacies") val privacy: Privacy?,
    @Json(name = "email") val email: String?,
    @Json(name = "emailVerified") val emailVerified: Boolean?,
    @Json(name = "authMethods") val authMethods: List<String>,
    @Json(name = "totalPoints") val totalPoints: Long?,
    @Json(name = "pointsLastUpdateTime") val pointsLastUpdateTime: String,
    @Json(name = "states") val states: States,
    @Json(name = "numTaughtCourse") val numTaughtCourse: Long?,
    @Json(name = "numZenteNia") val numZenteNia: Long?,
    @Json(name = "numBookmarkedCourse") val numBookmarkedCourse: Long?,
    @Json(name = "numCreation") val numCreation: Long?,
    @Json(name = "facebook") val facebook: SocialMediaInfo?,
    @Json(name = "google") val google: SocialMediaInfo?,
    @Json(name = "line") val line: SocialMediaInfo?,
    @Json(name = "apple") val apple: SocialMediaInfo?,
    @Json(name = "metaDescription") private val _metaDescription: String?,
    @Json(name = "moneyPoint") val moneyPoint: MoneyPoint?,
    @Json(name = "membershipLevel") val membershipLevel: Int?,
    @Json(name = "userDetailsComplete") val userDetailsComplete: Boolean?,
    @Json(name = "numCoupon") val numCoupon: Int?
) : Creator {
    // Each override is recomputed on every read: a null _id gives "" and never null, so callers
    // can't tell a missing id from an empty one.
    override val id: String
        get() = _id.orEmpty()
    override val name: String
        get() = _name.orEmpty()
    override val profileImageUrl: String
        get() = _profileImageUrl.orEmpty()
    override val metaDescription: String
        get() = _metaDescription.orEmpty()
    override val username: String
        get() = _username.orEmpty()
}
