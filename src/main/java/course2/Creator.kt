/*
 * Read-only course creator profile: id, display name, username, image and description.
 */
package course2

/**
 * getName and getUsername are separate accessors with no relation enforced here.
 */
interface Creator {
    val id: String?

    val name: String

    val username: String

    val profileImageUrl: String

    val metaDescription: String
}
