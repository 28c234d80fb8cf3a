/*
 * A Paging 3 source that asks the user API for one page of bookmarked courses per load and turns
 * any failure into a load error.
 */
package collections.courses

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.UserApi
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import retrofit2.HttpException

/** The bookmarked courses, page by page from 1; a short or empty page is the last one. */
class BookmarkedCoursesSource(private val api: UserApi) : PagingSource<Int, CourseResponse>() {

    /**
     * No refresh key, so a refresh always starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CourseResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseResponse> {
        val page = params.key ?: 1
        return try {
            val response = api.getBookmarkedCourses(page, params.loadSize)
            // A non-2xx response becomes an HttpException, which the catch below reports the same
            // way as a network failure.
            if (!response.isSuccessful) throw HttpException(response)
            // A missing body counts as an empty page, which ends paging because zero is less than
            // loadSize.
            val courses = response.body()?.dataList.orEmpty()
            LoadResult.Page(
                data = courses,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (courses.size < params.loadSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
