/*
 * Builds the query map for one page of course announcements and passes it, with the course id and
 * continuation, to the course API. The result of that call is returned unchanged.
 */
package app.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the paging query for course announcements and requests one page.
 */
public abstract class ApiRequests {

    public static final Object fetchPage(
            CourseApi2 courseApi2,
            String courseId,
            boolean status,
            Integer i,
            Integer i2,
            kotlin.coroutines.Continuation<retrofit2.Response<com.belvalia.belvalia.data.apiresponses.list.ListResponse<com.belvalia.belvalia.data.apiresponses.AnnouncementResponse>>> continuation) {
        // LinkedHashMap iterates in insertion order, so the keys come out as limit, page, then
        // status.
        Map<String, String> queryParams = new LinkedHashMap<>();
        String statusString;
        // A false status asks for published items only, and true leaves the status key out.
        // Example: status=false, i=20, i2=1 gives limit=20, page=1, status=PUBLISHED.
        if (!status) {
            statusString = "PUBLISHED";
        } else {
            statusString = null;
        }
        // i and i2 are unboxed here, so a null limit or page throws NullPointerException.
        queryParams.put("limit", String.valueOf(i.intValue()));
        queryParams.put("page", String.valueOf(i2.intValue()));
        if (statusString != null) {
            queryParams.put("status", statusString);
        }
        return courseApi2.getCourseAnnouncements(courseId, queryParams, continuation);
    }
}
