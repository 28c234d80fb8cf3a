package com.belvalia.belvalia.data.apiresponses

import course.Category
import json.JsonName

data class GroupResponse(
    @JsonName("articleAlias")
    val articleAlias: String?,
    @JsonName("coverImage")
    val coverImage: String?,
    @JsonName("description")
    val description: String?,
    @JsonName("icon")
    val icon: String?,
    @JsonName("_id")
    private val _id: String?,
    @JsonName("isAbstract")
    val isAbstract: Boolean?,
    @JsonName("sort")
    val sort: Int?,
    @JsonName("subGroups")
    private val subGroups: List<GroupResponse>?,
    @JsonName("title")
    override val title: String,
    @JsonName("uniquename")
    override val uniqueName: String
) : Category {
    /**
     * A missing _id becomes an empty string, so Category.id is never null.
     */
    override val id: String
        get() = _id.orEmpty()

    /**
     * Absent subGroups yields an empty list, so callers can iterate without null checks.
     */
    val subCategories: List<GroupResponse>
        get() = subGroups.orEmpty()
}
