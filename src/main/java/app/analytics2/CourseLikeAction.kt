/*
 * Records a like or dislike on a course Q&A entry into an AnalyticsEvent's params. Common
 * parameters go in first, then course fields through withCourse, then the like count, the Q&A id
 * and the status.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.CourseSummary
import courseparams.withCourse

class CourseLikeAction(val likeCount: Int, val courseQAId: String, val course: CourseSummary, val liked: Boolean) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val params = (p1 as AnalyticsEvent).params
        MapUtils.commonParams(params)
        val courseParams = withCourse(
            params,
            course,
        )
        courseParams["likeCounts"] = likeCount
        courseParams["courseQAId"] = courseQAId
        courseParams["likeStatus"] = if (liked) "like" else "dislike"
    }
}
