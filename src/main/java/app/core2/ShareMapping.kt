/*
 * Maps announcement API responses and course details into the props that views and social sharing
 * use. The announcement's author id comes from whichever owner form is present, and its publish
 * Date becomes a UTC ZonedDateTime, or null. Share props get a tag from string resources, and
 * empty strings stand in for a missing title, owner details or id.
 */
package app.core2

import android.content.Context
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.AnnouncementProps
import com.belvalia.belvalia.data.apiresponses.AnnouncementOwnerResponse
import com.belvalia.belvalia.data.apiresponses.AnnouncementResponse
import com.belvalia.belvalia.data.share.SocialShareProps
import course2.CourseDetail
import share.ShareSource

fun AnnouncementResponse.toAnnouncementProps(isRead: Boolean?): AnnouncementProps {
    // The owner is either an info object carrying an id or a plain string value.
    val authorId = (owner as? AnnouncementOwnerResponse.AnnouncementOwnerInfoResponse)?.id
        ?: (owner as AnnouncementOwnerResponse.StringData).value
    // Arguments are positional, so their order must match the AnnouncementProps constructor.
    return AnnouncementProps(
        id,
        status,
        permission,
        authorId,
        courseId,
        title,
        plaintext,
        publishTime?.toZonedDateTime(),
        commentCount,
        isRead,
        descriptionContentBlocks
    )
}

fun CourseDetail.toSocialShareProps(context: Context, shareSource: ShareSource): SocialShareProps {
    // The tag is read through the given context, so its text follows that context's resource
    // configuration.
    val string = context.getString(R.string.share_course_tag)
    return SocialShareProps(
        string,
        coverImageUrl,
        squareCoverImageUrl,
        title.orEmpty(),
        metaDescription,
        owner?.profileImageUrl ?: "",
        owner?.name ?: "",
        id.orEmpty(),
        shareSource
    )
}
