/*
 * Represents a template name with no known mapping. It keeps the raw name and points at the
 * default channel.
 */
package app.notification

/**
 * Template whose name is not recognised.
 */
class UnknownTemplateName(val _templateName: String?) : NotificationTemplate(_templateName.orEmpty(), "9999_default") {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnknownTemplateName) {
            return false
        }
        // Equality compares only the raw name, so two null names are equal. hashCode matches this
        // by hashing null to 0.
        return _templateName == other._templateName
    }

    override fun hashCode(): Int = _templateName?.hashCode() ?: 0

    override fun toString(): String = "Unknown(_templateName=$_templateName)"
}
