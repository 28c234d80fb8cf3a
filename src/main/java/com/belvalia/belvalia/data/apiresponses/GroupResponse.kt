package com.belvalia.belvalia.data.apiresponses

import course2.Category2
import com.squareup.moshi.Json as JsonName

data class GroupResponse(
    @JsonName(name = "articleAlias")
    val articleAlias: String?,
    @JsonName(name = "coverImage")
    val coverImage: String?,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "icon")
    val icon: String?,
    @JsonName(name = "_id")
    private val _id: String?,
    @JsonName(name = "isAbstract")
    val isAbstract: Boolean?,
    @JsonName(name = "sort")
    val sort: Int?,
    @JsonName(name = "subGroups")
    private val subGroups: List<GroupResponse>?,
    @JsonName(name = "title")
    override val title: String,
    @JsonName(name = "uniquename")
    override val uniqueName: String
) : Category2 {
    /**
     * A missing _id becomes an empty string, so Category2.id is never null.
     */
    override val id: String
        get() = _id.orEmpty()

    /**
     * Absent subGroups yields an empty list, so callers can iterate without null checks.
     */
    val subCategories: List<GroupResponse>
        get() = subGroups.orEmpty()
}
