package app.notification

/**
 * A push or in-app notification template: its server name and the key of the notifier that shows it.
 * Names the app does not know become UnknownTemplateName.
 */
abstract class NotificationTemplate(val templateName: String, val key: String) {
    companion object {
        private val known = mutableListOf<NotificationTemplate>()

        @JvmStatic
        fun fromName(name: String?): NotificationTemplate = known.firstOrNull { it.templateName == name } ?: UnknownTemplateName(name)

        @JvmStatic
        fun fromKey(key: String): NotificationTemplate? = known.firstOrNull { it.key == key }
    }
}
