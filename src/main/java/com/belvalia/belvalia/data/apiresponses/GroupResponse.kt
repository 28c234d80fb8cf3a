/*
 * Decodes a group from JSON and exposes it as a Category2, with subgroups forming a tree of the
 * same type. Raw fields that may be null stay private behind non-null views.
 */
package com.belvalia.belvalia.data.apiresponses

import course2.Category2
import com.squareup.moshi.Json

data class GroupResponse(
    @Json(name = "articleAlias")
    val articleAlias: String?,
    @Json(name = "coverImage")
    val coverImage: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "_id")
    private val _id: String?,
    @Json(name = "isAbstract")
    val isAbstract: Boolean?,
    @Json(name = "sort")
    val sort: Int?,
    @Json(name = "subGroups")
    private val subGroups: List<GroupResponse>?,
    @Json(name = "title")
    override val title: String,
    @Json(name = "uniquename")
    override val uniqueName: String
) : Category2 {
    /**
     * A missing _id becomes an empty string, so Category2.id is never null.
     */
    override val id: String
        get() = _id.orEmpty()

    /**
     * A missing subGroups value reads as an empty list, so a tree walk stops at leaves without
     * null checks.
     */
    val subCategories: List<GroupResponse>
        get() = subGroups.orEmpty()
}
