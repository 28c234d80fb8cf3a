/*
 * Serves pages of one course's comments from the remote API, keyed by consecutive page numbers
 * from 0 and sent as the position with the load size and optional filter. An empty page ends
 * forward paging, and IO or HTTP failures become error results rather than exceptions.
 */
package app.course.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.CourseApi2
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import java.io.IOException
import retrofit2.HttpException

class CoursePagingSource(
    private val remoteApi: CourseApi2,
    private val courseId: String,
    private val filter: String?
) : PagingSource<Int, CommentResponse>() {

    override fun getRefreshKey(state: PagingState<Int, CommentResponse>): Int? {
        return state.anchorPosition?.let { it }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentResponse> {
        // A refresh always restarts at 0 and ignores the refresh key; any other load without a key
        // also uses 0.
        val position = if (params is LoadParams.Refresh) 0 else (params.key ?: 0)
        return try {
            val response = remoteApi.getCourseComments(courseId, params.loadSize, position, filter)
            val listResponse = response.body()

            val courses = listResponse?.dataList

            LoadResult.Page(
                data = courses ?: emptyList(),
                if (position > 0) {
                    position - 1
                } else {
                    null
                },
                if (courses.isNullOrEmpty()) {
                    null
                } else {
                    position + 1
                }
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}
