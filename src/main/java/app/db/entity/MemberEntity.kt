/*
 * Holds one member's profile; every property overrides Creator, so it serves as a Creator.
 */
package app.db.entity

import course2.Creator

data class MemberEntity(
        override val id: String,
        override val name: String,
        override val username: String,
        override val profileImageUrl: String,
        override val metaDescription: String
) : Creator
