/*
 * Profile image and name, held per social provider by UserInfo.
 */
package app.db.entity

data class SocialMediaInfo(
    val profileImage: String,
    val name: String
)
