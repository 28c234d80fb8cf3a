/*
 * Loads pages of courses matching a keyword for the Paging library, with zero-based page numbers
 * as keys. Each load asks the search API for one page and turns the result into a page with the
 * neighbouring keys. When the page is not empty, it also posts the loaded course keys as
 * impressions before returning. Network and HTTP failures become error results instead of thrown
 * exceptions.
 */
package app.course.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.belvalia.belvalia.data.apirequest.InteractionsType
import com.belvalia.belvalia.data.apiresponses.CourseResponse

import java.io.IOException

import app.api.ProductSearchApi
import app.api.InteractionApi
import app.data.db.UserInfoDao

import retrofit2.HttpException

import timber.log.Timber

class CoursePagingSource2(
    private val api: ProductSearchApi,
    private val interactionsApi: InteractionApi,
    private val userInfoDao: UserInfoDao,
    private val keyword: String,
) : PagingSource<Int, CourseResponse>() {
    /**
     * An anchor position is an item index, so the page key for a refresh is taken from the page
     * closest to it.
     */
    override fun getRefreshKey(state: PagingState<Int, CourseResponse>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, CourseResponse> {
        // A null key means the first load, which starts at page 0.
        val page = params.key ?: 0

        return try {
            // The page number and load size go straight to the search API, so the server does the
            // paging.
            val response =
                api.getProductList(
                    keywordCategory = keyword,
                    page = page,
                    size = params.loadSize,
                )
            // A null body, or a null at any level along this path, gives an empty list instead of
            // an error.
            val courses = response.body()?.searchData?.courseData?.products ?: listOf()

            // Example: page 0 with results gives prevKey null and nextKey 1, and page 3 gives
            // prevKey 2 and nextKey 4.
            val nextKey = if (courses.isNotEmpty()) page + 1 else null
            val prevKey = if (page > 0) page - 1 else null

            // An empty list, including one from a missing body, ends the list with a last page.
            if (courses.isEmpty()) {
                LoadResult.Page(data = courses, nextKey = null, prevKey = prevKey)
            } else {
                val keys = courses.toCourseKeys()
                // This call is awaited, so the page is emitted only after the impression call
                // finishes or fails. Its failures are caught inside it and never turn the page
                // into an error.
                sendImpressions(keys)
                LoadResult.Page(data = courses, nextKey = nextKey, prevKey = prevKey)
            }
        } catch (e: IOException) {
            // Only IOException and HttpException become error results, and any other exception
            // leaves load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    // Reports the loaded courses as impressions; failures are only logged.
    suspend fun sendImpressions(keys: ArrayList<String>) {
        runCatching {
            // The return inside let leaves sendImpressions when the stored user has no id, so
            // nothing is posted. Missing user info also posts nothing.
            userInfoDao.fetchUserInfo()?.let { userInfo ->
                interactionsApi.postInteractions(
                    userInfoId = userInfo.id ?: return,
                    interactionsType = InteractionsType.IMPRESSION.value,
                    category = keys,
                )
            }
        }.getOrElse {
            Timber.e(it)
        }
    }

    companion object {
        /**
         * Maps each course to "course-" plus its id in list order, so id 42 becomes course-42.
         * Duplicates are kept.
         */
        fun List<CourseResponse>.toCourseKeys(): ArrayList<String> {
            return arrayListOf<String>().also {
                for (course in this) {
                    it.add("course-${course.id}")
                }
            }
        }
    }
}
