/*
 * Loads one keyword's course results as pages for the search screen.
 */
package app.search.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ProductSearchApi

/**
 * The course results of one keyword, page by page from index 0 (the search call's offset); an
 * empty page or a missing body ends paging, and any failure is an error result.
 */
class SearchResultsSource(private val api: ProductSearchApi, private val query: String) : PagingSource<Int, Any>() {

    /**
     * No refresh key, so a refresh starts again at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 0
        return try {
            // The page index itself is passed as offset, so the third page sends offset 2.
            val courses = api.search(query = query, offset = page, limit = params.loadSize)
                .body()?.searchData?.courseData?.products.orEmpty()
            // A short page also ends paging: loadSize 20 with 12 results gives no next key.
            LoadResult.Page(
                data = courses,
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (courses.size < params.loadSize) null else page + 1
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
