/*
 * Pages either course items from CourseApi2 or product search results from ProductSearchApi,
 * chosen by which public constructor built it. The private constructor stores a type tag and an
 * untyped source, which load casts back according to that tag. Keys are page positions starting at
 * 0 and are passed to the API unchanged. A refresh always restarts at 0, prevKey is one less than
 * the key, and paging forward stops at the first empty page.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.CourseApi2
import app.api.ProductSearchApi
import retrofit2.HttpException
import java.io.IOException

class ListPagingSource private constructor(
    val query: String,
    val sourceType: Int,
    val source: Any,
) : PagingSource<Int, Any>() {
    constructor(courseId: String, source: CourseApi2) : this(courseId, COURSES, source)
    constructor(source: ProductSearchApi, query: String) : this(query, PRODUCTS, source)

    /**
     * Returns the anchor item index as the refresh key, but load ignores the key on refresh and
     * starts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return when (sourceType) {
            COURSES -> loadCourses(params)
            else -> loadProducts(params)
        }
    }

    private suspend fun loadCourses(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Example: an append with key 2 requests page 2 and returns prevKey 1 and nextKey 3; a
        // null key falls back to 0.
        val pageposition = if (params is LoadParams.Refresh) 0 else params.key ?: 0
        try {
            val response = (source as CourseApi2).getCourseItems(
                query,
                params.loadSize,
                pageposition
            )
            val courses = response.body()?.dataList
            // A null body becomes an empty page with no next key, which ends the list.
            return LoadResult.Page(
                data = courses ?: emptyList(),
                prevKey = if (pageposition > 0) pageposition - 1 else null,
                nextKey = if (courses.isNullOrEmpty()) null else pageposition.plus(1)
            )
        } catch (exception: IOException) {
            // Only I/O and HTTP failures become error results; any other exception propagates out
            // of load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    private suspend fun loadProducts(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageposition = if (params is LoadParams.Refresh) 0 else params.key ?: 0
        return try {
            val response = (source as ProductSearchApi).search(
                query = query,
                offset = pageposition,
                limit = params.loadSize
            ).body()?.searchData?.courseData?.products.orEmpty()

            return LoadResult.Page(
                data = response,
                prevKey = if (pageposition > 0) pageposition - 1 else null,
                nextKey = if (response.isEmpty()) null else pageposition.plus(1)
            )
        } catch (exception: Throwable) {
            // Catches every Throwable here, not just I/O and HTTP errors as the course path does.
            LoadResult.Error(exception)
        }
    }

    /**
     * Type tags stored in sourceType; any tag other than COURSES routes to loadProducts.
     */
    companion object {
        private const val PRODUCTS = 1
        private const val COURSES = 0
    }
}
