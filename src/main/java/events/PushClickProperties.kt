package events

import app.notification.NotificationTemplate

/** The params of a push-notification tap: which notification, its template and where it opened. */
class PushClickProperties(
    notificationId: String,
    template: NotificationTemplate,
    source: String,
) : Map<String, Any?> by mapOf(
    "notificationId" to notificationId,
    "templateName" to template.templateName,
    "source" to source,
)
