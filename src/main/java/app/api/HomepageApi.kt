/*
 * Fetches the homepage sections: recommended articles, banners, recommended live events, popular,
 * continue-learning, latest incubating and staff-pick courses, and recommended courses. None takes
 * parameters, and each returns its body directly, so an error status throws. Some sections arrive
 * as a plain List and others inside ListResponse, so callers unwrap them differently.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.Banners
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.LiveResponse
import com.belvalia.belvalia.data.apiresponses.RecommendedArticleResponse
import com.belvalia.belvalia.data.apiresponses.StaffPickCourseResponse
import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import retrofit2.http.GET

@JvmSuppressWildcards
interface HomepageApi {
    @GET("/api/homepage/articles/recommendation")
    suspend fun getRecommendedArticles(): RecommendedArticleResponse

    /**
     * The banner placement is fixed in the path; no parameter selects another placement.
     */
    @GET("/api/banners/APP_HOMEPAGE")
    suspend fun getHomepageBanners(): Banners

    @GET("/api/homepage/liveEvents/recommendation/app")
    suspend fun getLiveEventsRecommendation(): ListResponse<LiveResponse>

    @GET("/api/homepage/popular")
    suspend fun getPopularCourses(): List<CourseResponse>

    @GET("/api/homepage/continue")
    suspend fun getContinueCourses(): ListResponse<CourseResponse>

    @GET("/api/homepage/latestIncubating")
    suspend fun getLatestIncubatingCourses(): List<CourseResponse>

    @GET("/api/homepage/staffPicks")
    suspend fun getStaffPicks(): ListResponse<StaffPickCourseResponse>

    @GET("/api/recommendedCourses")
    suspend fun getRecommendedCourses(): ListResponse<CourseResponse>
}
