/*
 * Supplies paging sources for a category's courses, each loading explore results from firstPage
 * onward.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.list.ExploreData
import retrofit2.HttpException

/**
 * The paging source factory of a category's course list (app.course.CourseViewModel): each call
 * gives a new source over the product explore call for the category's unique name, page by page
 * from 1. A short or empty page is the last one.
 */
class CourseFetchRepository(
    private val productRepository: CourseRepository,
    private val uniqueName: String,
    private val firstPage: Int,
) : () -> PagingSource<Int, CourseResponse> {

    /**
     * Gives a new source on each call, since Paging needs a fresh source after each invalidation.
     */
    override fun invoke(): PagingSource<Int, CourseResponse> = object : PagingSource<Int, CourseResponse>() {
        // No refresh key, so a refresh starts again at firstPage.
        override fun getRefreshKey(state: PagingState<Int, CourseResponse>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseResponse> {
            val page = params.key ?: firstPage
            return try {
                val response = productRepository.searchApi.exploreProducts(
                    mapOf("category" to "COURSE", "groups" to uniqueName, "page" to page.toString(), "limit" to params.loadSize.toString())
                )
                // A refused reply throws here and becomes an error result below.
                if (!response.isSuccessful) throw HttpException(response)
                // Entries other than courses are dropped before counting. So with loadSize 20, a
                // page holding one non-course entry gives 19 courses and no next page.
                val courses = response.body()?.exploreData.orEmpty()
                    .filterIsInstance<ExploreData.ExploreCourseData>().map { it.product }
                // With firstPage 1, page 3 gives prev 2, and next 4 when the page is full.
                LoadResult.Page(
                    data = courses,
                    prevKey = if (page > firstPage) page - 1 else null,
                    nextKey = if (courses.size < params.loadSize) null else page + 1
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }
}
