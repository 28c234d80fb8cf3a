/*
 * Maps a notification's template name to a fixed object holding its Android channel id. The twelve
 * known objects sit in one lazily built list. fromName and fromKey search that list in order and
 * compare against the same string, since name and key both return templateName. fromName always
 * returns a template, wrapping an unknown or null name, while fromKey returns null for an unknown
 * key.
 */
package app.notification

/**
 * A push or in-app notification template: its server name and the channel its notifications are
 * posted on. The name also serves as the notifier key that a tapped notification carries back to
 * MainActivity. Names the app does not know become UnknownTemplateName.
 */
sealed class NotificationTemplate(val templateName: String, val channelId: String) {
    val name: String get() = templateName
    val key: String get() = templateName

    companion object {
        /**
         * Built on first lookup. If it were built at class load, it could run while a subclass
         * object is still being created and hold null for that object.
         */
        private val known: List<NotificationTemplate> by lazy {
            listOf(
                CourseNotificationTemplate, CommentReplyTemplate, CourseUrlTemplate, CourseUrlAltTemplate,
                CourseUrlOtherTemplate, CreationTemplate, CreationLikeTemplate, CreationShareTemplate,
                CreationCommentTemplate, CourseNoteTemplate, ClassroomDiscussionTemplate, ClassroomDiscussionAltTemplate
            )
        }

        @JvmStatic
        fun fromName(name: String?): NotificationTemplate = known.firstOrNull { it.templateName == name } ?: UnknownTemplateName(name)

        @JvmStatic
        fun fromKey(key: String): NotificationTemplate? = known.firstOrNull { it.key == key }
    }
}

/** A course announcement; opens the classroom. */
object CourseNotificationTemplate : NotificationTemplate("COURSE_ANNOUNCEMENT", "0001_channel_announcement")

/** A reply to the user's comment; opens the course page at the comment. */
object CommentReplyTemplate : NotificationTemplate("COMMENT_REPLY", "0002_channel_interaction")

/** Course news that opens the course's web page. */
object CourseUrlTemplate : NotificationTemplate("COURSE_URL", "0004_channel_campaign")
/**
 * The other course-url names share the campaign channel.
 */
object CourseUrlAltTemplate : NotificationTemplate("COURSE_URL_ALT", "0004_channel_campaign")
object CourseUrlOtherTemplate : NotificationTemplate("COURSE_URL_OTHER", "0004_channel_campaign")

/** Activity on a creation; opens the creation's web page. */
object CreationTemplate : NotificationTemplate("CREATION", "0002_channel_interaction")
/**
 * All creation names share the interaction channel.
 */
object CreationLikeTemplate : NotificationTemplate("CREATION_LIKE", "0002_channel_interaction")
object CreationShareTemplate : NotificationTemplate("CREATION_SHARE", "0002_channel_interaction")
object CreationCommentTemplate : NotificationTemplate("CREATION_COMMENT", "0002_channel_interaction")

/** A reminder to review a bought course; opens the review writing page. */
object CourseNoteTemplate : NotificationTemplate("COURSE_NOTE", "0005_channel_reminder")

/** A classroom discussion; opens the discussion web page. */
object ClassroomDiscussionTemplate : NotificationTemplate("CLASSROOM_DISCUSSION", "0002_channel_interaction")
/**
 * Posted on the same interaction channel as the other discussion name.
 */
object ClassroomDiscussionAltTemplate : NotificationTemplate("CLASSROOM_DISCUSSION_ALT", "0002_channel_interaction")
